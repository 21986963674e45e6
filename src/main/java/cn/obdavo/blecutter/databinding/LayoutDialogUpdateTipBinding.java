package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding of layout_dialog_update_tip: the new version and its content, ignore and update.
 */
public abstract class LayoutDialogUpdateTipBinding extends ViewIdBinding {

    public abstract void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean appTheme);
    @Bindable
    public cn.obdavo.blecutter.data.bean.AppThemeBean mAppTheme;
    @NonNull
    public final android.widget.TextView tvVersion;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.Button btnIgnore;
    @NonNull
    public final android.widget.Button btnUpdate;

    public LayoutDialogUpdateTipBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.TextView tvVersion
        , android.widget.TextView tvContent
        , android.widget.Button btnIgnore
        , android.widget.Button btnUpdate) {
        super(_bindingComponent, _root, 1, 0x1L);
        this.tvVersion = tvVersion;
        this.tvContent = tvContent;
        this.btnIgnore = btnIgnore;
        this.btnUpdate = btnUpdate;
    }
}
