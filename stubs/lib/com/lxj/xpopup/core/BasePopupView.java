// Stand-in for XPopup's BasePopupView (com.lxj.xpopup), which no registry here serves: a popup shown in a dialog window.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

public abstract class BasePopupView {
    protected final Context context;
    private final Dialog dialog;

    protected BasePopupView(Context context, boolean dismissOnBackPressed, boolean dismissOnTouchOutside) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(dismissOnBackPressed);
        dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
    }

    /** The popup's content, made when it is first shown. */
    protected abstract View createContent();

    public BasePopupView show() {
        if (!dialog.isShowing()) {
            dialog.setContentView(createContent());
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog.isShowing();
    }
}
