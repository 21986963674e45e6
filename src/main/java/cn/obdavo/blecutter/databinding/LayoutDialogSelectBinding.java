package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding of layout_dialog_select: the model list and the close button.
 */
public abstract class LayoutDialogSelectBinding extends ViewIdBinding {

    public abstract void setModelList(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.BasicDeviceInfo> modelList);
    @Bindable
    public java.util.List<cn.obdavo.blecutter.data.bean.BasicDeviceInfo> mModelList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvModels;
    @NonNull
    public final android.widget.Button btnClose;

    public LayoutDialogSelectBinding(java.lang.Object _bindingComponent, android.view.View _root
        , androidx.recyclerview.widget.RecyclerView rvModels
        , android.widget.Button btnClose) {
        super(_bindingComponent, _root, 1, 0x0L);
        this.rvModels = rvModels;
        this.btnClose = btnClose;
    }
}
