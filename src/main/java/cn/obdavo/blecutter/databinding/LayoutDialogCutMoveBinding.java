package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding of layout_dialog_cut_move: the four keys that move the knife.
 */
public abstract class LayoutDialogCutMoveBinding extends ViewIdBinding {

    public abstract void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean appTheme);
    @Bindable
    public cn.obdavo.blecutter.data.bean.AppThemeBean mAppTheme;
    @NonNull
    public final android.widget.TextView tvRight;
    @NonNull
    public final android.widget.TextView tvUp;
    @NonNull
    public final android.widget.TextView tvDown;
    @NonNull
    public final android.widget.TextView tvLeft;

    public LayoutDialogCutMoveBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.TextView tvRight
        , android.widget.TextView tvUp
        , android.widget.TextView tvDown
        , android.widget.TextView tvLeft) {
        super(_bindingComponent, _root, 1, 0x1L);
        this.tvRight = tvRight;
        this.tvUp = tvUp;
        this.tvDown = tvDown;
        this.tvLeft = tvLeft;
    }
}
