/*
 * Binds the high-hardness film selection screen, including an included top-bar binding, to a
 * shared view model, an observable theme and a film list. Setters and theme property callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings clears the bits under the lock, reads
 * only the theme strings whose bits are set, and applies them through BindingAdapters to the
 * buttons, edit fields, config rows, labels and tab layout. The top-bar binding is kept in step:
 * invalidation, pending checks and the lifecycle owner are forwarded to it, it receives the view
 * model, theme and title, and it is executed last.
 */
package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.HighHardnessFilmBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.ui.activity.setting.view.BladeForceView;
import cn.obdavo.blecutter.view.EventSwipeRefreshLayout;
import cn.obdavo.blecutter.view.TextChangedEditText;

import com.google.android.material.tabs.TabLayout;

import binding.BindingAdapters;

import java.util.List;

public class LayoutActivitySelectHighHardnessBindingImpl extends LayoutActivitySelectHighHardnessBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes layout_bar_top, and that included binding lands in slot 17 of
        // the 25-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {17},
            new int[] {cn.obdavo.blecutter.R.layout.layout_bar_top});
        // Views with ids but no expressions, placed in slots 18 to 24.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.tabLayout, 18);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.scrollView, 19);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.bladeForceFirst, 20);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.bladeForceThird, 21);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.bladeForceFirstLine, 22);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.bladeForceSecondLine, 23);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.bladeForceThirdLine, 24);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * These labels and rootLayout exist only in this subclass; the four labels take the config
     * item text colour.
     */
    @NonNull
    public final TextView textViewFirst;
    @NonNull
    public final TextView textViewSecond;
    @NonNull
    public final TextView textViewThird;
    @NonNull
    public final TextView textViewFourth;

    /**
     * All bits stay set until the constructor's invalidateAll replaces them with 0x40000.
     */
    public long mDirtyFlags = -1L;

    public LayoutActivitySelectHighHardnessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public LayoutActivitySelectHighHardnessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used: 0 for the theme and 1 for the top-bar binding, both
        // handled in onFieldChange.
        super(bindingComponent, root, 2
            , (AppCompatButton) bindings[16]
            , (AppCompatButton) bindings[15]
            , (BladeForceView) bindings[20]
            , (BladeForceView) bindings[23]
            , (TextChangedEditText) bindings[5]
            , (TextChangedEditText) bindings[11]
            , (AppCompatEditText) bindings[8]
            , (TextChangedEditText) bindings[14]
            , (LayoutBarTopBinding) bindings[17]
            , (BladeForceView) bindings[22]
            , (BladeForceView) bindings[21]
            , (BladeForceView) bindings[24]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[12]
            , (EventSwipeRefreshLayout) bindings[18]
            , (RecyclerView) bindings[2]
            , (ScrollView) bindings[19]
            , (TabLayout) bindings[1]
            );
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.firstEditText.setTag(null);
        this.secondEditText.setTag(null);
        this.thirdEditText.setTag(null);
        this.fourthEditText.setTag(null);
        // The included bar is a binding, not a view, so it has no tag to clear; instead it is
        // registered as contained in this binding.
        setContainedBinding(this.barTopLayout);
        this.linearLayoutFirst.setTag(null);
        this.linearLayoutSecond.setTag(null);
        this.linearLayoutThird.setTag(null);
        this.linearLayoutFourth.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textViewFirst = (TextView) bindings[10];
        this.textViewFirst.setTag(null);
        this.textViewSecond = (TextView) bindings[13];
        this.textViewSecond.setTag(null);
        this.textViewThird = (TextView) bindings[4];
        this.textViewThird.setTag(null);
        this.textViewFourth = (TextView) bindings[7];
        this.textViewFourth.setTag(null);
        this.recyclerView.setTag(null);
        this.tabLayout.setTag(null);
        setRootTag(root);
        // Triggers the first full bind of this layout and, through invalidateAll, of the top bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40000 is in every mask tested in executeBindings and is the only bit that
                // sets the top-bar title, so a full bind refreshes everything including the title.
                mDirtyFlags = 0x40000L;
        }
        // The child is invalidated too, so its own views rebind when executeBindingsOn runs at the
        // end of executeBindings.
        barTopLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the top bar has unapplied changes.
        if (barTopLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false, and a value of the wrong type fails at the cast.
        boolean variableSet = true;
        if (160 == variableId) {
            setViewModel((SharedDataViewModel) variable);
        }
        else if (179 == variableId) {
            setTheme((AppThemeBean) variable);
        }
        else if (110 == variableId) {
            setFilmList((List<HighHardnessFilmBean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable SharedDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is tested only by mask 0x40004, which hands the view model to the top bar;
            // no view in this layout reads it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    public void setTheme(@Nullable AppThemeBean Theme) {
        // Watches the new theme in slot 0 so its property changes arrive in onChangeTheme. Bit 0x1
        // is in every theme mask, so all theme values are read again and the theme is passed on to
        // the top bar.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    @Override
    public void setFilmList(@Nullable List<HighHardnessFilmBean> FilmList) {
        this.mFilmList = FilmList;
        synchronized(this) {
            // Bit 0x8 matches only mask 0x40008, which replaces the recycler view's items.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded so the included top bar observes with the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.barTopLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the theme and slot 1 the top-bar binding; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((AppThemeBean) object, fieldId);
            case 1 :
                return onChangeBarTop((LayoutBarTopBinding) object, fieldId);
        }
        return false;
    }
    // marks the dirty bit that belongs to the changed theme property
    public final boolean onChangeTheme(AppThemeBean TheTheme, int fieldId) {
        // Field id 0 sets the same bit as setTheme, refreshing every theme-driven view; each other
        // id sets one bit. For example, id 10 sets 0x4000, which mask 0x5c001 matches, so both
        // buttons reread radius, pressed colour and background colour. Id 175 or 177 sets a bit in
        // mask 0x41801, which restyles the backgrounds of all four edit fields.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 174) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 172) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 176) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 175) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 177) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBarTop(LayoutBarTopBinding TheBarTop, int fieldId) {
        // Sets bit 0x2 for field id 0. No mask in executeBindings tests that bit, so the only
        // effect is a pending rebind pass, and that pass ends by executing the top bar.
        if (fieldId == 0) {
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
            // Takes and zeroes the bits inside the lock, so changes that arrive during this pass
            // set bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SharedDataViewModel viewModel = mViewModel;
        AppThemeBean theme = mTheme;
        List<HighHardnessFilmBean> filmList = mFilmList;
        String theThemeConfigItemBgColor = null;
        String theThemeButtonBgPressedColor = null;
        String theThemeConfigItemTextColor = null;
        String theThemeButtonBgColor = null;
        String theThemeButRadius = null;
        String theThemeTextColor = null;
        String theThemeButTextColor = null;
        String theThemeTextRadius = null;
        String theThemeTextBgColor = null;
        String theThemeTabIndicatorColor = null;
        String theThemeTabSelectTextColor = null;
        String theThemeTabBgColor = null;
        String theThemeTabTextColor = null;
        String theThemeButtonBgImg = null;

        // only the theme values whose dirty bits are set are read
        if ((dirtyFlags & 0x7fff1L) != 0) {
            // A null theme skips every getter; the strings stay null and are still handed to the
            // adapters for any set bit.
            if ((dirtyFlags & 0x41801L) != 0 && theme != null) {
                theThemeTextBgColor = theme.getTextBgColor();
                theThemeTextRadius = theme.getTextRadius();
            }
            if ((dirtyFlags & 0x60001L) != 0 && theme != null) {
                theThemeButTextColor = theme.getButTextColor();
            }
            if ((dirtyFlags & 0x42001L) != 0 && theme != null) {
                theThemeButtonBgImg = theme.getButtonBgImg();
            }
            if ((dirtyFlags & 0x40011L) != 0 && theme != null) {
                theThemeTabBgColor = theme.getTabBgColor();
            }
            if ((dirtyFlags & 0x40201L) != 0 && theme != null) {
                theThemeConfigItemTextColor = theme.getConfigItemTextColor();
            }
            if ((dirtyFlags & 0x40401L) != 0 && theme != null) {
                theThemeTextColor = theme.getTextColor();
            }
            if ((dirtyFlags & 0x40101L) != 0 && theme != null) {
                theThemeConfigItemBgColor = theme.getConfigItemBgColor();
            }
            if ((dirtyFlags & 0x5c001L) != 0 && theme != null) {
                theThemeButRadius = theme.getButRadius();
                theThemeButtonBgPressedColor = theme.getButtonBgPressedColor();
                theThemeButtonBgColor = theme.getButtonBgColor();
            }
            if ((dirtyFlags & 0x40061L) != 0 && theme != null) {
                theThemeTabTextColor = theme.getTabTextColor();
                theThemeTabSelectTextColor = theme.getTabSelectTextColor();
            }
            if ((dirtyFlags & 0x40081L) != 0 && theme != null) {
                theThemeTabIndicatorColor = theme.getTabIndicatorColor();
            }
        }
        // The confirm and cancel buttons always get identical styling, because each pair of
        // adapter calls shares one mask and one set of values.
        if ((dirtyFlags & 0x42001L) != 0) {
            BindingAdapters.setBackgroundImage(this.confirmButton, theThemeButtonBgImg);
            BindingAdapters.setBackgroundImage(this.cancelButton, theThemeButtonBgImg);
        }
        if ((dirtyFlags & 0x60001L) != 0) {
            BindingAdapters.setTextColor(this.confirmButton, theThemeButTextColor);
            BindingAdapters.setTextColor(this.cancelButton, theThemeButTextColor);
        }
        if ((dirtyFlags & 0x5c001L) != 0) {
            BindingAdapters.setButtonBackground(this.confirmButton, theThemeButtonBgColor, theThemeButtonBgPressedColor, theThemeButRadius);
            BindingAdapters.setButtonBackground(this.cancelButton, theThemeButtonBgColor, theThemeButtonBgPressedColor, theThemeButRadius);
        }
        if ((dirtyFlags & 0x40401L) != 0) {
            BindingAdapters.setTextColor(this.firstEditText, theThemeTextColor);
            BindingAdapters.setTextColor(this.secondEditText, theThemeTextColor);
            BindingAdapters.setTextColor(this.thirdEditText, theThemeTextColor);
            BindingAdapters.setTextColor(this.fourthEditText, theThemeTextColor);
        }
        if ((dirtyFlags & 0x41801L) != 0) {
            BindingAdapters.setTextBackground(this.firstEditText, theThemeTextBgColor, theThemeTextRadius);
            BindingAdapters.setTextBackground(this.secondEditText, theThemeTextBgColor, theThemeTextRadius);
            BindingAdapters.setTextBackground(this.thirdEditText, theThemeTextBgColor, theThemeTextRadius);
            BindingAdapters.setTextBackground(this.fourthEditText, theThemeTextBgColor, theThemeTextRadius);
        }
        if ((dirtyFlags & 0x40004L) != 0) {
            // The top bar receives its values before executeBindingsOn runs at the end, so its own
            // pass sees the current view model and theme.
            this.barTopLayout.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x40001L) != 0) {
            this.barTopLayout.setTheme(theme);
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            // The title comes from a string resource and is set only on a full bind, since only
            // invalidateAll sets 0x40000.
            this.barTopLayout.setTitle(getRoot().getResources().getString(cn.obdavo.blecutter.R.string.menu_selectHighHardness));
        }
        if ((dirtyFlags & 0x40101L) != 0) {
            BindingAdapters.setBackgroundColor(this.linearLayoutFirst, theThemeConfigItemBgColor);
            BindingAdapters.setBackgroundColor(this.linearLayoutSecond, theThemeConfigItemBgColor);
            BindingAdapters.setBackgroundColor(this.linearLayoutThird, theThemeConfigItemBgColor);
            BindingAdapters.setBackgroundColor(this.linearLayoutFourth, theThemeConfigItemBgColor);
        }
        if ((dirtyFlags & 0x40201L) != 0) {
            BindingAdapters.setTextColor(this.textViewFirst, theThemeConfigItemTextColor);
            BindingAdapters.setTextColor(this.textViewSecond, theThemeConfigItemTextColor);
            BindingAdapters.setTextColor(this.textViewThird, theThemeConfigItemTextColor);
            BindingAdapters.setTextColor(this.textViewFourth, theThemeConfigItemTextColor);
        }
        if ((dirtyFlags & 0x40008L) != 0) {
            // The film list is replaced only after setFilmList sets bit 0x8, or on a full bind.
            BindingAdapters.setItems(this.recyclerView, filmList);
        }
        if ((dirtyFlags & 0x40011L) != 0) {
            BindingAdapters.setBackgroundColor(this.tabLayout, theThemeTabBgColor);
        }
        if ((dirtyFlags & 0x40081L) != 0) {
            BindingAdapters.setTabIndicatorColor(this.tabLayout, theThemeTabIndicatorColor);
        }
        // Tab text colours rebind when field id 173 or 174 fires (bits 0x20 and 0x40), or when the
        // theme is replaced.
        if ((dirtyFlags & 0x40061L) != 0) {
            BindingAdapters.setTabTextColors(this.tabLayout, theThemeTabSelectTextColor, theThemeTabTextColor);
        }
        // Runs the child's pending bindings last, after it has been handed this pass's values.
        executeBindingsOn(barTopLayout);
    }
}
