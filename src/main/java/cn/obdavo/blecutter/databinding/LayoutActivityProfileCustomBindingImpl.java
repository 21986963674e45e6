package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.obdavo.blecutter.view.ProfileEditView;

/**
 * Binds the contour editor. Its views are found by id and it has no variables; the screen sets
 * them up itself.
 */
public class LayoutActivityProfileCustomBindingImpl extends LayoutActivityProfileCustomBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.profileEditView, 1);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.recyclerView, 2);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.adjustUpButton, 3);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.adjustDownButton, 4);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.adjModeOneButton, 5);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.adjModeZeroButton, 6);
    }
    @NonNull
    public final android.view.ViewGroup mboundView0;

    public LayoutActivityProfileCustomBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public LayoutActivityProfileCustomBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProfileEditView) bindings[1]
            , (RecyclerView) bindings[2]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (Button) bindings[6]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        // The layout has no variables.
        return false;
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
    public long mDirtyFlags = 0xffffffffffffffffL;
}
