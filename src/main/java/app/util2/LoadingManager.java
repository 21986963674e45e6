/*
 * Keeps one shared loading popup for the app: getInstance lazily creates the single manager, each
 * show call first dismisses the popup it tracks and then builds and shows a new one, and dismiss
 * closes it and clears the reference.
 */
package app.util2;

import android.content.Context;

import com.lxj.xpopup.impl.LoadingPopupView;

import cn.obdavo.blecutter.R;
import com.lxj.xpopup.XPopup;

public class LoadingManager {
    public static LoadingManager instance;
    public LoadingPopupView loadingPopup;

    public static synchronized LoadingManager getInstance() {
        if (instance == null) {
            instance = new LoadingManager();
        }
        return instance;
    }

    public void dismiss() {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
            loadingPopup = null;
        }
    }

    public void showLoading(Context context, String msg) {
        // Dismissing first keeps at most one tracked popup; otherwise the old one would stay on
        // screen with no reference left to close it.
        dismiss();
        loadingPopup = (LoadingPopupView)new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(true)
                .asLoading(msg)
                .show();
    }

    public void showLoadingCancelable(Context context, boolean isCancelable) {
        dismiss();
        loadingPopup = (LoadingPopupView)new XPopup.Builder(context)
                .dismissOnBackPressed(false)
                .dismissOnTouchOutside(isCancelable)
                .asLoading(context.getString(R.string.loading_message))
                .show();
    }
}
