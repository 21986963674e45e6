/*
 * Wires up the history film banner item's views without binding any data to them. The constructor
 * finds the root FrameLayout and two id-mapped views, then marks the binding dirty. setPartList
 * only stores the bean, and executeBindings simply clears mDirtyFlags, so no view text or image is
 * set here. hasPendingBindings reports true until that first pass runs.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.R;

public class ItemBannerHistoryFilmBindingImpl extends ItemBannerHistoryFilmBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_film, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
    }

    public ItemBannerHistoryFilmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: flContainer as the root at 0, ivFilm at 1 and tvName at 2, both by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemBannerHistoryFilmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        this.flContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown variable ids return false, so the caller knows this layout does not use them.
        if (102 == variableId) {
            setPartList((cn.obdavo.blecutter.data.bean.dbBean.PartListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPartList(@Nullable cn.obdavo.blecutter.data.bean.dbBean.PartListBean PartList) {
        // No dirty bit is set and no rebind is requested, so changing the part list leaves the
        // views as they are.
        this.mPartList = PartList;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): partList
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
