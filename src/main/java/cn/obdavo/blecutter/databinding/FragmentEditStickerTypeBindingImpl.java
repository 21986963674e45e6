/*
 * Binds an AppThemeBean to the sticker-type screen, where only the left bar image is driven by
 * data, loaded from the theme's barImgLeft. setTheme, or a change on the observed theme, sets bits
 * in mDirtyFlags and requests a rebind. executeBindings later copies and clears those bits under
 * the lock and passes the image url to ivBarLeft. The flag word is shared between the setters and
 * the rebind pass, so each read-modify-write happens inside synchronized(this).
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.R;

public class FragmentEditStickerTypeBindingImpl extends FragmentEditStickerTypeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views are found by id rather than by binding tag; each number is the view's slot
        // in the array that mapBindings returns.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_sticker_types, 2);
        sViewsWithIds.put(R.id.iv_bar_right, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentEditStickerTypeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root layout at 0, ivBarLeft at 1 through its tag, and the two id-mapped
        // views at 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentEditStickerTypeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.ivBarLeft.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets the left image even if
        // setTheme is never called; in that case it passes null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (179 == variableId) {
            setTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean Theme) {
        // Registers the theme in local field slot 0 so its property changes arrive in
        // onFieldChange.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTheme(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        // Field id 0 means the whole object changed and is treated like setTheme. Field id 3 sets
        // the barImgLeft bit. Any other id returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field currentTheme
        cn.obdavo.blecutter.data.bean.AppThemeBean currentTheme = mTheme;
        java.lang.String currentThemeBarImgLeft = null;

        // Mask 0x7 covers all three flags, so a new theme, a barImgLeft change or a full
        // invalidate all re-read the url. With a null theme the url stays null.
        if ((dirtyFlags & 0x7L) != 0) {

            if (currentTheme != null) {
                // read currentTheme.barImgLeft
                currentThemeBarImgLeft = currentTheme.getBarImgLeft();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            binding.BindingAdapters.setImageUrl(this.ivBarLeft, currentThemeBarImgLeft);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): theme
        flag 1 (0x2L): theme.barImgLeft
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
