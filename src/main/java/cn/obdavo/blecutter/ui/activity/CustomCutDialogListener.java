/*
 * Handles the buttons of a CustomDialog for a CustomCutActivity: confirming shows a loading
 * indicator over that activity with the diaphragm_checking text, and cancelling does nothing.
 */
package cn.obdavo.blecutter.ui.activity;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.ui.dialog.CustomDialog;

import app.util2.LoadingManager;

public class CustomCutDialogListener implements CustomDialog.DialogListener {
    public final CustomCutActivity cutActivity;

    public CustomCutDialogListener(CustomCutActivity cutActivity) {
        this.cutActivity = cutActivity;
    }

    @Override
    public void onConfirm() {
        LoadingManager.getInstance().showLoading(cutActivity, cutActivity.getString(R.string.diaphragm_checking));

    }

    @Override
    public void onCancel() {
    }
}
