/*
 * Keeps the film-cut screen's views in step with a SharedDataViewModel, an AppThemeBean, a
 * show-cut-count flag and a title. Setters and observer callbacks only OR bits into mDirtyFlags
 * under synchronized(this) and then request a rebind. executeBindings later takes those bits,
 * reads only the values they cover, and pushes them to the views through BindingAdapters and
 * TextViewBindingAdapter. The sharedData LiveData, its current SharedDataBean and the theme are
 * observed in slots 2, 0 and 1, so their changes come back through onFieldChange as more bits. The
 * included top bar receives the view model, theme and title, and its own bindings run at the end
 * of each pass.
 */
package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.SharedDataBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;

import binding.BindingAdapters;

/**
 * Binds the film-cut layout to a SharedDataViewModel, an AppThemeBean theme, a showCutCount flag and
 * a title. Changes are tracked as bits in mDirtyFlags, and executeBindings applies only the parts
 * whose bits are set.
 */
public class LayoutActivityFilmCutBindingImpl extends LayoutActivityFilmCutBinding {

    /**
     * Describes the one include: the view in slot 0 contains layout_bar_top, and that layout's
     * binding lands in slot 19 of the 30-slot array that mapBindings fills.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(30);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {19},
            new int[] {cn.obdavo.blecutter.R.layout.layout_bar_top});
        // These views have ids but no binding expressions, so mapBindings finds them by id and
        // puts them in slots 20 to 29, which the constructor hands to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.connectLayout, 20);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.printButton, 21);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.scanLayout, 22);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.editButton, 23);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.favoriteBox, 24);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.partImage, 25);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.statusText, 26);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.materialLayout, 27);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.imageButton, 28);
        sViewsWithIds.put(cn.obdavo.blecutter.R.id.moveButton, 29);
    }
    /**
     * Binding of the included top bar; executeBindings forwards viewModel, theme and title to it
     * and then runs its pending bindings.
     */
    @Nullable
    public final LayoutBarTopBinding mboundView19;
    /**
     * These are the root and the bound views that the base class has no field for. leftLabel and
     * rightLabel take the number text color, and sendButton takes the view background color.
     */
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView leftLabel;
    @NonNull
    public final TextView rightLabel;
    @NonNull
    public final LinearLayout sendButton;

    /**
     * Builds the 30-slot view array from root using the include and id tables, then delegates to
     * the array constructor.
     */
    public LayoutActivityFilmCutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    public LayoutActivityFilmCutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to its view type for the base class; 3 is the number of observed
        // slots: the SharedDataBean (0), the theme (1) and the sharedData LiveData (2).
        super(bindingComponent, root, 3
            , (Button) bindings[11]
            , (AppCompatButton) bindings[18]
            , (AppCompatButton) bindings[17]
            , (AppCompatButton) bindings[14]
            , (ImageButton) bindings[15]
            , (AppCompatButton) bindings[16]
            , (CheckBox) bindings[24]
            , (CheckBox) bindings[8]
            , (CheckBox) bindings[10]
            , (CheckBox) bindings[9]
            , (View) bindings[21]
            , (ImageButton) bindings[23]
            , (ImageButton) bindings[29]
            , (ImageButton) bindings[28]
            , (ImageView) bindings[25]
            , (LinearLayout) bindings[27]
            , (LinearLayout) bindings[20]
            , (LinearLayout) bindings[22]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[12]
            , (AppCompatButton) bindings[13]
            , (TextView) bindings[26]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            );
        // Bound views carry the binding tags that mapBindings used to locate them; those tags are
        // cleared here once the views are found.
        this.cutButton.setTag(null);
        this.scanCutButton.setTag(null);
        this.dividingButton.setTag(null);
        this.privacyButton.setTag(null);
        this.lockCutButton.setTag(null);
        this.frontCutButton.setTag(null);
        this.uvBox.setTag(null);
        this.mirrorBox.setTag(null);
        this.tailBox.setTag(null);
        this.mboundView19 = (LayoutBarTopBinding) bindings[19];
        // Registers the include as a child binding of this one.
        setContainedBinding(this.mboundView19);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.leftLabel = (TextView) bindings[2];
        this.leftLabel.setTag(null);
        this.rightLabel = (TextView) bindings[4];
        this.rightLabel.setTag(null);
        this.sendButton = (LinearLayout) bindings[6];
        this.sendButton.setTag(null);
        this.cutterRightBar.setTag(null);
        this.weightText.setTag(null);
        this.sizeText.setTag(null);
        this.angleButton.setTag(null);
        this.privacyText.setTag(null);
        this.useText.setTag(null);
        // Records this binding on the root view so it can later be looked up from the root.
        setRootTag(root);
        // Schedules the first full pass, so every bound view gets its value even if no setter is
        // ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        mboundView19.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView19.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (160 == variableId) {
            setViewModel((SharedDataViewModel) variable);
        }
        else if (52 == variableId) {
            setShowCutCount((Boolean) variable);
        }
        else if (179 == variableId) {
            setTheme((AppThemeBean) variable);
        }
        else if (182 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The view model itself is not observed, unlike the theme. Bit 0x8 is in the sharedData masks,
     * so the next pass calls getSharedData() again, moves the LiveData and bean registrations to
     * the new view model, refreshes both counts, and hands the top bar the new view model.
     */
    public void setViewModel(@Nullable SharedDataViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    @Override
    public void setShowCutCount(@Nullable Boolean ShowCutCount) {
        this.mShowCutCount = ShowCutCount;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    /**
     * Registers Theme in slot 1 before storing it, so later property changes on the bean reach
     * onAppThemeChanged. Bit 0x2 is in every theme mask, so a new theme re-reads every theme value
     * and is passed on to the top bar.
     */
    public void setTheme(@Nullable AppThemeBean Theme) {
        updateRegistration(1, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView19.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSharedDataChanged((SharedDataBean) object, fieldId);
            case 1 :
                return onAppThemeChanged((AppThemeBean) object, fieldId);
            case 2 :
                return onSharedDataLiveChanged((LiveData<?>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole bean changed and sets 0x1, which refreshes both counts. 187 sets
     * 0x40 and refreshes only the useqty text, and 1 sets 0x80 and refreshes only the balaqty
     * text. Any other id is ignored and returns false.
     */
    public final boolean onSharedDataChanged(SharedDataBean SharedData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 187) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * fieldId 0 means the whole theme changed and sets 0x2, which every theme mask includes. Each
     * other known id sets a single bit, so only that value is re-read and only its views are
     * re-applied. For example, id 83 sets 0x200, which matches only the 0x200202 checks, so just
     * filmCutNumberTextColor is read and the four number texts are recolored.
     */
    public final boolean onAppThemeChanged(AppThemeBean AppTheme, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 178) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 82) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * A new value posted to the sharedData LiveData sets 0x4, which is in the sharedData masks.
     * The next pass then reads the new bean, moves slot 0 to it and refreshes both counts.
     */
    public final boolean onSharedDataLiveChanged(LiveData<?> SharedDataLive, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass that applies only the parts whose dirty bits are set; every apply mask is
     * covered by the mask that read its value, so no view is set from a read that was skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock, so a setter or callback that runs during the
        // pass sets bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelSharedData = null;
        SharedDataBean viewModelSharedDataValue = null;
        String buttonBgColor = null;
        String buttonBgPressedColor = null;
        String buttonBgImg = null;
        String butTextColor = null;
        String butRadius = null;
        String filmCutLockImg = null;
        String checkBoxUnCheckedColor = null;
        String checkBoxCheckedColor = null;
        String checkBoxDisabledColor = null;
        String filmCutNumberTextColor = null;
        String viewBgColor = null;
        String labelTextColor = null;
        // Fields are copied to locals once, so the whole pass works from one consistent set of
        // inputs.
        SharedDataViewModel viewModel = this.mViewModel;
        Boolean showCutter = this.mShowCutCount;
        AppThemeBean theme = this.mTheme;
        String title = this.mTitle;
        String valueUseqty = null;
        String valueBalaqty = null;
        int booleanViewVISIBLEViewGONE = 0;
        String themeThemeColor = null;

        // 0x2000cd covers the view model, the LiveData, the bean, both count bits and the
        // full-rebind bit; any of these means the LiveData or bean may differ, so both are fetched
        // again.
        if ((dirtyFlags & 0x2000cdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.sharedData
                    viewModelSharedData = viewModel.getSharedData();
                }
            // Re-registers slot 2 with the current LiveData on each such pass, so the observer
            // follows a view-model switch; with no view model, null is registered.
            updateLiveDataRegistration(2, viewModelSharedData);

                if (viewModelSharedData != null) {
                    // read viewModel.sharedData.value
                    viewModelSharedDataValue = (SharedDataBean) viewModelSharedData.getValue();
                }
            // Observes the current bean in slot 0 so its property changes reach
            // onSharedDataChanged.
            updateRegistration(0, viewModelSharedDataValue);

            // With no bean the count shows "0"; if getUseqty() returns 12, the text becomes "12".
            if((dirtyFlags & 0x20004dL) != 0) {
                // read viewModel.sharedData.value.useqty
                valueUseqty = String.valueOf((viewModelSharedDataValue != null) ? viewModelSharedDataValue.getUseqty() : 0L);
            }
            if((dirtyFlags & 0x20008dL) != 0) {
                // read viewModel.sharedData.value.balaqty
                valueBalaqty = String.valueOf((viewModelSharedDataValue != null) ? viewModelSharedDataValue.getBalaqty() : 0L);
            }
        }
        // Null or false gives GONE and true gives VISIBLE; this runs on 0x10 or the full-rebind
        // bit.
        if (((dirtyFlags & 0x200010L) != 0)) {
                boolean showCutterUnboxed = ViewDataBinding.safeUnbox(showCutter);
                dirtyFlags |= showCutterUnboxed ? 0x800000L : 0x400000L;
                // read showCutter ? View.VISIBLE : View.GONE
                booleanViewVISIBLEViewGONE = showCutterUnboxed ? (View.VISIBLE) : (View.GONE);
        }
        // 0x3fff02 joins the theme bit, every theme property bit and the full-rebind bit. Each
        // sub-mask below then reads only its own values, and a null theme yields null for each of
        // them.
        if ((dirtyFlags & 0x3fff02L) != 0) {


                // The three check-box colors are read together because setCheckbox needs all of
                // them, even when only one changed.
                if ((dirtyFlags & 0x203802L) != 0) {

                        // read theme.checkBoxUnCheckedColor
                        checkBoxUnCheckedColor = (theme != null) ? theme.getCheckBoxUnCheckedColor() : null;
                        // read theme.checkBoxDisabledColor
                        checkBoxDisabledColor = (theme != null) ? theme.getCheckBoxDisabledColor() : null;
                        // read theme.checkBoxCheckedColor
                        checkBoxCheckedColor = (theme != null) ? theme.getCheckBoxCheckedColor() : null;
                }
                if ((dirtyFlags & 0x204002L) != 0) {

                        // read theme.labelTextColor
                        labelTextColor = (theme != null) ? theme.getLabelTextColor() : null;
                }
                if ((dirtyFlags & 0x300002L) != 0) {

                        // read theme.filmCutLockImg
                        filmCutLockImg = (theme != null) ? theme.getFilmCutLockImg() : null;
                }
                // Radius and both background colors are read together because every button
                // background call takes all three.
                if ((dirtyFlags & 0x270002L) != 0) {

                        // read theme.butRadius
                        butRadius = (theme != null) ? theme.getButRadius() : null;
                        // read theme.buttonBgColor
                        buttonBgColor = (theme != null) ? theme.getButtonBgColor() : null;
                        // read theme.buttonBgPressedColor
                        buttonBgPressedColor = (theme != null) ? theme.getButtonBgPressedColor() : null;
                }
                if ((dirtyFlags & 0x200402L) != 0) {

                        // read theme.viewBgColor
                        viewBgColor = (theme != null) ? theme.getViewBgColor() : null;
                }
                if ((dirtyFlags & 0x280002L) != 0) {

                        // read theme.butTextColor
                        butTextColor = (theme != null) ? theme.getButTextColor() : null;
                }
                if ((dirtyFlags & 0x208002L) != 0) {

                        // read theme.buttonBgImg
                        buttonBgImg = (theme != null) ? theme.getButtonBgImg() : null;
                }
                if ((dirtyFlags & 0x200202L) != 0) {

                        // read theme.filmCutNumberTextColor
                        filmCutNumberTextColor = (theme != null) ? theme.getFilmCutNumberTextColor() : null;
                }
                if ((dirtyFlags & 0x200102L) != 0) {

                        // read theme.themeColor
                        themeThemeColor = (theme != null) ? theme.getThemeColor() : null;
                }
        }
        // themeColor fills cutButton and the right bar background and colors privacyText.
        if ((dirtyFlags & 0x200102L) != 0) {

            BindingAdapters.setBackgroundColor(this.cutButton, themeThemeColor);
            BindingAdapters.setBackgroundColor(this.cutterRightBar, themeThemeColor);
            BindingAdapters.setColor(this.privacyText, themeThemeColor);
        }
        if ((dirtyFlags & 0x208002L) != 0) {

            BindingAdapters.setBackgroundImage(this.scanCutButton, buttonBgImg);
            BindingAdapters.setBackgroundImage(this.dividingButton, buttonBgImg);
            BindingAdapters.setBackgroundImage(this.privacyButton, buttonBgImg);
            BindingAdapters.setBackgroundImage(this.lockCutButton, buttonBgImg);
            BindingAdapters.setBackgroundImage(this.frontCutButton, buttonBgImg);
            BindingAdapters.setBackgroundImage(this.angleButton, buttonBgImg);
        }
        if ((dirtyFlags & 0x280002L) != 0) {

            BindingAdapters.setColor(this.scanCutButton, butTextColor);
            BindingAdapters.setColor(this.dividingButton, butTextColor);
            BindingAdapters.setColor(this.privacyButton, butTextColor);
            BindingAdapters.setColor(this.frontCutButton, butTextColor);
            BindingAdapters.setColor(this.angleButton, butTextColor);
        }
        // lockCutButton goes through the image-button variant and the other five through the
        // button variant, all with the same three shape values.
        if ((dirtyFlags & 0x270002L) != 0) {

            BindingAdapters.setButtonbackground(this.scanCutButton, buttonBgColor, buttonBgPressedColor, butRadius);
            BindingAdapters.setButtonbackground(this.dividingButton, buttonBgColor, buttonBgPressedColor, butRadius);
            BindingAdapters.setButtonbackground(this.privacyButton, buttonBgColor, buttonBgPressedColor, butRadius);
            BindingAdapters.setImagebuttonbackground(this.lockCutButton, buttonBgColor, buttonBgPressedColor, butRadius);
            BindingAdapters.setButtonbackground(this.frontCutButton, buttonBgColor, buttonBgPressedColor, butRadius);
            BindingAdapters.setButtonbackground(this.angleButton, buttonBgColor, buttonBgPressedColor, butRadius);
        }
        if ((dirtyFlags & 0x300002L) != 0) {

            BindingAdapters.setImageSource(this.lockCutButton, filmCutLockImg);
        }
        // The unchecked color is applied twice: once here as a plain color, and again with the
        // other two in setCheckbox below, whose mask also includes 0x2000.
        if ((dirtyFlags & 0x202002L) != 0) {

            BindingAdapters.setColor(this.uvBox, checkBoxUnCheckedColor);
            BindingAdapters.setColor(this.mirrorBox, checkBoxUnCheckedColor);
            BindingAdapters.setColor(this.tailBox, checkBoxUnCheckedColor);
        }
        if ((dirtyFlags & 0x203802L) != 0) {

            BindingAdapters.setCheckbox(this.uvBox, checkBoxCheckedColor, checkBoxUnCheckedColor, checkBoxDisabledColor);
            BindingAdapters.setCheckbox(this.mirrorBox, checkBoxCheckedColor, checkBoxUnCheckedColor, checkBoxDisabledColor);
            BindingAdapters.setCheckbox(this.tailBox, checkBoxCheckedColor, checkBoxUnCheckedColor, checkBoxDisabledColor);
        }
        // The top bar gets each input only under its own bit or a full rebind, so unchanged inputs
        // are not pushed to it again.
        if ((dirtyFlags & 0x200008L) != 0) {

            this.mboundView19.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x200002L) != 0) {

            this.mboundView19.setTheme(theme);
        }
        if ((dirtyFlags & 0x200020L) != 0) {

            this.mboundView19.setTitle(title);
        }
        if ((dirtyFlags & 0x200202L) != 0) {

            BindingAdapters.setColor(this.leftLabel, filmCutNumberTextColor);
            BindingAdapters.setColor(this.rightLabel, filmCutNumberTextColor);
            BindingAdapters.setColor(this.weightText, filmCutNumberTextColor);
            BindingAdapters.setColor(this.useText, filmCutNumberTextColor);
        }
        if ((dirtyFlags & 0x200402L) != 0) {

            BindingAdapters.setBackgroundColor(this.sendButton, viewBgColor);
        }
        // Visibility comes from the value worked out in the showCutter block above, which runs
        // under this same mask.
        if ((dirtyFlags & 0x200010L) != 0) {

            this.cutterRightBar.setVisibility(booleanViewVISIBLEViewGONE);
        }
        // weightText shows balaqty and useText shows useqty; both are colored from
        // filmCutNumberTextColor above.
        if ((dirtyFlags & 0x20008dL) != 0) {

            TextViewBindingAdapter.setText(this.weightText, valueBalaqty);
        }
        if ((dirtyFlags & 0x204002L) != 0) {

            BindingAdapters.setColor(this.sizeText, labelTextColor);
        }
        if ((dirtyFlags & 0x20004dL) != 0) {

            TextViewBindingAdapter.setText(this.useText, valueUseqty);
        }
        // Runs the top bar's pending bindings right away, after its inputs were set above.
        executeBindingsOn(mboundView19);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.sharedData.value
        flag 1 (0x2L): theme
        flag 2 (0x4L): viewModel.sharedData
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): showCutter
        flag 5 (0x20L): title
        flag 6 (0x40L): viewModel.sharedData.value.useqty
        flag 7 (0x80L): viewModel.sharedData.value.balaqty
        flag 8 (0x100L): theme.themeColor
        flag 9 (0x200L): theme.filmCutNumberTextColor
        flag 10 (0x400L): theme.viewBgColor
        flags 11-12 (0x800L, 0x1000L): theme.checkBoxCheckedColor, theme.checkBoxDisabledColor
        flag 13 (0x2000L): theme.checkBoxUnCheckedColor
        flag 14 (0x4000L): theme.labelTextColor
        flag 15 (0x8000L): theme.buttonBgImg
        flags 16-18 (0x10000L-0x40000L): theme.buttonBgColor, theme.buttonBgPressedColor, theme.butRadius
        flag 19 (0x80000L): theme.butTextColor
        flag 20 (0x100000L): theme.filmCutLockImg
        flag 21 (0x200000L): all
        flags 22-23 (0x400000L, 0x800000L): showCutter false / true
    flag mapping end*/
}
