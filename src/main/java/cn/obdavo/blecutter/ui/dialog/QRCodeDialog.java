/*
 * Shows a dialog whose image is a QR code built from a string that is set before the dialog is
 * displayed. initView encodes qrContent into a 480 by 480 bitmap, and onStart sizes the window.
 * While the dialog is up, show hides the app's floating view and stores a true
 * "is_show_qr_code_dialog" flag in the key-value store. onDismiss writes the flag back to false
 * and brings the floating view back only when floating is enabled.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import qrcode.QrCodeEncoder;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.databinding.LayoutDialogQrcodeBinding;

import com.blankj.utilcode.util.LogUtils;

import app.util2.DialogHelper;
import app.util2.KeyValueStore;

/**
 * 二维码弹窗
 */
public class QRCodeDialog extends BaseDataBindingDialogFragment<LayoutDialogQrcodeBinding> {

    /**
     * Text to encode. Set it through setQrContent before show, because initView reads it once when
     * the view is built.
     */
    public String qrContent;


    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_qrcode;
    }

    @Override
    public void initView() {
        int color = getResources().getColor(R.color.tertiary);
        if (null != MApp.appTheme) {
            String themeColor = MApp.appTheme.getThemeColor();
            if (!TextUtils.isEmpty(themeColor)) {
                color = Color.parseColor(themeColor);
            }
        }
        // The encoder gets a bitmap size in pixels, separate from the window size that onStart
        // sets.
        Bitmap bitmap = QrCodeEncoder.getInstance().encode(qrContent, 480
                , 480);
        getBinding().ivQrCode.setImageBitmap(bitmap);
    }

    public void setQrContent(String qrContent) {
        this.qrContent = qrContent;
    }

    @Override
    public void onStart() {
        super.onStart();
        DialogHelper.setWindowSize(getDialog(), 480, 480, 0.4f);
    }
    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
        MApp.getInstance().hideFloatView();
        // The stored flag lets code outside this dialog tell that it is showing; onDismiss resets
        // it to false.
        KeyValueStore.getInstance().putBoolean("is_show_qr_code_dialog", Boolean.TRUE);
        LogUtils.d("---------- 展示二维码对话框！----------");
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The floating view is restored and snapped only if the app reports floating as enabled,
        // so closing the dialog does not bring back a floating view the user turned off.
        if (MApp.getInstance().isFloatEnabled()) {
            MApp.getInstance().showFloatView();
            MApp.getInstance().snapFloat();
        }
        KeyValueStore.getInstance().putBoolean("is_show_qr_code_dialog", Boolean.FALSE);
        LogUtils.d("---------- 关闭二维码对话框！----------");
    }
}
