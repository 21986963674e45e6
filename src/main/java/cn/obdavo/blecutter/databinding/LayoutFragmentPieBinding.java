package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding of layout_fragment_pie: the period keys, the tabs, the statistics list, its message and the empty text.
 */
public abstract class LayoutFragmentPieBinding extends ViewIdBinding {

    public abstract void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean theme);
    @Bindable
    public cn.obdavo.blecutter.data.bean.AppThemeBean mTheme;
    @NonNull
    public final android.widget.TextView tvSevenDays;
    @NonNull
    public final android.widget.TextView tvThirtyDays;
    @NonNull
    public final android.widget.TextView tvNinetyDays;
    @NonNull
    public final android.widget.TextView tvMsg;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView tabOne;
    @NonNull
    public final android.widget.TextView tabTwo;
    @NonNull
    public final android.widget.TextView tabThree;
    @NonNull
    public final android.widget.TextView emptyText;

    public LayoutFragmentPieBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.TextView tvSevenDays
        , android.widget.TextView tvThirtyDays
        , android.widget.TextView tvNinetyDays
        , android.widget.TextView tvMsg
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView tabOne
        , android.widget.TextView tabTwo
        , android.widget.TextView tabThree
        , android.widget.TextView emptyText) {
        super(_bindingComponent, _root, 1, 0x1L);
        this.tvSevenDays = tvSevenDays;
        this.tvThirtyDays = tvThirtyDays;
        this.tvNinetyDays = tvNinetyDays;
        this.tvMsg = tvMsg;
        this.recyclerView = recyclerView;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.emptyText = emptyText;
    }
}
