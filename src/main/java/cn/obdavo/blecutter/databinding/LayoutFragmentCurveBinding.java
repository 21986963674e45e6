package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding of layout_fragment_curve: the statistics list and its message.
 */
public abstract class LayoutFragmentCurveBinding extends ViewIdBinding {

    public abstract void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean theme);
    @Bindable
    public cn.obdavo.blecutter.data.bean.AppThemeBean mTheme;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tvMsg;

    public LayoutFragmentCurveBinding(java.lang.Object _bindingComponent, android.view.View _root
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tvMsg) {
        super(_bindingComponent, _root, 1, 0x1L);
        this.recyclerView = recyclerView;
        this.tvMsg = tvMsg;
    }
}
