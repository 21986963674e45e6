package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding of view_blade_force: the nine blade force levels with their labels, the title, minus and plus.
 */
public abstract class ViewBladeForceBinding extends ViewIdBinding {

    /** Inflates view_blade_force into root; with attachToRoot its one root view is added there. */
    @NonNull
    public static ViewBladeForceBinding inflate(@NonNull android.view.LayoutInflater inflater,
            @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, cn.obdavo.blecutter.R.layout.view_blade_force, root, attachToRoot);
    }

    public abstract void setThemeData(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean themeData);
    @Bindable
    public cn.obdavo.blecutter.data.bean.AppThemeBean mThemeData;
    @NonNull
    public final android.widget.Button plusButton;
    @NonNull
    public final android.widget.Button minusButton;
    @NonNull
    public final android.view.View labelLeft;
    @NonNull
    public final android.view.View level5;
    @NonNull
    public final android.view.View labelRight;
    @NonNull
    public final android.view.View level6Extra;
    @NonNull
    public final android.view.View level6;
    @NonNull
    public final android.view.View level6Sub;
    @NonNull
    public final android.view.View level7Extra;
    @NonNull
    public final android.view.View level7;
    @NonNull
    public final android.view.View level7Sub;
    @NonNull
    public final android.view.View level8Extra;
    @NonNull
    public final android.view.View level8;
    @NonNull
    public final android.view.View level8Sub;
    @NonNull
    public final android.view.View level9Extra;
    @NonNull
    public final android.view.View level9;
    @NonNull
    public final android.view.View level9Sub;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final android.view.View level1;
    @NonNull
    public final android.view.View level2;
    @NonNull
    public final android.view.View level3;
    @NonNull
    public final android.view.View level4;

    public ViewBladeForceBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.Button plusButton
        , android.widget.Button minusButton
        , android.view.View labelLeft
        , android.view.View level5
        , android.view.View labelRight
        , android.view.View level6Extra
        , android.view.View level6
        , android.view.View level6Sub
        , android.view.View level7Extra
        , android.view.View level7
        , android.view.View level7Sub
        , android.view.View level8Extra
        , android.view.View level8
        , android.view.View level8Sub
        , android.view.View level9Extra
        , android.view.View level9
        , android.view.View level9Sub
        , android.widget.TextView titleView
        , android.view.View level1
        , android.view.View level2
        , android.view.View level3
        , android.view.View level4) {
        super(_bindingComponent, _root, 1, 0x1L);
        this.plusButton = plusButton;
        this.minusButton = minusButton;
        this.labelLeft = labelLeft;
        this.level5 = level5;
        this.labelRight = labelRight;
        this.level6Extra = level6Extra;
        this.level6 = level6;
        this.level6Sub = level6Sub;
        this.level7Extra = level7Extra;
        this.level7 = level7;
        this.level7Sub = level7Sub;
        this.level8Extra = level8Extra;
        this.level8 = level8;
        this.level8Sub = level8Sub;
        this.level9Extra = level9Extra;
        this.level9 = level9;
        this.level9Sub = level9Sub;
        this.titleView = titleView;
        this.level1 = level1;
        this.level2 = level2;
        this.level3 = level3;
        this.level4 = level4;
    }
}
