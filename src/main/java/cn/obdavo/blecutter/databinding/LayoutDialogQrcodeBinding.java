package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout_dialog_qrcode: the QR code image.
 */
public abstract class LayoutDialogQrcodeBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView ivQrCode;

    public LayoutDialogQrcodeBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView ivQrCode) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivQrCode = ivQrCode;
    }
}
