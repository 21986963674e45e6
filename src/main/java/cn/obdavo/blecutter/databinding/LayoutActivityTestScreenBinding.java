package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;

/**
 * Base binding of layout_activity_test_screen: one full-screen colour view.
 */
public abstract class LayoutActivityTestScreenBinding extends ViewIdBinding {

    @NonNull
    public final android.view.View colorView;

    public LayoutActivityTestScreenBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.view.View colorView) {
        super(_bindingComponent, _root, 0, 0x0L);
        this.colorView = colorView;
    }
}
