package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding of layout_activity_web: the title and the container the web view goes into.
 */
public abstract class LayoutActivityWebBinding extends ViewIdBinding {

    public abstract void setTitle(@Nullable String title);
    @Bindable
    public String mTitle;
    @NonNull
    public final android.widget.LinearLayout webContainer;

    public LayoutActivityWebBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.LinearLayout webContainer) {
        super(_bindingComponent, _root, 1, 0x0L);
        this.webContainer = webContainer;
    }
}
