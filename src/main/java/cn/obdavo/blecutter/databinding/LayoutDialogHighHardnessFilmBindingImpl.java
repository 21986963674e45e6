package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;

/**
 * Maps layout_dialog_high_hardness_film by the ids of its views, hands the list to the list's adapter.
 */
public class LayoutDialogHighHardnessFilmBindingImpl extends LayoutDialogHighHardnessFilmBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.btn_confirm, 1);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.btn_cancel, 2);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.rv_films, 3);
    }

    public LayoutDialogHighHardnessFilmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public LayoutDialogHighHardnessFilmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (110 == variableId) {
            setFilmList((java.util.List<cn.obdavo.blecutter.data.bean.HighHardnessFilmBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilmList(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.HighHardnessFilmBean> FilmList) {
        this.mFilmList = FilmList;
        variableChanged(0x1L, 110);
    }

    @Override
    public void executeBindings(long dirtyFlags) {
        if ((dirtyFlags & 0x1L) != 0) {
            BindingAdapters.setItems(this.rvFilms, mFilmList);
        }
    }
}
