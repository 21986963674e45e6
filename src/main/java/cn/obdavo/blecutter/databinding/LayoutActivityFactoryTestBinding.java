package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;

/**
 * Base binding of layout_activity_factory_test: the factory tests: screen colours, network, a test cut and the light.
 */
public abstract class LayoutActivityFactoryTestBinding extends ViewIdBinding {

    @NonNull
    public final android.widget.Button btnTestScreen;
    @NonNull
    public final android.widget.Button btnTestNet;
    @NonNull
    public final android.widget.Button btnTestCut;
    @NonNull
    public final android.widget.Button btnLight;

    public LayoutActivityFactoryTestBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.Button btnTestScreen
        , android.widget.Button btnTestNet
        , android.widget.Button btnTestCut
        , android.widget.Button btnLight) {
        super(_bindingComponent, _root, 0, 0x0L);
        this.btnTestScreen = btnTestScreen;
        this.btnTestNet = btnTestNet;
        this.btnTestCut = btnTestCut;
        this.btnLight = btnLight;
    }
}
