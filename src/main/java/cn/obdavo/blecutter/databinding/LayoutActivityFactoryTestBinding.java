package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of layout_activity_factory_test: the factory tests: screen colours, network, a test cut and the light.
 */
public abstract class LayoutActivityFactoryTestBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button btnTestScreen;
    @NonNull
    public final android.widget.Button btnTestNet;
    @NonNull
    public final android.widget.Button btnTestCut;
    @NonNull
    public final android.widget.Button btnLight;

    public LayoutActivityFactoryTestBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.Button btnTestScreen
        , android.widget.Button btnTestNet
        , android.widget.Button btnTestCut
        , android.widget.Button btnLight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnTestScreen = btnTestScreen;
        this.btnTestNet = btnTestNet;
        this.btnTestCut = btnTestCut;
        this.btnLight = btnLight;
    }
}
