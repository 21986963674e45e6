package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * UV print screen: image, printer address (IP, port) with connect and save, copies, print and
 * copy buttons, the print-tool entries and the two panels that the right arrow folds.
 */
public abstract class LayoutActivityUvPrintBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivImage;
    @NonNull
    public final android.widget.TextView layoutConnected;
    @NonNull
    public final android.widget.LinearLayout clUvPrintConnect2;
    @NonNull
    public final android.widget.ImageView vRight;
    @NonNull
    public final android.widget.LinearLayout extendPanel;
    @NonNull
    public final android.widget.EditText etIp;
    @NonNull
    public final android.widget.EditText etPort;
    @NonNull
    public final android.widget.Button btnConnect;
    @NonNull
    public final android.widget.Button btnSaveInfo;
    @NonNull
    public final android.widget.LinearLayout extendPanel2;
    @NonNull
    public final android.widget.TextView tvUvPrint;
    @NonNull
    public final android.widget.TextView tvUploadCopy;
    @NonNull
    public final android.widget.EditText etCopies;
    @NonNull
    public final android.widget.Button btnCopy;
    @NonNull
    public final android.widget.Button btnPrint;
    @NonNull
    public final LayoutBarTopBinding barTop;

    public LayoutActivityUvPrintBinding(Object _bindingComponent
        , View _root
        , int _localFieldCount
        , android.widget.ImageView ivImage
        , android.widget.TextView layoutConnected
        , android.widget.LinearLayout clUvPrintConnect2
        , android.widget.ImageView vRight
        , android.widget.LinearLayout extendPanel
        , android.widget.EditText etIp
        , android.widget.EditText etPort
        , android.widget.Button btnConnect
        , android.widget.Button btnSaveInfo
        , android.widget.LinearLayout extendPanel2
        , android.widget.TextView tvUvPrint
        , android.widget.TextView tvUploadCopy
        , android.widget.EditText etCopies
        , android.widget.Button btnCopy
        , android.widget.Button btnPrint
        , LayoutBarTopBinding barTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.layoutConnected = layoutConnected;
        this.clUvPrintConnect2 = clUvPrintConnect2;
        this.vRight = vRight;
        this.extendPanel = extendPanel;
        this.etIp = etIp;
        this.etPort = etPort;
        this.btnConnect = btnConnect;
        this.btnSaveInfo = btnSaveInfo;
        this.extendPanel2 = extendPanel2;
        this.tvUvPrint = tvUvPrint;
        this.tvUploadCopy = tvUploadCopy;
        this.etCopies = etCopies;
        this.btnCopy = btnCopy;
        this.btnPrint = btnPrint;
        this.barTop = barTop;
    }

}
