/*
 * Holds the concrete binding for the custom-cut layout. It locates the layout's views once, keeps
 * a bitmask of what changed, and pushes theme, shared-data and selection state onto those views on
 * the next rebind. Setters and observed-field callbacks only set bits in mDirtyFlags and request a
 * rebind; executeBindings later snapshots and clears the mask, reads only the values whose bits
 * are set, and calls BindingAdapters helpers for the affected views. Three observed slots feed the
 * mask: the shared-data bean (0), the theme (1) and the LiveData holding the bean (2). An included
 * top bar binding receives the shared data, the theme and a fixed title, and is rebound at the end
 * of each pass.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.obdavo.blecutter.R;

import binding.BindingAdapters;

/**
 * Supplies the wiring for every view field of LayoutActivityCustomCutBinding, and also for the
 * views that carry a binding expression but have no public field.
 */
public class LayoutActivityCustomCutBindingImpl extends LayoutActivityCustomCutBinding  {

    /**
     * Describes the single include: root slot 0 contains layout_bar_top, whose binding is stored
     * at index 25 of the 35-slot bindings array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots 26 to 34 for views that have an id but no binding expression,
     * so mapBindings can still place them in the array.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(35);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {25},
            new int[] {R.layout.layout_bar_top});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.footerLayout, 26);
        sViewsWithIds.put(R.id.dividerView, 27);
        sViewsWithIds.put(R.id.customCutButtonLayout, 28);
        sViewsWithIds.put(R.id.cutSpinner, 29);
        sViewsWithIds.put(R.id.customCutContentLayout, 30);
        sViewsWithIds.put(R.id.iconImage, 31);
        sViewsWithIds.put(R.id.nextButton, 32);
        sViewsWithIds.put(R.id.prevButton, 33);
        sViewsWithIds.put(R.id.subtitleText, 34);
    }
    /**
     * Root LinearLayout taken from slot 0.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Binding of the included top bar from slot 25; invalidateAll, hasPendingBindings,
     * setLifecycleOwner and executeBindings all forward to it.
     */
    @Nullable
    public final cn.obdavo.blecutter.databinding.LayoutBarTopBinding mboundView25;
    @NonNull
    public final android.widget.TextView mboundView10;
    @NonNull
    public final android.widget.TextView mboundView12;
    @NonNull
    public final android.widget.TextView mboundView13;
    @NonNull
    public final android.widget.TextView mboundView14;
    @NonNull
    public final android.widget.TextView mboundView16;
    @NonNull
    public final android.widget.TextView mboundView17;
    @NonNull
    public final android.widget.TextView mboundView18;
    @NonNull
    public final android.widget.TextView mboundView19;
    @NonNull
    public final android.widget.TextView mboundView2;
    @NonNull
    public final android.widget.TextView mboundView20;
    @NonNull
    public final android.widget.TextView mboundView21;
    @NonNull
    public final android.widget.TextView mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    @NonNull
    public final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView mboundView9;

    /**
     * Inflation entry point: mapBindings walks the root view and returns a 35-element array laid
     * out as sIncludes and sViewsWithIds describe, which the next constructor unpacks.
     */
    public LayoutActivityCustomCutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    public LayoutActivityCustomCutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local slots and matches cases 0 to 2 in onFieldChange.
        // Each array element is cast to the type of its superclass field, e.g. leftButton comes
        // from slot 24 and contentEditTwo from slot 8.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.Button) bindings[15]
            , (android.view.View) bindings[27]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[11]
            , (cn.obdavo.blecutter.view.TextChangedEditText) bindings[8]
            , (android.widget.ImageButton) bindings[33]
            , (android.widget.ImageButton) bindings[32]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[3]
            );
        // Resets to null the tag of each view reached through a binding expression, before the
        // root tag is set below.
        this.leftButton.setTag(null);
        this.centerButton.setTag(null);
        this.imageButton.setTag(null);
        this.thirdButton.setTag(null);
        this.contentEdit.setTag(null);
        this.contentEditTwo.setTag(null);
        this.mboundView25 = (cn.obdavo.blecutter.databinding.LayoutBarTopBinding) bindings[25];
        // Registers the bar binding as a child of this one, so its rebinds are driven through this
        // binding.
        setContainedBinding(this.mboundView25);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.TextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.filmCutLayout.setTag(null);
        this.titleText.setTag(null);
        this.infoText.setTag(null);
        // Tags the root with this binding; the following invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Requests a full refresh. Bit 0x10000000 is part of every mask tested in executeBindings, so
     * one pass recomputes and reapplies every value, including the bar title, which no other bit
     * triggers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000000L;
        }
        // The included bar keeps its own dirty mask, so it has to be invalidated separately.
        mboundView25.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit set or if the included bar still has
     * bindings it has not applied.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView25.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // variable and property ids are the values of the generated BR class
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the variable id; an unknown id leaves variableSet false, so the caller
        // learns this layout has no such variable. For example, id 179 routes to setTheme.
        boolean variableSet = true;
        if (160 == variableId) {
            setSharedData((cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel) variable);
        }
        else if (52 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (179 == variableId) {
            setTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model and marks bit 0x8. The LiveData inside it is not observed here but in
     * the next executeBindings, which re-registers slot 2.
     */
    public void setSharedData(@Nullable cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel SharedData) {
        this.mSharedData = SharedData;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    /**
     * Sets bit 0x10, which drives only the visibility of filmCutLayout; a null selection is
     * unboxed as false and hides that layout.
     */
    @Override
    public void setSelected(@Nullable java.lang.Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    /**
     * Observes the theme in slot 1 so that its property notifications reach onChangeTheme, then
     * marks bit 0x2, which every theme-derived mask contains.
     */
    public void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean Theme) {
        updateRegistration(1, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner to the included bar so that LiveData observed there follows the
     * same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView25.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change from an observed slot to its handler; the slot numbers match the
     * registration calls in setTheme and executeBindings. A true result means a dirty bit was set,
     * while an unknown slot returns false and causes no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSharedDataViewModelSharedDataValue((cn.obdavo.blecutter.data.bean.SharedDataBean) object, fieldId);
            case 1 :
                return onChangeTheme((cn.obdavo.blecutter.data.bean.AppThemeBean) object, fieldId);
            case 2 :
                return onChangeSharedDataViewModelSharedData((androidx.lifecycle.LiveData<?>) object, fieldId);
        }
        return false;
    }
    /**
     * A change in the LiveData's value (fieldId 0) sets bit 0x4, which makes the next pass re-read
     * the bean and both quantity strings.
     */
    public final boolean onChangeSharedDataViewModelSharedData(androidx.lifecycle.LiveData<?> SharedDataViewModelSharedData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each recognised property id sets one dirty bit, so only the views that use that property are
     * rebound. fieldId 0 means the whole theme changed and sets 0x2, the same bit setTheme uses;
     * any unlisted id returns false.
     */
    public final boolean onChangeTheme(cn.obdavo.blecutter.data.bean.AppThemeBean Theme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 104) {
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
        else if (fieldId == 176) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000000L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000000L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000000L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles notifications from the shared-data bean: 0 (whole bean) sets 0x1, 187 sets 0x20 for
     * the use-quantity text, and 1 sets 0x40 for the balance text; any other id is ignored.
     */
    public final boolean onChangeSharedDataViewModelSharedDataValue(cn.obdavo.blecutter.data.bean.SharedDataBean SharedDataViewModelSharedDataValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 187) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Turns the dirty bits into view updates: it computes only the values whose bits are set,
     * passes them to the adapters and the bar binding, then runs the bar's pending bindings.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a change that arrives while this pass
        // runs sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once. Derived values start as null, so with a null
        // theme every theme adapter call receives null.
        cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel sharedData = mSharedData;
        java.lang.String sharedDataUseqtyJavaLangObjectNullOneZero = null;
        java.lang.Boolean selected = mSelected;
        java.lang.String sharedDataBalaqtyJavaLangObjectNullOneZero = null;
        java.lang.String buttonBgImg = null;
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        cn.obdavo.blecutter.data.bean.SharedDataBean sharedDataValue = null;
        java.lang.String buttonTwoTextColor = null;
        java.lang.String filmCutNumberTextColor = null;
        java.lang.String buttonTwoBgPressedColor = null;
        java.lang.String buttonTwoBgColor = null;
        java.lang.String lineColor = null;
        int selectedViewVISIBLEViewGONE = 0;
        java.lang.String buttonBgPressedColor = null;
        androidx.lifecycle.LiveData<?> sharedDataBean = null;
        java.lang.String buttonTwoBgImg = null;
        java.lang.String butTextColor = null;
        java.lang.String textBgColor = null;
        java.lang.String buttonTwoRadius = null;
        java.lang.String themeColor = null;
        java.lang.String textColor = null;
        java.lang.String viewBgColor = null;
        java.lang.String textRadius = null;
        java.lang.String filmCutWLTextColor = null;
        java.lang.String labelTextColor = null;
        java.lang.String butRadius = null;
        java.lang.String imageButtonBgPressedColor = null;
        java.lang.String buttonBgColor = null;
        java.lang.String filmCutLockImg = null;

        // 0x1000006d combines the full-refresh bit with 0x1 (bean), 0x4 (LiveData), 0x8 (view
        // model), 0x20 (use quantity) and 0x40 (balance); any of these needs the chain view model
        // to LiveData to bean walked again.
        if ((dirtyFlags & 0x1000006dL) != 0) {

                if (sharedData != null) {
                    // read sharedData.sharedData
                    sharedDataBean = sharedData.getSharedData();
                }
                // Re-registers slot 2 on each such pass so the observation follows the current
                // view model's LiveData; with no view model it receives null and the observation
                // is dropped.
                updateLiveDataRegistration(2, sharedDataBean);


                if (sharedDataBean != null) {
                    // read sharedData.sharedData.getValue()
                    sharedDataValue = (cn.obdavo.blecutter.data.bean.SharedDataBean) sharedDataBean.getValue();
                }
                // Likewise observes, in slot 0, the bean the LiveData currently holds, so field
                // changes on a newly posted bean reach onChangeSharedDataViewModelSharedDataValue.
                updateRegistration(0, sharedDataValue);


                // Worked mask: 0x1000002d is 0x10000000 | 0x20 | 0x8 | 0x4 | 0x1. The use-quantity
                // text is therefore rebuilt on a full refresh, a use-quantity change, or a new
                // view model, LiveData value or bean; a missing bean yields "0".
                if ((dirtyFlags & 0x1000002dL) != 0) {

                        // read sharedData.sharedData.getValue().useqty
                        sharedDataUseqtyJavaLangObjectNullOneZero = java.lang.String.valueOf(sharedDataValue != null ? sharedDataValue.getUseqty() : 0L);
                }
                // Same pattern with bit 0x40 in place of 0x20 for the balance quantity, again
                // falling back to "0" when there is no bean.
                if ((dirtyFlags & 0x1000004dL) != 0) {

                        // read sharedData.sharedData.getValue().balaqty
                        sharedDataBalaqtyJavaLangObjectNullOneZero = java.lang.String.valueOf(sharedDataValue != null ? sharedDataValue.getBalaqty() : 0L);
                }
        }
        if ((dirtyFlags & 0x10000010L) != 0) {

                // safeUnbox turns a null Boolean into false, so filmCutLayout stays GONE until the
                // selection is explicitly true.
                boolean selectedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(selected);
                if ((dirtyFlags & 0x10000010L) != 0) {
                        if (selectedSafeUnbox) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                }

                // read selected ? View.VISIBLE : View.GONE
                selectedViewVISIBLEViewGONE = ((selectedSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // 0x1fffff82 covers the full-refresh bit, the theme bit 0x2 and every per-property bit
        // from 0x80 to 0x8000000, so the theme getters are skipped entirely when only shared data
        // or selection changed.
        if ((dirtyFlags & 0x1fffff82L) != 0) {

                // Each inner mask holds the bits whose change affects that getter. Each read mask
                // matches or contains the masks used to apply the value below, so every adapter
                // call sees a value read in this pass.
                if ((dirtyFlags & 0x10004002L) != 0) {

                        if (theme != null) {
                            // read theme.buttonTwoBgImg
                            buttonTwoBgImg = theme.getButtonTwoBgImg();
                        }
                }
                if ((dirtyFlags & 0x10001802L) != 0) {

                        if (theme != null) {
                            // read theme.textBgColor
                            textBgColor = theme.getTextBgColor();
                            // read theme.textRadius
                            textRadius = theme.getTextRadius();
                        }
                }
                if ((dirtyFlags & 0x10000402L) != 0) {

                        if (theme != null) {
                            // read theme.labelTextColor
                            labelTextColor = theme.getLabelTextColor();
                        }
                }
                if ((dirtyFlags & 0x18000002L) != 0) {

                        if (theme != null) {
                            // read theme.filmCutLockImg
                            filmCutLockImg = theme.getFilmCutLockImg();
                        }
                }
                if ((dirtyFlags & 0x10100002L) != 0) {

                        if (theme != null) {
                            // read theme.filmCutWLTextColor
                            filmCutWLTextColor = theme.getFilmCutWLTextColor();
                        }
                }
                if ((dirtyFlags & 0x15400002L) != 0) {

                        if (theme != null) {
                            // read theme.imageButtonBgPressedColor
                            imageButtonBgPressedColor = theme.getImageButtonBgPressedColor();
                        }
                }
                if ((dirtyFlags & 0x10002002L) != 0) {

                        if (theme != null) {
                            // read theme.textColor
                            textColor = theme.getTextColor();
                        }
                }
                if ((dirtyFlags & 0x10040002L) != 0) {

                        if (theme != null) {
                            // read theme.buttonTwoTextColor
                            buttonTwoTextColor = theme.getButtonTwoTextColor();
                        }
                }
                // Worked mask: 0x15c00002 is the union of the pressed-background mask 0x11c00002
                // and the image-button mask 0x15400002, since butRadius and buttonBgColor feed
                // both adapter calls.
                if ((dirtyFlags & 0x15c00002L) != 0) {

                        if (theme != null) {
                            // read theme.butRadius
                            butRadius = theme.getButRadius();
                            // read theme.buttonBgColor
                            buttonBgColor = theme.getButtonBgColor();
                        }
                }
                if ((dirtyFlags & 0x10000202L) != 0) {

                        if (theme != null) {
                            // read theme.viewBgColor
                            viewBgColor = theme.getViewBgColor();
                        }
                }
                if ((dirtyFlags & 0x10038002L) != 0) {

                        if (theme != null) {
                            // read theme.buttonTwoBgColor
                            buttonTwoBgColor = theme.getButtonTwoBgColor();
                            // read theme.buttonTwoRadius
                            buttonTwoRadius = theme.getButtonTwoRadius();
                            // read theme.buttonTwoBgPressedColor
                            buttonTwoBgPressedColor = theme.getButtonTwoBgPressedColor();
                        }
                }
                if ((dirtyFlags & 0x12000002L) != 0) {

                        if (theme != null) {
                            // read theme.butTextColor
                            butTextColor = theme.getButTextColor();
                        }
                }
                if ((dirtyFlags & 0x10200002L) != 0) {

                        if (theme != null) {
                            // read theme.buttonBgImg
                            buttonBgImg = theme.getButtonBgImg();
                        }
                }
                if ((dirtyFlags & 0x10000102L) != 0) {

                        if (theme != null) {
                            // read theme.filmCutNumberTextColor
                            filmCutNumberTextColor = theme.getFilmCutNumberTextColor();
                        }
                }
                if ((dirtyFlags & 0x10080002L) != 0) {

                        if (theme != null) {
                            // read theme.lineColor
                            lineColor = theme.getLineColor();
                        }
                }
                if ((dirtyFlags & 0x10000082L) != 0) {

                        if (theme != null) {
                            // read theme.themeColor
                            themeColor = theme.getThemeColor();
                        }
                }
                if ((dirtyFlags & 0x11c00002L) != 0) {

                        if (theme != null) {
                            // read theme.buttonBgPressedColor
                            buttonBgPressedColor = theme.getButtonBgPressedColor();
                        }
                }
        }
        // From here on, each adapter call runs only when its own mask intersects the snapshot;
        // values that are null because the theme is null are still passed on.
        if ((dirtyFlags & 0x10200002L) != 0) {

            BindingAdapters.setBackgroundImage(this.leftButton, buttonBgImg);
            BindingAdapters.setBackgroundImage(this.centerButton, buttonBgImg);
            BindingAdapters.setBackgroundImage(this.imageButton, buttonBgImg);
        }
        if ((dirtyFlags & 0x12000002L) != 0) {

            BindingAdapters.setTextColor(this.leftButton, butTextColor);
            BindingAdapters.setTextColor(this.centerButton, butTextColor);
        }
        // Example: fieldId 12 sets 0x800000, which is in 0x11c00002 but not in 0x15400002, so the
        // two text buttons get new pressed backgrounds while the imageButton background is left
        // unchanged.
        if ((dirtyFlags & 0x11c00002L) != 0) {

            BindingAdapters.setPressedBackground(this.leftButton, buttonBgColor, buttonBgPressedColor, butRadius);
            BindingAdapters.setPressedBackground(this.centerButton, buttonBgColor, buttonBgPressedColor, butRadius);
        }
        if ((dirtyFlags & 0x18000002L) != 0) {

            BindingAdapters.setImage(this.imageButton, filmCutLockImg);
        }
        if ((dirtyFlags & 0x15400002L) != 0) {

            BindingAdapters.setImageButtonBackground(this.imageButton, buttonBgColor, imageButtonBgPressedColor, butRadius);
        }
        if ((dirtyFlags & 0x10004002L) != 0) {

            BindingAdapters.setBackgroundImage(this.thirdButton, buttonTwoBgImg);
        }
        if ((dirtyFlags & 0x10040002L) != 0) {

            BindingAdapters.setTextColor(this.thirdButton, buttonTwoTextColor);
        }
        if ((dirtyFlags & 0x10038002L) != 0) {

            BindingAdapters.setPressedBackground(this.thirdButton, buttonTwoBgColor, buttonTwoBgPressedColor, buttonTwoRadius);
        }
        if ((dirtyFlags & 0x10002002L) != 0) {

            BindingAdapters.setTextColor(this.contentEdit, textColor);
            BindingAdapters.setTextColor(this.contentEditTwo, textColor);
        }
        if ((dirtyFlags & 0x10001802L) != 0) {

            BindingAdapters.setTextBackground(this.contentEdit, textBgColor, textRadius);
            BindingAdapters.setTextBackground(this.contentEditTwo, textBgColor, textRadius);
        }
        // The bar receives the view model only when bit 0x8 is set and the theme only when bit 0x2
        // is set.
        if ((dirtyFlags & 0x10000008L) != 0) {

                this.mboundView25.setSharedData(sharedData);
        }
        if ((dirtyFlags & 0x10000002L) != 0) {

                this.mboundView25.setTheme(theme);
        }
        // Tests the full-refresh bit alone, so the bar title is set from a string resource only on
        // invalidateAll.
        if ((dirtyFlags & 0x10000000L) != 0) {

                this.mboundView25.setTitle(getRoot().getResources().getString(R.string.str_custom_cut_title));
        }
        if ((dirtyFlags & 0x10000402L) != 0) {

            BindingAdapters.setTextColor(this.mboundView10, labelTextColor);
            BindingAdapters.setTextColor(this.mboundView12, labelTextColor);
            BindingAdapters.setTextColor(this.mboundView13, labelTextColor);
            BindingAdapters.setTextColor(this.mboundView14, labelTextColor);
            BindingAdapters.setTextColor(this.mboundView7, labelTextColor);
            BindingAdapters.setTextColor(this.mboundView9, labelTextColor);
        }
        if ((dirtyFlags & 0x10080002L) != 0) {

            BindingAdapters.setBackgroundColor(this.mboundView16, lineColor);
            BindingAdapters.setBackgroundColor(this.mboundView18, lineColor);
            BindingAdapters.setBackgroundColor(this.mboundView19, lineColor);
            BindingAdapters.setBackgroundColor(this.mboundView21, lineColor);
        }
        if ((dirtyFlags & 0x10100002L) != 0) {

            BindingAdapters.setTextColor(this.mboundView17, filmCutWLTextColor);
            BindingAdapters.setTextColor(this.mboundView20, filmCutWLTextColor);
        }
        if ((dirtyFlags & 0x10000102L) != 0) {

            BindingAdapters.setTextColor(this.mboundView2, filmCutNumberTextColor);
            BindingAdapters.setTextColor(this.mboundView4, filmCutNumberTextColor);
            BindingAdapters.setTextColor(this.titleText, filmCutNumberTextColor);
            BindingAdapters.setTextColor(this.infoText, filmCutNumberTextColor);
        }
        if ((dirtyFlags & 0x10000202L) != 0) {

            BindingAdapters.setBackgroundColor(this.mboundView6, viewBgColor);
        }
        if ((dirtyFlags & 0x10000082L) != 0) {

            BindingAdapters.setBackgroundColor(this.filmCutLayout, themeColor);
        }
        // Visibility depends on bit 0x10 alone, so a theme change leaves it as it was.
        if ((dirtyFlags & 0x10000010L) != 0) {

            this.filmCutLayout.setVisibility(selectedViewVISIBLEViewGONE);
        }
        // titleText shows the balance quantity and infoText shows the use quantity, both as the
        // decimal strings built above.
        if ((dirtyFlags & 0x1000004dL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, sharedDataBalaqtyJavaLangObjectNullOneZero);
        }
        if ((dirtyFlags & 0x1000002dL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoText, sharedDataUseqtyJavaLangObjectNullOneZero);
        }
        // Runs the included bar's pending bindings last, after it has been handed this pass's
        // values.
        executeBindingsOn(mboundView25);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
