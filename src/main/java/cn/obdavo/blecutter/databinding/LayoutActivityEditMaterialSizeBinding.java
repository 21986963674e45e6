package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding of layout_activity_edit_material_size: the material size list with its add and clear buttons.
 */
public abstract class LayoutActivityEditMaterialSizeBinding extends ViewIdBinding {

    public abstract void setSizeList(@Nullable java.util.List<String> sizeList);
    @Bindable
    public java.util.List<String> mSizeList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.Button btnAdd;
    @NonNull
    public final android.widget.Button btnClear;

    public LayoutActivityEditMaterialSizeBinding(java.lang.Object _bindingComponent, android.view.View _root
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.Button btnAdd
        , android.widget.Button btnClear) {
        super(_bindingComponent, _root, 1, 0x0L);
        this.recyclerView = recyclerView;
        this.btnAdd = btnAdd;
        this.btnClear = btnClear;
    }
}
