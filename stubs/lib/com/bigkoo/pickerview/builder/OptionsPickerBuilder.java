// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry here serves: the options picker's builder.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

/**
 * Collects the picker's texts, colours and sizes; build() makes the picker.
 */
public class OptionsPickerBuilder {
    public final Context context;
    public final OnOptionsSelectListener listener;
    public String submitText = "OK";
    public String cancelText = "Cancel";
    public String titleText = "";
    public int buttonTextSize = 17;
    public int titleSize = 18;
    public int contentTextSize = 18;
    public int titleColor = 0xff000000;
    public int submitColor = 0xff057dff;
    public int cancelColor = 0xff057dff;
    public int titleBgColor = 0xfff5f5f5;
    public int bgColor = 0xffffffff;
    public String label = "";
    public boolean centerLabel;
    public boolean cyclic;
    public int selectOption;
    public boolean outSideCancelable = true;
    public boolean dialog;
    public boolean restoreItem;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setSubmitText(String text) { submitText = text; return this; }

    public OptionsPickerBuilder setCancelText(String text) { cancelText = text; return this; }

    public OptionsPickerBuilder setTitleText(String text) { titleText = text; return this; }

    public OptionsPickerBuilder setSubCalSize(int size) { buttonTextSize = size; return this; }

    public OptionsPickerBuilder setTitleSize(int size) { titleSize = size; return this; }

    public OptionsPickerBuilder setTitleColor(int color) { titleColor = color; return this; }

    public OptionsPickerBuilder setSubmitColor(int color) { submitColor = color; return this; }

    public OptionsPickerBuilder setCancelColor(int color) { cancelColor = color; return this; }

    public OptionsPickerBuilder setTitleBgColor(int color) { titleBgColor = color; return this; }

    public OptionsPickerBuilder setBgColor(int color) { bgColor = color; return this; }

    public OptionsPickerBuilder setContentTextSize(int size) { contentTextSize = size; return this; }

    /** Only the first wheel is used by this picker, so only the first label counts. */
    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) { label = label1; return this; }

    public OptionsPickerBuilder isCenterLabel(boolean value) { centerLabel = value; return this; }

    public OptionsPickerBuilder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) { cyclic = cyclic1; return this; }

    public OptionsPickerBuilder setSelectOptions(int option1) { selectOption = option1; return this; }

    public OptionsPickerBuilder setOutSideCancelable(boolean value) { outSideCancelable = value; return this; }

    public OptionsPickerBuilder isDialog(boolean value) { dialog = value; return this; }

    public OptionsPickerBuilder isRestoreItem(boolean value) { restoreItem = value; return this; }

    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
