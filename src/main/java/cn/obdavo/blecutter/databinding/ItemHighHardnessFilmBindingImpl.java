/*
 * Binds a film row to a HighHardnessFilmBean and an AppThemeBean. The film's selection picks the
 * item background drawable and its tag fills tagText; the theme's fields set a background image, a
 * rounded background and the tag colour. setFilm, setTheme and the two change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings reads and clears those bits once and
 * touches only views whose mask matches. Bit 0x1 is the film object, 0x2 the theme object, 0x4 to
 * 0x40 single fields, and 0x80 a full rebind.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import binding.BindingAdapters;
import cn.obdavo.blecutter.R;

public class ItemHighHardnessFilmBindingImpl extends ItemHighHardnessFilmBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_fourth, 3);
        sViewsWithIds.put(R.id.tv_second, 4);
        sViewsWithIds.put(R.id.tv_third, 5);
        // Four views found by id take slots 3 to 6 after the three tagged views in slots 0 to 2,
        // hence the 7 given to mapBindings.
        sViewsWithIds.put(R.id.tv_first, 6);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;

    public ItemHighHardnessFilmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ItemHighHardnessFilmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 observes the film and slot 1 the theme, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask executeBindings tests, so this one bit redraws every view.
                mDirtyFlags = 0x80L;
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

    /**
     * Id 87 goes to setFilm and 179 to setTheme; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (87 == variableId) {
            setFilm((cn.obdavo.blecutter.data.bean.HighHardnessFilmBean) variable);
        }
        else if (179 == variableId) {
            setTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFilm(@Nullable cn.obdavo.blecutter.data.bean.HighHardnessFilmBean Film) {
        updateRegistration(0, Film);
        this.film = Film;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean Theme) {
        updateRegistration(1, Theme);
        this.theme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onFilmChanged((cn.obdavo.blecutter.data.bean.HighHardnessFilmBean) object, fieldId);
            case 1 :
                return onThemeChanged((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
        }
        return false;
    }
    /**
     * Only field 0 (bit 0x1) and field 144 (select, bit 0x4) are handled; any other film field id
     * returns false. tagText is therefore refreshed only when the film object is replaced or fully
     * notified.
     */
    public final boolean onFilmChanged(cn.obdavo.blecutter.data.bean.HighHardnessFilmBean Film, int fieldId) {
        if (fieldId == 0) {
            // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 144) {
            // select
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onThemeChanged(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        if (fieldId == 0) {
            // all properties
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 38) {
            // classifyTwoBgImg
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 39) {
            // Ids 39 and 40 set 0x10 and 0x20, both inside mask 0xb2, so either one re-reads the
            // item radius and item colour together.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 41) {
            // classifyTwoTextColor
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps changes made during the pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.obdavo.blecutter.data.bean.HighHardnessFilmBean film = this.film;
        java.lang.String themeClassifyTwoItemRadius = null;
        android.graphics.drawable.Drawable filmIsSelectDrawable = null;
        java.lang.String themeClassifyTwoItemColor = null;
        boolean filmIsSelect = false;
        java.lang.String filmTag = null;
        java.lang.String themeClassifyTwoBgImg = null;
        java.lang.String themeClassifyTwoTextColor = null;
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = this.theme;

        // Mask 0x85 covers film replacement and selection; the tag read under 0x81 is a subset of
        // it.
        if ((dirtyFlags & 0x85L) != 0) {
                // With a null film, filmIsSelect stays false and filmTag null, so the unselected
                // drawable is used and tagText gets null.
                if (film != null) {
                    // read film.isSelect()
                    filmIsSelect = film.isSelect();
                }
                if((dirtyFlags & 0x85L) != 0) {
                    // Selected picks bg_high_film_stroke_2 and unselected bg_white_5, both loaded
                    // with mboundView1's context.
                    if(filmIsSelect) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // background drawable for the selected or unselected item
                filmIsSelectDrawable = ((filmIsSelect) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_high_film_stroke_2)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), R.drawable.bg_white_5)));
            if ((dirtyFlags & 0x81L) != 0) {
                    if (film != null) {
                        // read film.tag
                        filmTag = film.getTag();
                    }
            }
        }
        // 0xfa gathers every theme bit; with dirtyFlags 0x40 alone, only the text colour is read
        // and applied.
        if ((dirtyFlags & 0xfaL) != 0) {
            if ((dirtyFlags & 0xb2L) != 0) {
                // Radius and item colour are read together because setRoundedBackground takes
                // both.
                if (theme != null) {
                    // read theme.classifyTwoItemRadius
                    themeClassifyTwoItemRadius = theme.getClassifyTwoItemRadius();
                    // read theme.classifyTwoItemColor
                    themeClassifyTwoItemColor = theme.getClassifyTwoItemColor();
                }
            }
            if ((dirtyFlags & 0x8aL) != 0) {
                if (theme != null) {
                    // read theme.classifyTwoBgImg
                    themeClassifyTwoBgImg = theme.getClassifyTwoBgImg();
                }
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (theme != null) {
                    // read theme.classifyTwoTextColor
                    themeClassifyTwoTextColor = theme.getClassifyTwoTextColor();
                }
            }
        }
        if ((dirtyFlags & 0x85L) != 0) {
            // mboundView1 gets three background calls under separate masks; when several are dirty
            // they run in this order: selection drawable, theme image, rounded background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, filmIsSelectDrawable);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            BindingAdapters.setBackgroundImage(this.mboundView1, themeClassifyTwoBgImg);
        }
        if ((dirtyFlags & 0xb2L) != 0) {
            BindingAdapters.setRoundedBackground(this.mboundView1, themeClassifyTwoItemColor, themeClassifyTwoItemRadius);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, filmTag);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            BindingAdapters.setTextColor(this.tagText, themeClassifyTwoTextColor);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
