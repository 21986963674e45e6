/*
 * Shows a style's icon and name, and swaps the root background according to the style's select
 * state. setStyle registers the bean in slot 0 and marks it dirty, and onChangeStyle maps property
 * changes to bits. executeBindings reads the bean and updates the icon and label under one mask
 * and the background under a wider one. Bit 0x4 is the full-rebind bit from invalidateAll.
 */
package cn.obdavo.blecutter.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.imageeditlibrary.editimage.model.CreateImageStyleBean;

import binding.BindingAdapters;

public class ItemCreateImageStyleBindingImpl extends ItemCreateImageStyleBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // No id map: the root, icon and label are all found by binding tags in slots 0 to 2.
        sViewsWithIds = null;
    }
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView2;

    public ItemCreateImageStyleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemCreateImageStyleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, for the style bean; the icon is slot 1.
        super(bindingComponent, root, 1
            , (ImageView) bindings[1]
            );
        this.styleIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both 0x5 and 0x7, so the first pass sets the icon, the name and the
                // background.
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
        // Only id 170 is accepted; any other id returns false.
        if (170 == variableId) {
            setStyle((CreateImageStyleBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStyle(@Nullable CreateImageStyleBean Style) {
        // Moves the property listener to the new bean; with null, no bean is observed.
        updateRegistration(0, Style);
        this.style = Style;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(170);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStyle((CreateImageStyleBean) object, fieldId);
        }
        return false;
    }
    // Marks the bindings that depend on the changed property of the style
    public final boolean onChangeStyle(CreateImageStyleBean Style, int fieldId) {
        // fieldId 0 is handled like a new style (0x1) and 144 sets 0x2; a 0x2-only change leaves
        // icon and name alone, because 0x5 excludes that bit.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String styleStyleName = null;
        int styleStyleIco = 0;
        CreateImageStyleBean style = this.style;
        boolean styleSelect = false;
        Drawable styleSelectDrawableMBoundView0AndroidDrawableDrawableMBoundView0AndroidDrawableDrawable = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // styleName and styleIco are read as plain fields, not observed properties, so their
            // changes show only after setStyle or invalidateAll. Example: dirtyFlags 0x2 fails 0x5
            // but passes 0x7, so only the background is redone.
            if (((dirtyFlags & 0x5L) != 0)) {
                    // With a null style the icon id stays 0 and the name null, and both are still
                    // passed to the adapters.
                    if (style != null) {
                        // read style.styleName
                        styleStyleName = style.styleName;
                        // read style.styleIco
                        styleStyleIco = style.styleIco;
                    }
            }
            // isSelect is read whenever any bit is set, because the background check uses the
            // wider 0x7 mask.
            if (style != null) {
                // read style.select
                styleSelect = style.isSelect();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(styleSelect) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // selected and unselected backgrounds
            if((dirtyFlags & 0x7L) != 0) {
                // Selected styles get bg_creative_size_selcet; unselected ones and a null style
                // get bg_white_5.
                if(styleSelect) {

                        styleSelectDrawableMBoundView0AndroidDrawableDrawableMBoundView0AndroidDrawableDrawable = (AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_creative_size_selcet));
                }
                else {

                        styleSelectDrawableMBoundView0AndroidDrawableDrawableMBoundView0AndroidDrawableDrawable = (AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.bg_white_5));
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Icon and label share the 0x5 mask with their reads, so neither is written with its
            // default when the read was skipped.
            BindingAdapters.setImageResource(this.styleIcon, styleStyleIco);
            TextViewBindingAdapter.setText(this.mboundView2, styleStyleName);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView0, styleSelectDrawableMBoundView0AndroidDrawableDrawableMBoundView0AndroidDrawableDrawable);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
