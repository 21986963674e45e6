/*
 * Lets the user supply a code either by scanning a QR code or by typing it, then passes that code,
 * with an integer read from the key-value store, to the registered listener and closes. Both paths
 * send the same integer, read once when the views are set up and defaulting to 0. A scan is
 * accepted only when its content is non-empty and shaped like a URL, and only its file name
 * without extension is forwarded. Typed text is trimmed and forwarded only if something remains.
 * Cancel hides the keyboard and closes without notifying anyone.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.text.TextUtils;
import android.view.View;

import cn.bertsir.zbar.QrManager;
import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.databinding.LayoutDialogImgCodeBinding;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.RegexUtils;

import app.util2.DebouncedClickListener;
import app.util2.KeyValueStore;
import app.util2.QrConfigFactory;

public class ImgCodeDialog extends BaseDataBindingDialogFragment<LayoutDialogImgCodeBinding> {

    public ImgCodeListener listener;

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_img_code;
    }

    @Override
    public void setupViews() {
        getBinding().setAppTheme(MApp.appTheme);
        // Read once here and captured by both buttons, so a change to the stored value while the
        // dialog is open is not seen.
        int urlCode = KeyValueStore.getInstance().getInt("heat_img_url_code", 0);
        getBinding().btnScan.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The scan callback ignores empty or non-URL results, leaving the dialog open so
                // the user can scan again or type.
                QrManager.getInstance().init(new QrConfigFactory().buildQrConfig(getContext())).startScan(ImgCodeDialog.this.getActivity(), result -> {
                    String finalCode = result.getContent();
                    if (!TextUtils.isEmpty(finalCode) && RegexUtils.isURL(finalCode)) {
                        // Dismissal happens before the listener call, and it happens even when no
                        // listener is set.
                        dismiss();
                        if(listener!=null){
                            // Only the last path segment without its extension is forwarded; for
                            // content ending in /files/abc123.png the listener receives "abc123".
                            String imgUrl = FileUtils.getFileNameNoExtension(finalCode);
                            listener.onCodeResult(imgUrl,urlCode);
                        }
                    }
                });
            }
        });

        getBinding().btnCancel.setOnClickListener(this::onCancelClick);
        getBinding().btnConfirm.setOnClickListener(view -> {
            onConfirmClick(urlCode,view);
        });
    }

    /**
     * Input that is empty or only whitespace does nothing and the dialog stays open.
     */
    private void onConfirmClick(int urlCode,View v) {
        String code = getBinding().etCode.getText().toString().trim();
        if (!TextUtils.isEmpty(code)) {
            dismiss();
            if(listener!=null){
                listener.onCodeResult(code,urlCode);
            }
        }
    }

    private void onCancelClick(View v) {
        KeyboardUtils.hideSoftInput(getBinding().etCode);
        dismiss();
    }

    public void setListener(ImgCodeListener listener) {
        this.listener = listener;
    }
    /**
     * Receives the code and, as type, the stored integer read in setupViews.
     */
    public interface ImgCodeListener{
        void onCodeResult(String code,int type);
    }
}
