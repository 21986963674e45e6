package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding of layout_dialog_front_select_download: the font tabs, the font list and the confirm button.
 */
public abstract class LayoutDialogFrontSelectDownloadBinding extends ViewIdBinding {

    public abstract void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean appTheme);
    @Bindable
    public cn.obdavo.blecutter.data.bean.AppThemeBean mAppTheme;
    public abstract void setFrontList(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.FrontsBean> frontList);
    @Bindable
    public java.util.List<cn.obdavo.blecutter.data.bean.FrontsBean> mFrontList;
    @NonNull
    public final android.view.View confirmBtn;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tab;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFronts;

    public LayoutDialogFrontSelectDownloadBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.view.View confirmBtn
        , com.google.android.material.tabs.TabLayout tab
        , androidx.recyclerview.widget.RecyclerView rvFronts) {
        super(_bindingComponent, _root, 2, 0x1L);
        this.confirmBtn = confirmBtn;
        this.tab = tab;
        this.rvFronts = rvFronts;
    }
}
