package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout_activity_test_screen: one full-screen colour view.
 */
public abstract class LayoutActivityTestScreenBinding extends ViewDataBinding {

    @NonNull
    public final android.view.View colorView;

    public LayoutActivityTestScreenBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.view.View colorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.colorView = colorView;
    }
}
