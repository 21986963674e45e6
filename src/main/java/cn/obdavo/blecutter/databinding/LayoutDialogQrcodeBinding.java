package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;

/**
 * Base binding of layout_dialog_qrcode: the QR code image.
 */
public abstract class LayoutDialogQrcodeBinding extends ViewIdBinding {

    @NonNull
    public final android.widget.ImageView ivQrCode;

    public LayoutDialogQrcodeBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.ImageView ivQrCode) {
        super(_bindingComponent, _root, 0, 0x0L);
        this.ivQrCode = ivQrCode;
    }
}
