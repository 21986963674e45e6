package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding of layout_dialog_set_bl_tool_nose: the tool nose steps: prepare with start, then the nose list with cancel and confirm.
 */
public abstract class LayoutDialogSetBlToolNoseBinding extends ViewIdBinding {

    public abstract void setAppTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean appTheme);
    @Bindable
    public cn.obdavo.blecutter.data.bean.AppThemeBean mAppTheme;
    @NonNull
    public final android.widget.Button btnStart;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvToolNose;
    @NonNull
    public final android.widget.LinearLayout layoutPrepare;
    @NonNull
    public final android.widget.LinearLayout layoutSelect;

    public LayoutDialogSetBlToolNoseBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.Button btnStart
        , android.widget.Button btnConfirm
        , android.widget.Button btnCancel
        , androidx.recyclerview.widget.RecyclerView rvToolNose
        , android.widget.LinearLayout layoutPrepare
        , android.widget.LinearLayout layoutSelect) {
        super(_bindingComponent, _root, 1, 0x1L);
        this.btnStart = btnStart;
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
        this.rvToolNose = rvToolNose;
        this.layoutPrepare = layoutPrepare;
        this.layoutSelect = layoutSelect;
    }
}
