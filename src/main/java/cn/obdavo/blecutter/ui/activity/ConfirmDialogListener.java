/*
 * Dialog callback bound to one FilmCutActivity: confirming shows the shared loading indicator with
 * the cutting message on that activity, and cancelling does nothing, so no cleanup or state change
 * happens on cancel.
 */
package cn.obdavo.blecutter.ui.activity;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.ui.dialog.CustomDialog;

import app.util2.LoadingManager;

public class ConfirmDialogListener implements CustomDialog.DialogListener {
    private final FilmCutActivity filmCutActivity;

    public ConfirmDialogListener(FilmCutActivity filmCutActivity) {
        this.filmCutActivity = filmCutActivity;
    }

    @Override
    public void onConfirm() {
        LoadingManager.getInstance().showLoading(filmCutActivity, filmCutActivity.getString(R.string.is_cutting));
    }

    @Override
    public void onCancel() {
    }
}
