package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout_activity_web: the title and the container the web view goes into.
 */
public abstract class LayoutActivityWebBinding extends ViewDataBinding {

    public abstract void setTitle(@Nullable String title);
    @Bindable
    public String mTitle;
    @NonNull
    public final android.widget.LinearLayout webContainer;

    public LayoutActivityWebBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.LinearLayout webContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webContainer = webContainer;
    }
}
