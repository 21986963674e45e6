package cn.obdavo.blecutter.imageeditlibrary.editimage.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.KeyboardUtils;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingFragment;
import cn.obdavo.blecutter.databinding.FragmentEditAddTextBinding;
import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;
import sticker.StickerItem;
import sticker.TextStickerItem;

/**
 * 文字面板：输入文字并选字体，确认后改写选中的文字贴图或加入新的文字贴图；左侧取消
 */
public class AddTextFragment extends BaseDataBindingFragment<FragmentEditAddTextBinding> {
    private static final String[] FONT_NAMES = {"Sans", "Bold", "Serif", "Mono"};
    private static final Typeface[] FONTS = {Typeface.DEFAULT, Typeface.DEFAULT_BOLD, Typeface.SERIF, Typeface.MONOSPACE};
    private int textColor = Color.BLACK;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_edit_add_text;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getBinding().setTheme(MApp.appTheme);
        getBinding().spinner.setAdapter(new ArrayAdapter<>(requireContext(),
                R.layout.item_spinner_selected, FONT_NAMES));
        getBinding().leftBarImage.setOnClickListener(v -> cancel());
        getBinding().rightImage.setOnClickListener(v -> confirm());
    }

    /** 编辑已有的文字贴图：填入文字、颜色和字体 */
    public void editText(String text, int color, Typeface typeface) {
        setPanelState(5);
        textColor = color;
        if (getBinding() != null) {
            getBinding().editText.setText(text);
            for (int i = 0; i < FONTS.length; i++) {
                if (FONTS[i].equals(typeface)) {
                    getBinding().spinner.setSelection(i);
                }
            }
        }
    }

    /** 打开面板时清空输入 */
    public void resetInput() {
        setPanelState(5);
        textColor = Color.BLACK;
        if (getBinding() != null) {
            getBinding().editText.setText("");
            getBinding().spinner.setSelection(0);
        }
    }

    public void hideInput() {
        if (getBinding() != null) {
            KeyboardUtils.hideSoftInput(getBinding().editText);
        }
    }

    /** 放弃输入回到主菜单 */
    public void cancel() {
        hideInput();
        setPanelState(0);
        ((EditImageActivity) requireActivity()).viewPager.setCurrentItem(0);
    }

    private void confirm() {
        String text = String.valueOf(getBinding().editText.getText());
        if (!TextUtils.isEmpty(text)) {
            EditImageActivity activity = (EditImageActivity) requireActivity();
            Typeface typeface = FONTS[Math.max(0, getBinding().spinner.getSelectedItemPosition())];
            StickerItem selected = activity.stickerView.selected;
            if (selected instanceof TextStickerItem) {
                ((TextStickerItem) selected).setText(text, textColor, typeface);
                activity.stickerView.invalidate();
            } else {
                activity.stickerView.addText(text, textColor, typeface);
            }
        }
        cancel();
    }

    private void setPanelState(int state) {
        if (getActivity() instanceof EditImageActivity) {
            ((EditImageActivity) getActivity()).panelState = state;
        }
    }
}
