/*
 * Switches the root background of a create-image item between a selected and an unselected
 * drawable, following the image bean's select state. setImage registers the bean in slot 0 so its
 * property changes reach onChangeImage. Both routes set dirty bits, and executeBindings reads
 * isSelect once and applies the matching drawable.
 */
package cn.obdavo.blecutter.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.imageeditlibrary.editimage.model.CreateImageBean;

public class ItemCreateImageBindingImpl extends ItemCreateImageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both child views are found by resource id, the icon in slot 1 and the button in slot 2;
        // the constructor clears only the root's tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.ib_create_image, 2);
    }
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemCreateImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemCreateImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order (button, then image), so slot 2 comes
        // before slot 1 here.
        super(bindingComponent, root, 1
            , (ImageButton) bindings[2]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask, so the first pass sets the background.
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
        // Only id 54 is accepted; the value must be a CreateImageBean, or the cast throws.
        if (54 == variableId) {
            setImage((CreateImageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImage(@Nullable CreateImageBean Image) {
        // Moves the property listener from the old bean to this one.
        updateRegistration(0, Image);
        this.image = Image;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImage((CreateImageBean) object, fieldId);
        }
        return false;
    }
    // Marks the bindings that depend on the changed property of the image
    public final boolean onChangeImage(CreateImageBean Image, int fieldId) {
        // fieldId 0 counts as a new bean (bit 0x1) and 144 sets bit 0x2. Both, like the
        // full-rebind bit 0x4, fall inside the single 0x7 mask, so any recognised change redraws
        // the background.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 144) {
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
        // Copy and clear under the lock, so bits set during the pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxImageSelect = false;
        CreateImageBean image = this.image;
        Drawable imageSelectDrawableMBoundView0AndroidDrawableDrawableMBoundView0AndroidDrawableDrawable = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null image leaves the flag false, which picks the unselected background.
                if (image != null) {
                    // read image.select
                    androidxDatabindingViewDataBindingSafeUnboxImageSelect = image.isSelect();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxImageSelect) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // selected and unselected backgrounds
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxImageSelect) {

                        // Example: a bean whose isSelect returns true gets
                        // bg_creative_size_selcet; false or a null bean gets bg_white_5, loaded
                        // with the root's context.
                        imageSelectDrawableMBoundView0AndroidDrawableDrawableMBoundView0AndroidDrawableDrawable = (AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_creative_size_selcet));
                }
                else {

                        imageSelectDrawableMBoundView0AndroidDrawableDrawableMBoundView0AndroidDrawableDrawable = (AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_white_5));
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Applies the chosen drawable as the root's background.
            ViewBindingAdapter.setBackground(this.mboundView0, imageSelectDrawableMBoundView0AndroidDrawableDrawableMBoundView0AndroidDrawableDrawable);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
