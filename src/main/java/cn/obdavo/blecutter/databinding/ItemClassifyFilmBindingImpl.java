/*
 * Keeps one film item's views in step with four inputs: a theme observable, a film name, a part
 * list and a title. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * Theme property changes arrive through the slot-0 registration in onFieldChange, and
 * onChangeTheme turns them into finer bits. executeBindings later takes and clears the whole bit
 * set at once, reads only the theme getters whose bits are set, and pushes the values into the
 * views through the shared binding adapters. Several setter calls before one pass are applied
 * together in that single pass.
 */
package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;

import binding.BindingAdapters;

/**
 * Binds a film item to a theme, a film name (the icon's corner radius), a part list and a title.
 * Bits 0x1, 0x2 and 0x4 of mDirtyFlags mark the first three variables, 0x8 to 0x100 each mark one
 * theme property, 0x200 marks a full rebind and 0x1000 the title.
 */
public class ItemClassifyFilmBindingImpl extends ItemClassifyFilmBinding  {

    /**
     * Null, so mapBindings gets no included layouts to bind.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // ivIcon is found by its resource id and stored in slot 7 of the 8-slot array that
        // mapBindings fills; the other slots come from binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 7);
    }
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Slot-3 image whose visibility executeBindings sets from partList.isPrivate.
     */
    @NonNull
    public final ImageView mboundView3;

    /**
     * Inflation-path constructor: mapBindings walks root and returns the 8 view slots, which the
     * second constructor casts into fields.
     */
    public ItemClassifyFilmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ItemClassifyFilmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, matching the single updateRegistration(0, ...)
        // in setTheme; each array index must match the slot mapBindings assigned, or the cast
        // picks the wrong view or throws.
        super(bindingComponent, root, 1
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            );
        // Clears the layout's binding tags now that each view has been mapped to its slot.
        this.ivIcon.setTag(null);
        this.llContainer.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvSubtitle.setTag(null);
        this.tvTitle.setTag(null);
        this.tvExtra.setTag(null);
        // Ties this binding to root so it can be looked up from the view again.
        setRootTag(root);
        // The field initializer for mDirtyFlags already ran after super returned, so this call
        // replaces its all-ones value with just 0x200.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough: 0x200 is part of every mask
                // executeBindings tests (0x3fb, 0x241, 0x231, 0x303, 0x209, 0x281, 0x204, 0x1200),
                // so this one bit redraws every view.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means executeBindings still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids match those each setter passes to notifyPropertyChanged. An unknown id returns
        // false and changes nothing, and a value of the wrong type throws ClassCastException at
        // the cast.
        boolean variableSet = true;
        if (179 == variableId) {
            setTheme((AppThemeBean) variable);
        }
        else if (51 == variableId) {
            setFilmName((String) variable);
        }
        else if (102 == variableId) {
            setPartList((PartListBean) variable);
        }
        else if (182 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTheme(@Nullable AppThemeBean Theme) {
        // Moves the property listener from the previous theme to this one, or to none for null, so
        // later property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            // Bit 0x1 is in every theme-driven mask, so a new theme re-reads all six theme
            // getters.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    @Override
    public void setFilmName(@Nullable String filmName) {
        // Not registered, so only another call to this setter, or invalidateAll, refreshes the
        // icon background.
        this.mFilmName = filmName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(51);
        super.requestRebind();
    }
    @Override
    public void setPartList(@Nullable PartListBean partList) {
        // partList is not observed either; a change to its private flag shows only after this
        // setter or invalidateAll runs again.
        this.mPartList = partList;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized(this) {
            // Only the tvTitle text check (mask 0x1200) reacts to this bit; the title colour
            // depends on the theme instead.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((AppThemeBean) object, fieldId);
        }
        return false;
    }
    // Marks the bindings that depend on the changed property of the theme
    public final boolean onChangeTheme(AppThemeBean Theme, int fieldId) {
        // fieldId 0 is handled like a new theme (bit 0x1). Each other recognised id sets one bit
        // found in exactly one view mask. Example: fieldId 27 sets 0x20, so only the 0x231 check
        // passes, only radius and background colour are re-read, and only llContainer's rounded
        // background is redrawn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Unknown property ids set no bit and return false, so no view is refreshed.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock, so a setter that runs during this pass sets its bit for
        // the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one consistent set of
        // values.
        AppThemeBean theme = this.mTheme;
        String filmName = this.mFilmName;
        PartListBean partList = this.mPartList;
        String classifyFilmItemRadius = null;
        String classifyFilmItemBgColor = null;
        String imageButtonBgColor = null;
        String classifyFilmItemBgImg = null;
        String classifyFilmItemTxColor = null;
        String themeColor = null;
        int mboundView3Visibility = 0;
        boolean partListIsPrivate = false;

        // 0x3fb is the union of every theme-driven mask; it skips all theme reads when only
        // partList (0x4) or title (0x1000) changed.
        if ((dirtyFlags & 0x3fbL) != 0) {


            if (((dirtyFlags & 0x241L) != 0)) {
                    // With a null theme the string stays null, and the adapters below receive
                    // null.
                    if (theme != null) {
                        // read theme.themeColor
                        themeColor = theme.getThemeColor();
                    }
            }
            if (((dirtyFlags & 0x231L) != 0)) {
                    if (theme != null) {
                        // read theme.classifyFilmItemRadius
                        classifyFilmItemRadius = theme.getClassifyFilmItemRadius();
                        // read theme.classifyFilmItemBgColor
                        classifyFilmItemBgColor = theme.getClassifyFilmItemBgColor();
                    }
            }
            // 0x303 includes the filmName bit 0x2 because both values feed the same
            // setRoundedBackground call. Example: setFilmName alone gives dirtyFlags 0x2, only
            // this check and the matching write pass, and ivIcon is redrawn with the current
            // button colour and the new film name.
            if (((dirtyFlags & 0x303L) != 0)) {
                    if (theme != null) {
                        // read theme.imageButtonBgColor
                        imageButtonBgColor = theme.getImageButtonBgColor();
                    }
            }
            if (((dirtyFlags & 0x209L) != 0)) {
                    if (theme != null) {
                        // read theme.classifyFilmItemBgImg
                        classifyFilmItemBgImg = theme.getClassifyFilmItemBgImg();
                    }
            }
            if (((dirtyFlags & 0x281L) != 0)) {
                    if (theme != null) {
                        // read theme.classifyFilmItemTxColor
                        classifyFilmItemTxColor = theme.getClassifyFilmItemTxColor();
                    }
            }
        }

        if ((dirtyFlags & 0x204L) != 0) {

                // A null partList leaves partListIsPrivate false, so the slot-3 image is hidden.
                if (partList != null) {
                    // read partList.isPrivate
                    partListIsPrivate = partList.isPrivate();
                }
            if((dirtyFlags & 0x204L) != 0) {
                if(partListIsPrivate) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // the icon is shown only for private parts
                mboundView3Visibility = ((partListIsPrivate) ? (View.VISIBLE) : (View.GONE));
        }

        // Each view write uses the same mask as the read that feeds it, so a value left null only
        // because its read was skipped is never written.
        if ((dirtyFlags & 0x303L) != 0) {
            BindingAdapters.setRoundedBackground(this.ivIcon, imageButtonBgColor, filmName);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            BindingAdapters.setBackgroundImage(this.llContainer, classifyFilmItemBgImg);
        }
        if ((dirtyFlags & 0x231L) != 0) {
            BindingAdapters.setRoundedBackground(this.llContainer, classifyFilmItemBgColor, classifyFilmItemRadius);
        }
        if ((dirtyFlags & 0x204L) != 0) {
            this.mboundView3.setVisibility(mboundView3Visibility);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            BindingAdapters.setTextColor(this.tvSubtitle, classifyFilmItemTxColor);
            BindingAdapters.setTextColor(this.tvExtra, classifyFilmItemTxColor);
        }
        // 0x1200 means title set or full rebind; the text is taken straight from mTitle.
        if ((dirtyFlags & 0x1200L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, this.mTitle);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            // themeColor drives both the text colour and the tint of tvTitle.
            BindingAdapters.setTextColor(this.tvTitle, themeColor);
            BindingAdapters.setTintColor(this.tvTitle, themeColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
