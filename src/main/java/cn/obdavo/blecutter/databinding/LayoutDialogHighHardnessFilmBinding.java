package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding of layout_dialog_high_hardness_film: the high-hardness film list with cancel and confirm.
 */
public abstract class LayoutDialogHighHardnessFilmBinding extends ViewIdBinding {

    public abstract void setFilmList(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.HighHardnessFilmBean> filmList);
    @Bindable
    public java.util.List<cn.obdavo.blecutter.data.bean.HighHardnessFilmBean> mFilmList;
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.Button btnCancel;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvFilms;

    public LayoutDialogHighHardnessFilmBinding(java.lang.Object _bindingComponent, android.view.View _root
        , android.widget.Button btnConfirm
        , android.widget.Button btnCancel
        , androidx.recyclerview.widget.RecyclerView rvFilms) {
        super(_bindingComponent, _root, 1, 0x0L);
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
        this.rvFilms = rvFilms;
    }
}
