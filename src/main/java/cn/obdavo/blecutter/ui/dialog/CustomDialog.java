/*
 * A configurable message dialog. Chained setters store the title, content, button texts, gravity,
 * padding and flags, and initViews reads them when the views are built, so they must be set before
 * that runs. Confirm and cancel notify a DialogListener and then dismiss; a title tap notifies a
 * separate listener and leaves the dialog open. The content can carry one clickable blue range
 * that posts a "privacy_policy" event.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.databinding.LayoutDialogCustomBinding;

import org.greenrobot.eventbus.EventBus;

public class CustomDialog extends BaseDataBindingDialogFragment<LayoutDialogCustomBinding> {

    public String title;
    public String content;
    public String confirmText;
    /**
     * Character offsets into content for the link range, with the start inclusive and the end
     * exclusive. For example, with content "Read our policy", 9 and 15 cover "policy".
     */
    public int spanStart, spanEnd;
    public String cancelText;
    public boolean linkEnabled;
    /**
     * Applied to the gravity of the content text.
     */
    public int gravity = Gravity.CENTER;
    public int paddingHorizontal, paddingVertical;
    /**
     * A View visibility constant that is applied only to the cancel button; buttonEnabled likewise
     * affects only cancel.
     */
    public int visibility = View.VISIBLE;
    public boolean buttonEnabled = true;
    public DialogListener listener;
    public TitleClickListener titleListener;

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_custom;
    }

    private void onDismissClick(View v) {
        dismiss();
    }

    private void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
    }

    private void onCancelClick(View v) {
        if (listener != null) {
            listener.onCancel();
        }
        dismiss();
    }

    private void onTitleClick(View v) {
        if (titleListener != null) {
            titleListener.onClick2();
        }
    }

    public CustomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public void initViews() {

        getDialog().setCanceledOnTouchOutside(false);

        // A null or empty title hides the title view.
        if (!TextUtils.isEmpty(title)) {
            getBinding().t3.setText(title);
            getBinding().t3.setVisibility(View.VISIBLE);
        } else {
            getBinding().t3.setVisibility(View.GONE);
        }

        // 按钮
        if (!TextUtils.isEmpty(confirmText)) {
            getBinding().btnConfirm.setText(confirmText);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            getBinding().btnCancel.setText(cancelText);
        }

        // 部分文本带链接
        if (linkEnabled) {
            SpannableString ss = new SpannableString(content);
            ClickableSpan ck = new ClickableSpan() { // 点击模块
                @Override
                public void onClick(@NonNull View widget) {
                    EventBus.getDefault().post(new MessageEvent<>("privacy_policy"));
                }
            };
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps both spans from growing over text inserted at either
            // edge.
            ss.setSpan(ck, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.BLUE), spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            getBinding().tvContent.setText(ss);
            // Without LinkMovementMethod the ClickableSpan would not receive taps.
            getBinding().tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            getBinding().tvContent.setText(content);
        }
        getBinding().tvContent.setGravity(gravity);
        getBinding().btnCancel.setVisibility(visibility);
        getBinding().btnCancel.setEnabled(buttonEnabled);

        getBinding().btnCancel.setOnClickListener(this::onDismissClick);
        getBinding().btnConfirm.setOnClickListener(this::onConfirmClick);
        // Replaces the dismiss-only listener set just above, because a View keeps only one click
        // listener. Cancel therefore calls onCancel and then dismisses.
        getBinding().btnCancel.setOnClickListener(this::onCancelClick);

        getBinding().t3.setOnClickListener(this::onTitleClick);

        // 设置间距
        if (paddingHorizontal > 0 && paddingVertical > 0) {
            getBinding().tvContent.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
        }
    }

    public CustomDialog setListener(DialogListener listener) {
        this.listener = listener;
        return this;
    }

    public CustomDialog setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public CustomDialog setButtonEnabled(boolean buttonEnabled) {
        this.buttonEnabled = buttonEnabled;
        return this;
    }

    /**
     * Unlike the other setters this one returns nothing, so it ends a chain.
     */
    public void setOnTitleClickListener(TitleClickListener listener){
        this.titleListener = listener;
    }
    public CustomDialog setButtonVisibility(int v) {
        this.visibility = v;
        return this;
    }

    public CustomDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public CustomDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public CustomDialog setLinkEnabled(boolean linkEnabled) {
        this.linkEnabled = linkEnabled;
        return this;
    }

    public CustomDialog setContent(String content) {
        this.content = content;
        return this;
    }

    public interface TitleClickListener{
        void onClick2();
    }
    /**
     * Sets only the text and the range; link styling also needs setLinkEnabled(true).
     */
    public CustomDialog setContentSpan(String content, int start, int end) {
        this.content = content;
        this.spanStart = start;
        this.spanEnd = end;
        return this;
    }

    public CustomDialog setPadding(int v, int h) {
        this.paddingVertical = v;
        this.paddingHorizontal = h;
        return this;
    }

    public interface DialogListener {
        void onConfirm();
        void onCancel();
    }
}
