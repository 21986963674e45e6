package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;

/**
 * PC print screen: preview, copies and print, the delete-from-server button, and the folding panel
 * with the server address (IP, port), connect and save.
 */
public abstract class LayoutActivityPcPrintBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton btnExtend;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnPrint;
    @NonNull
    public final android.widget.ImageButton btnConfirm;
    @NonNull
    public final cn.obdavo.blecutter.view.TextChangedEditText etCopies;
    @NonNull
    public final android.widget.ImageView ivPreview;
    @NonNull
    public final android.widget.LinearLayout layoutExtend;
    @NonNull
    public final cn.obdavo.blecutter.view.TextChangedEditText etIp;
    @NonNull
    public final cn.obdavo.blecutter.view.TextChangedEditText etPort;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnConnect;
    @NonNull
    public final android.widget.LinearLayout layoutCopies;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btSave;
    @Bindable
    public AppThemeBean mAppTheme;
    @Bindable
    public SharedDataViewModel mViewModel;

    public LayoutActivityPcPrintBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageButton btnExtend
        , androidx.appcompat.widget.AppCompatButton btnPrint
        , android.widget.ImageButton btnConfirm
        , cn.obdavo.blecutter.view.TextChangedEditText etCopies
        , android.widget.ImageView ivPreview
        , android.widget.LinearLayout layoutExtend
        , cn.obdavo.blecutter.view.TextChangedEditText etIp
        , cn.obdavo.blecutter.view.TextChangedEditText etPort
        , androidx.appcompat.widget.AppCompatButton btnConnect
        , android.widget.LinearLayout layoutCopies
        , androidx.appcompat.widget.AppCompatButton btSave
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnExtend = btnExtend;
        this.btnPrint = btnPrint;
        this.btnConfirm = btnConfirm;
        this.etCopies = etCopies;
        this.ivPreview = ivPreview;
        this.layoutExtend = layoutExtend;
        this.etIp = etIp;
        this.etPort = etPort;
        this.btnConnect = btnConnect;
        this.layoutCopies = layoutCopies;
        this.btSave = btSave;
    }

    public abstract void setAppTheme(@androidx.annotation.Nullable AppThemeBean appTheme);
    public abstract void setViewModel(@androidx.annotation.Nullable SharedDataViewModel viewModel);
}
