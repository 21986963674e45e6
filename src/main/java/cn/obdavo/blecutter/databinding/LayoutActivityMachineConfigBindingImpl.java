/*
 * Binds an AppThemeBean and a SharedDataViewModel onto the machine configuration layout. It
 * restyles the panels, buttons, edit fields, switches and text there, and it feeds an included top
 * bar. The constructors turn the inflated tree into a 130-slot array, keep the views this class
 * declares and pass the rest to the superclass. Setters and theme property callbacks record what
 * changed as bits in mDirtyFlags and ask for a rebind. executeBindings later swaps those bits out,
 * calls only the theme getters the bits require and pushes the values through BindingAdapters,
 * ending by running the top bar's own pending bindings.
 */
package cn.obdavo.blecutter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.ui.activity.setting.view.BladeForceView;
import cn.obdavo.blecutter.view.TextChangedEditText;

import binding.BindingAdapters;

/**
 * mDirtyFlags holds one bit per input. 0x1 marks a new theme object or a whole-bean change, and
 * 0x2 marks the view model. 0x4 through 0x800000 each mark one theme property id reported to
 * onChangeTheme, and 0x1000000 marks a full invalidation. Each block in executeBindings tests a
 * mask built from 0x1, 0x1000000 and the bits of the properties it uses. So a new theme or
 * invalidateAll redraws every themed view, while one property change redraws only its own views.
 */
public class LayoutActivityMachineConfigBindingImpl extends LayoutActivityMachineConfigBinding   {

    /**
     * Describes the one include inside the root view, slot 0. Its layout is layout_bar_top, and
     * its binding object goes into slot 119 of the array built by mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views found by their id rather than by a tag and places them in slots 120 to 129.
     * These slots follow the tagged views in 0 to 118 and the include in 119. Several of these
     * views, such as heatTransferButton, featureExtraLayout, floatLayout and configTextD, still
     * receive theme values in executeBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 130 here must equal the slot count passed to mapBindings in the first constructor,
        // and every slot index read in the second constructor has to stay below it.
        sIncludes = new ViewDataBinding.IncludedLayouts(130);
        sIncludes.setIncludes(0, 
            new String[] {"layout_bar_top"},
            new int[] {119},
            new int[] {R.layout.layout_bar_top});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mc_clearPrivacyAngleButton, 120);
        sViewsWithIds.put(R.id.mc_holeForceSlider, 121);
        sViewsWithIds.put(R.id.mc_holeSpeedSlider, 122);
        sViewsWithIds.put(R.id.mc_printTypeSpinner, 123);
        sViewsWithIds.put(R.id.mc_sectionLayoutC, 124);
        sViewsWithIds.put(R.id.mc_floatLayout, 125);
        sViewsWithIds.put(R.id.mc_featureExtraLayout, 126);
        sViewsWithIds.put(R.id.mc_configTextD, 127);
        sViewsWithIds.put(R.id.mc_infoTextA, 128);
        sViewsWithIds.put(R.id.mc_heatTransferButton, 129);
    }

    /**
     * TextViews this class declares itself, each filled from a fixed slot in the second
     * constructor and recoloured in executeBindings. valueTextA to valueTextE, captionTextA,
     * captionTextC and captionTextE through captionTextJ take the theme colour. All the others
     * take the config item text colour.
     */
    @NonNull
    public final android.widget.TextView topLabelText;
    @NonNull
    public final android.widget.TextView itemTextA;
    @NonNull
    public final android.widget.TextView itemTextB;
    @NonNull
    public final android.widget.TextView itemTextC;
    @NonNull
    public final android.widget.TextView itemTextD;
    @NonNull
    public final android.widget.TextView itemTextE;
    @NonNull
    public final android.widget.TextView labelTextA;
    @NonNull
    public final android.widget.TextView labelTextB;
    @NonNull
    public final android.widget.TextView valueTextA;
    @NonNull
    public final android.widget.TextView valueTextB;
    @NonNull
    public final android.widget.TextView valueTextC;
    @NonNull
    public final android.widget.TextView valueTextD;
    @NonNull
    public final android.widget.TextView valueTextE;
    @NonNull
    public final android.widget.TextView captionTextA;
    @NonNull
    public final android.widget.TextView captionTextB;
    @NonNull
    public final android.widget.TextView captionTextC;
    @NonNull
    public final android.widget.TextView captionTextD;
    @NonNull
    public final android.widget.TextView captionTextE;
    @NonNull
    public final android.widget.TextView captionTextF;
    @NonNull
    public final android.widget.TextView captionTextG;
    @NonNull
    public final android.widget.TextView captionTextH;
    @NonNull
    public final android.widget.TextView captionTextI;
    @NonNull
    public final android.widget.TextView itemTextF;
    @NonNull
    public final android.widget.TextView captionTextJ;
    @NonNull
    public final android.widget.TextView valueTextF;
    @NonNull
    public final android.widget.TextView itemTextG;
    @NonNull
    public final android.widget.TextView itemTextH;
    @NonNull
    public final android.widget.TextView valueTextG;
    @NonNull
    public final android.widget.TextView valueTextH;
    @NonNull
    public final android.widget.TextView valueTextI;
    @NonNull
    public final android.widget.TextView valueTextJ;
    @NonNull
    public final android.widget.TextView valueTextK;
    @NonNull
    public final android.widget.TextView valueTextL;
    @NonNull
    public final android.widget.TextView valueTextM;
    // views
    @NonNull
    public final android.widget.LinearLayout itemLayoutA;
    /**
     * Item row layouts which, like itemLayoutA, receive the config item background colour through
     * setBottomSheetStyle whenever bit 0x8, 0x1 or 0x1000000 is set.
     */
    @NonNull
    public final android.widget.LinearLayout itemLayoutB;
    @NonNull
    public final android.widget.LinearLayout itemLayoutC;
    @NonNull
    public final android.widget.LinearLayout itemLayoutD;
    @NonNull
    public final android.widget.LinearLayout itemLayoutE;
    @NonNull
    public final android.widget.LinearLayout itemLayoutF;
    @NonNull
    public final android.widget.LinearLayout itemLayoutG;
    /**
     * Slot 0 is the root of the layout and the parent of the included bar. It is the only view
     * painted with viewBgColor, under mask 0x1000005.
     */
    @NonNull
    public final android.widget.LinearLayout sectionRootLayout;
    @NonNull
    public final android.widget.LinearLayout sectionTopLayout;
    /**
     * Plain Views that setBottomSheetStyle paints with the theme colour under mask 0x1000101, so a
     * change to property id 178 (bit 0x100) repaints all sixteen.
     */
    @NonNull
    public final android.view.View dividerA;
    @NonNull
    public final android.view.View dividerB;
    @NonNull
    public final android.view.View dividerC;
    @NonNull
    public final android.view.View dividerD;
    @NonNull
    public final android.view.View dividerE;
    @NonNull
    public final android.view.View dividerF;
    @NonNull
    public final android.view.View dividerG;
    @NonNull
    public final android.view.View dividerH;
    @NonNull
    public final android.view.View dividerI;
    @NonNull
    public final android.view.View dividerJ;
    @NonNull
    public final android.view.View dividerK;
    @NonNull
    public final android.view.View dividerL;
    @NonNull
    public final android.view.View dividerM;
    @NonNull
    public final android.view.View dividerN;
    @NonNull
    public final android.view.View dividerO;
    @NonNull
    public final android.view.View dividerP;
    // Objects
    @Nullable
    public final cn.obdavo.blecutter.databinding.LayoutBarTopBinding barTopBinding;

    /**
     * Walks root with mapBindings, using the include and id tables above, to fill the 130-slot
     * array, then hands that array to the constructor below.
     */
    public LayoutActivityMachineConfigBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 130, sIncludes, sViewsWithIds));
    }
    public LayoutActivityMachineConfigBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local field slots, and only slot 0 is ever used, by
        // setTheme through updateRegistration. The superclass takes its views by position. Any
        // change to the layout's slot numbering must therefore keep these casts and the parameter
        // order of LayoutActivityMachineConfigBinding in step.
        super(bindingComponent, root, 1
            , (BladeForceView) bindings[121]
            , (BladeForceView) bindings[122]
            , (LinearLayout) bindings[49]
            , (ImageButton) bindings[65]
            , (ImageButton) bindings[51]
            , (AppCompatButton) bindings[85]
            , (AppCompatButton) bindings[81]
            , (AppCompatButton) bindings[118]
            , (AppCompatButton) bindings[77]
            , (ImageButton) bindings[36]
            , (ImageButton) bindings[19]
            , (AppCompatButton) bindings[91]
            , (AppCompatButton) bindings[105]
            , (AppCompatButton) bindings[108]
            , (ImageButton) bindings[16]
            , (ImageButton) bindings[3]
            , (AppCompatButton) bindings[129]
            , (AppCompatButton) bindings[96]
            , (TextChangedEditText) bindings[88]
            , (AppCompatEditText) bindings[48]
            , (AppCompatEditText) bindings[39]
            , (AppCompatEditText) bindings[45]
            , (AppCompatEditText) bindings[42]
            , (AppCompatButton) bindings[26]
            , (AppCompatButton) bindings[28]
            , (AppCompatButton) bindings[30]
            , (AppCompatButton) bindings[32]
            , (AppCompatButton) bindings[34]
            , (AppCompatButton) bindings[57]
            , (AppCompatButton) bindings[59]
            , (AppCompatButton) bindings[61]
            , (AppCompatButton) bindings[63]
            , (AppCompatButton) bindings[9]
            , (AppCompatButton) bindings[11]
            , (AppCompatButton) bindings[120]
            , (AppCompatButton) bindings[14]
            , (LinearLayout) bindings[86]
            , (LinearLayout) bindings[93]
            , (LinearLayout) bindings[97]
            , (LinearLayout) bindings[100]
            , (LinearLayout) bindings[46]
            , (LinearLayout) bindings[37]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[43]
            , (LinearLayout) bindings[126]
            , (LinearLayout) bindings[115]
            , (LinearLayout) bindings[112]
            , (LinearLayout) bindings[106]
            , (LinearLayout) bindings[40]
            , (LinearLayout) bindings[124]
            , (RelativeLayout) bindings[125]
            , (AppCompatSpinner) bindings[123]
            , (SwitchCompat) bindings[95]
            , (SwitchCompat) bindings[68]
            , (SwitchCompat) bindings[92]
            , (SwitchCompat) bindings[83]
            , (SwitchCompat) bindings[71]
            , (SwitchCompat) bindings[114]
            , (SwitchCompat) bindings[78]
            , (SwitchCompat) bindings[74]
            , (SwitchCompat) bindings[111]
            , (SwitchCompat) bindings[117]
            , (SwitchCompat) bindings[99]
            , (SwitchCompat) bindings[102]
            , (TextView) bindings[90]
            , (TextView) bindings[47]
            , (TextView) bindings[38]
            , (TextView) bindings[127]
            , (TextView) bindings[128]
            , (TextView) bindings[41]
            );
        // Clears the tag each view carried from the layout, which mapBindings used to place it in
        // the array. Superclass fields are cleared first, then the fields declared in this class
        // are assigned and cleared below.
        this.itemBgViewA.setTag(null);
        this.speedUpButton.setTag(null);
        this.speedDownButton.setTag(null);
        this.materialButton.setTag(null);
        this.resetCountButton.setTag(null);
        this.printConfigButton.setTag(null);
        this.setBlButton.setTag(null);
        this.pressureUpButton.setTag(null);
        this.pressureDownButton.setTag(null);
        this.toolNoseButton.setTag(null);
        this.testButton.setTag(null);
        this.heatTransferButton.setTag(null);
        this.brightnessUpButton.setTag(null);
        this.brightnessDownButton.setTag(null);
        this.updatePrivacyAngleButton.setTag(null);
        this.standardValueEdit.setTag(null);
        this.cutPressureEdit.setTag(null);
        this.toolNoseEdit.setTag(null);
        this.holeToolNoseEdit.setTag(null);
        this.holeBladeForceEdit.setTag(null);
        this.speedGear1.setTag(null);
        this.speedGear2.setTag(null);
        this.speedGear3.setTag(null);
        this.speedGear4.setTag(null);
        this.pressureGear1.setTag(null);
        this.pressureGear2.setTag(null);
        this.pressureGear3.setTag(null);
        this.pressureGear4.setTag(null);
        this.pressureGear5.setTag(null);
        this.brightnessGear1.setTag(null);
        this.brightnessGear2.setTag(null);
        this.brightnessGear3.setTag(null);
        this.floatLayout.setTag(null);
        this.brightnessLayout.setTag(null);
        this.netSpeechLayout.setTag(null);
        this.licenseSettingLayout.setTag(null);
        this.toolNoseLayout.setTag(null);
        this.heatTransferLayout.setTag(null);
        this.heatTransferOptionLayout.setTag(null);
        this.licenseLayout.setTag(null);
        this.noLicenseLayout.setTag(null);
        this.featureLayout.setTag(null);
        this.featureExtraLayout.setTag(null);
        this.privacyAngleLayout.setTag(null);
        // Only the fields declared in this class are assigned here. The superclass constructor
        // already set the others from the same array.
        this.itemLayoutA = (android.widget.LinearLayout) bindings[103];
        this.itemLayoutA.setTag(null);
        this.itemLayoutB = (android.widget.LinearLayout) bindings[109];
        this.itemLayoutB.setTag(null);
        this.itemLayoutC = (android.widget.LinearLayout) bindings[66];
        this.itemLayoutC.setTag(null);
        this.itemLayoutD = (android.widget.LinearLayout) bindings[69];
        this.itemLayoutD.setTag(null);
        this.itemLayoutE = (android.widget.LinearLayout) bindings[72];
        this.itemLayoutE.setTag(null);
        this.itemLayoutF = (android.widget.LinearLayout) bindings[75];
        this.itemLayoutF.setTag(null);
        this.itemLayoutG = (android.widget.LinearLayout) bindings[79];
        this.itemLayoutG.setTag(null);
        this.sectionRootLayout = (android.widget.LinearLayout) bindings[0];
        this.sectionRootLayout.setTag(null);
        this.sectionTopLayout = (android.widget.LinearLayout) bindings[1];
        this.sectionTopLayout.setTag(null);
        this.dividerA = (android.view.View) bindings[10];
        this.dividerA.setTag(null);
        this.dividerB = (android.view.View) bindings[12];
        this.dividerB.setTag(null);
        this.dividerC = (android.view.View) bindings[13];
        this.dividerC.setTag(null);
        this.dividerD = (android.view.View) bindings[15];
        this.dividerD.setTag(null);
        this.dividerE = (android.view.View) bindings[25];
        this.dividerE.setTag(null);
        this.dividerF = (android.view.View) bindings[27];
        this.dividerF.setTag(null);
        this.dividerG = (android.view.View) bindings[29];
        this.dividerG.setTag(null);
        this.dividerH = (android.view.View) bindings[31];
        this.dividerH.setTag(null);
        this.dividerI = (android.view.View) bindings[33];
        this.dividerI.setTag(null);
        this.dividerJ = (android.view.View) bindings[35];
        this.dividerJ.setTag(null);
        this.dividerK = (android.view.View) bindings[56];
        this.dividerK.setTag(null);
        this.dividerL = (android.view.View) bindings[58];
        this.dividerL.setTag(null);
        this.dividerM = (android.view.View) bindings[60];
        this.dividerM.setTag(null);
        this.dividerN = (android.view.View) bindings[62];
        this.dividerN.setTag(null);
        this.dividerO = (android.view.View) bindings[64];
        this.dividerO.setTag(null);
        this.dividerP = (android.view.View) bindings[8];
        this.dividerP.setTag(null);
        this.topLabelText = (android.widget.TextView) bindings[101];
        this.topLabelText.setTag(null);
        this.itemTextA = (android.widget.TextView) bindings[104];
        this.itemTextA.setTag(null);
        this.itemTextB = (android.widget.TextView) bindings[107];
        this.itemTextB.setTag(null);
        this.itemTextC = (android.widget.TextView) bindings[110];
        this.itemTextC.setTag(null);
        this.itemTextD = (android.widget.TextView) bindings[113];
        this.itemTextD.setTag(null);
        this.itemTextE = (android.widget.TextView) bindings[116];
        this.itemTextE.setTag(null);
        this.labelTextA = (android.widget.TextView) bindings[18];
        this.labelTextA.setTag(null);
        this.labelTextB = (android.widget.TextView) bindings[2];
        this.labelTextB.setTag(null);
        this.valueTextA = (android.widget.TextView) bindings[20];
        this.valueTextA.setTag(null);
        this.valueTextB = (android.widget.TextView) bindings[21];
        this.valueTextB.setTag(null);
        this.valueTextC = (android.widget.TextView) bindings[22];
        this.valueTextC.setTag(null);
        this.valueTextD = (android.widget.TextView) bindings[23];
        this.valueTextD.setTag(null);
        this.valueTextE = (android.widget.TextView) bindings[24];
        this.valueTextE.setTag(null);
        this.captionTextA = (android.widget.TextView) bindings[4];
        this.captionTextA.setTag(null);
        this.captionTextB = (android.widget.TextView) bindings[44];
        this.captionTextB.setTag(null);
        this.captionTextC = (android.widget.TextView) bindings[5];
        this.captionTextC.setTag(null);
        this.captionTextD = (android.widget.TextView) bindings[50];
        this.captionTextD.setTag(null);
        this.captionTextE = (android.widget.TextView) bindings[52];
        this.captionTextE.setTag(null);
        this.captionTextF = (android.widget.TextView) bindings[53];
        this.captionTextF.setTag(null);
        this.captionTextG = (android.widget.TextView) bindings[54];
        this.captionTextG.setTag(null);
        this.captionTextH = (android.widget.TextView) bindings[55];
        this.captionTextH.setTag(null);
        this.captionTextI = (android.widget.TextView) bindings[6];
        this.captionTextI.setTag(null);
        this.itemTextF = (android.widget.TextView) bindings[67];
        this.itemTextF.setTag(null);
        this.captionTextJ = (android.widget.TextView) bindings[7];
        this.captionTextJ.setTag(null);
        this.valueTextF = (android.widget.TextView) bindings[70];
        this.valueTextF.setTag(null);
        this.itemTextG = (android.widget.TextView) bindings[73];
        this.itemTextG.setTag(null);
        this.itemTextH = (android.widget.TextView) bindings[76];
        this.itemTextH.setTag(null);
        this.valueTextG = (android.widget.TextView) bindings[80];
        this.valueTextG.setTag(null);
        this.valueTextH = (android.widget.TextView) bindings[82];
        this.valueTextH.setTag(null);
        this.valueTextI = (android.widget.TextView) bindings[84];
        this.valueTextI.setTag(null);
        this.valueTextJ = (android.widget.TextView) bindings[87];
        this.valueTextJ.setTag(null);
        this.valueTextK = (android.widget.TextView) bindings[89];
        this.valueTextK.setTag(null);
        this.valueTextL = (android.widget.TextView) bindings[94];
        this.valueTextL.setTag(null);
        this.valueTextM = (android.widget.TextView) bindings[98];
        this.valueTextM.setTag(null);
        this.powerSwitch.setTag(null);
        this.etLockSwitch.setTag(null);
        this.materialSwitch.setTag(null);
        this.mirroringSwitch.setTag(null);
        this.directSwitch.setTag(null);
        this.cutNumberSwitch.setTag(null);
        this.angleSwitch.setTag(null);
        this.speechSwitch.setTag(null);
        this.uvFilmSwitch.setTag(null);
        this.leftRightSwitch.setTag(null);
        this.privacyPolicySwitch.setTag(null);
        this.switchL.setTag(null);
        this.cutNumberText.setTag(null);
        this.privacyAngleTimeText.setTag(null);
        this.privacyAngleTimeLabel.setTag(null);
        this.configTextD.setTag(null);
        // Slot 119 holds the binding mapBindings created for the included top bar.
        // setContainedBinding links it to this binding so that its rebind requests go through this
        // one. Its own bindings then run from executeBindingsOn at the end of each pass here.
        this.barTopBinding = (cn.obdavo.blecutter.databinding.LayoutBarTopBinding) bindings[119];
        setContainedBinding(this.barTopBinding);
        // setRootTag lets the root view be mapped back to this binding. invalidateAll then
        // replaces the all-ones initial value of mDirtyFlags with bit 0x1000000, so the first pass
        // styles every view and sets the bar title.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x1000000 is needed because every mask in executeBindings includes it, so a
                // full pass still runs each block. The title block, whose mask is 0x1000000 alone,
                // runs only after this call.
                mDirtyFlags = 0x1000000L;
        }
        // The bar is invalidated as well so the include is redrawn with the rest of the screen.
        // requestRebind then asks for executeBindings to run rather than running it here.
        barTopBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work is either bits that executeBindings has not yet consumed or unbound changes
        // in the bar, and the bar is queried outside this lock.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (barTopBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 160 and 179 are the same ids the setters report through notifyPropertyChanged. Any other
        // id returns false and leaves both fields unchanged. A value of the wrong type for a known
        // id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (160 == variableId) {
            setViewModel((SharedDataViewModel) variable);
        }
        else if (179 == variableId) {
            setTheme((AppThemeBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SharedDataViewModel ViewModel) {
        // The view model is stored but not registered for change callbacks, so changes inside it
        // set no bit here; only calling this setter again does. Bit 0x2 is outside the 0x1fffffd
        // mask, so a pass caused by this setter alone calls no theme getter and runs just the
        // block that hands viewModel to the bar.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(160);
        super.requestRebind();
    }
    @Override
    public void setTheme(@Nullable AppThemeBean Theme) {
        // updateRegistration puts the bean in local slot 0 in place of any earlier one, so its
        // property changes arrive through onFieldChange with id 0. Bit 0x1 is part of every theme
        // mask, so a new theme reapplies all values. With a null theme, every getter is skipped
        // and the adapters receive null.
        updateRegistration(0, Theme);
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included bar binding uses the same lifecycle owner as this
        // screen.
        super.setLifecycleOwner(lifecycleOwner);
        barTopBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other local id returns false, which tells the
        // framework that nothing here needs rebinding.
        switch (localFieldId) {
            case 0 :
                return onChangeTheme((AppThemeBean) object, fieldId);
        }
        return false;
    }
    // Marks the dirty bit that belongs to the changed theme property id.
    public final boolean onChangeTheme(AppThemeBean Theme, int fieldId) {
        // fieldId 0 means the whole bean changed, so it sets the same bit as setTheme and every
        // theme block reruns. Each other listed id sets one bit tested by the block that reads
        // that property. An id not listed here sets nothing and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 189) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 47) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 92) {
            // Ids 92 and 94 set bits 0x40 and 0x80. Both feed mask 0x10000c1, so either one
            // rereads imageButtonBgColor and imageButtonRadius together and restyles all six plus
            // and minus buttons.
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 94) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 178) {
            // Example: id 178 sets 0x100. In the next pass, 0x100 & 0x1000101 is nonzero, so
            // themeColor is read and only the dividers and the value and caption texts that use it
            // are repainted. Every other block's mask misses 0x100.
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 43) {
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
            // Ids 175 and 177 set bits 0x800 and 0x1000, which both feed mask 0x1001801. Either
            // one rereads textBgColor and textRadius together and restyles all five edit fields.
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
        else if (fieldId == 180) {
            // Ids 180, 181, 184 and 185 set bits 0x2000 to 0x10000, which together form the
            // 0x1e000 part of the switch mask 0x101e001.
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 184) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 185) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 45) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 11) {
            // Id 11 sets bit 0x80000, which drives only the background image of printConfigButton
            // and updatePrivacyAngleButton.
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        else if (fieldId == 10) {
            // Ids 10, 12 and 8 set 0x100000, 0x200000 and 0x400000, the three bits of mask
            // 0x1700001 for the corner shape of the two general buttons. Id 9 below sets 0x800000
            // for their text colour.
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x200000L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x400000L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x800000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and zeroes the bits under the lock. A setter or property change that lands while
        // this pass runs then sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mViewModel and mTheme are read once, outside the lock, and the same objects are used for
        // the whole pass.
        cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel = mViewModel;
        cn.obdavo.blecutter.data.bean.AppThemeBean theme = mTheme;
        // Every value starts null and is set only when its guard matches and theme is non-null.
        // Each read guard below uses the same mask as the write block that consumes it, so a value
        // skipped by its mask is never written. With a null theme, however, the write blocks still
        // run and pass null.
        java.lang.String themeGetTextBgColor = null;
        java.lang.String themeGetTextRadius = null;
        java.lang.String themeGetTrackUncheckColor = null;
        java.lang.String themeGetThumbUncheckColor = null;
        java.lang.String themeGetThumbCheckColor = null;
        java.lang.String themeGetTrackCheckColor = null;
        java.lang.String themeGetConfigAddImg = null;
        java.lang.String themeGetButRadius = null;
        java.lang.String themeGetButtonBgColor = null;
        java.lang.String themeGetButtonBgPressedColor = null;
        java.lang.String themeGetViewBgColor = null;
        java.lang.String themeGetButtonBgImg = null;
        java.lang.String themeGetImageButtonBgColor = null;
        java.lang.String themeGetImageButtonRadius = null;
        java.lang.String themeGetConfigSubtractImg = null;
        java.lang.String themeGetTextColor = null;
        java.lang.String themeGetConfigItemBgColor = null;
        java.lang.String themeGetConfigItemButBgColor = null;
        java.lang.String themeGetButTextColor = null;
        java.lang.String themeGetConfigGearUselImg = null;
        java.lang.String themeGetConfigItemButTextColor = null;
        java.lang.String themeGetConfigItemTextColor = null;
        java.lang.String themeGetThemeColor = null;

        // 0x1fffffd covers every bit up to 0x1000000 except 0x2. Example: dirtyFlags 0x2 gives 0x2
        // & 0x1fffffd = 0, so no getter runs, and of the later blocks only 0x1000002 matches.
        if ((dirtyFlags & 0x1fffffdL) != 0) {
            if ((dirtyFlags & 0x1001801L) != 0 && theme != null) {
                // read theme.textBgColor
                themeGetTextBgColor = theme.getTextBgColor();
                // read theme.textRadius
                themeGetTextRadius = theme.getTextRadius();
            }
            // All four colours are reread when any one of their bits is set, because
            // setSwitchStyle always takes the four together.
            if ((dirtyFlags & 0x101e001L) != 0 && theme != null) {
                // read theme.trackUncheckColor
                themeGetTrackUncheckColor = theme.getTrackUncheckColor();
                // read theme.thumbUncheckColor
                themeGetThumbUncheckColor = theme.getThumbUncheckColor();
                // read theme.thumbCheckColor
                themeGetThumbCheckColor = theme.getThumbCheckColor();
                // read theme.trackCheckColor
                themeGetTrackCheckColor = theme.getTrackCheckColor();
            }
            if ((dirtyFlags & 0x1000201L) != 0 && theme != null) {
                // read theme.configAddImg
                themeGetConfigAddImg = theme.getConfigAddImg();
            }
            // The three shape values are read as one group because setShapeSsolidCorner needs all
            // three, so a change to any one of ids 10, 12 or 8 rereads the other two as well.
            if ((dirtyFlags & 0x1700001L) != 0 && theme != null) {
                // read theme.butRadius
                themeGetButRadius = theme.getButRadius();
                // read theme.buttonBgColor
                themeGetButtonBgColor = theme.getButtonBgColor();
                // read theme.buttonBgPressedColor
                themeGetButtonBgPressedColor = theme.getButtonBgPressedColor();
            }
            if ((dirtyFlags & 0x1000005L) != 0 && theme != null) {
                // read theme.viewBgColor
                themeGetViewBgColor = theme.getViewBgColor();
            }
            if ((dirtyFlags & 0x1080001L) != 0 && theme != null) {
                // read theme.buttonBgImg
                themeGetButtonBgImg = theme.getButtonBgImg();
            }
            if ((dirtyFlags & 0x10000c1L) != 0 && theme != null) {
                // read theme.imageButtonBgColor
                themeGetImageButtonBgColor = theme.getImageButtonBgColor();
                // read theme.imageButtonRadius
                themeGetImageButtonRadius = theme.getImageButtonRadius();
            }
            if ((dirtyFlags & 0x1000021L) != 0 && theme != null) {
                // read theme.configSubtractImg
                themeGetConfigSubtractImg = theme.getConfigSubtractImg();
            }
            if ((dirtyFlags & 0x1000401L) != 0 && theme != null) {
                // read theme.textColor
                themeGetTextColor = theme.getTextColor();
            }
            if ((dirtyFlags & 0x1000009L) != 0 && theme != null) {
                // read theme.configItemBgColor
                themeGetConfigItemBgColor = theme.getConfigItemBgColor();
            }
            if ((dirtyFlags & 0x1020001L) != 0 && theme != null) {
                // read theme.configItemButBgColor
                themeGetConfigItemButBgColor = theme.getConfigItemButBgColor();
            }
            if ((dirtyFlags & 0x1800001L) != 0 && theme != null) {
                // read theme.butTextColor
                themeGetButTextColor = theme.getButTextColor();
            }
            // The gear image has no property bit of its own. It is reread only when the theme
            // object is replaced, the whole bean changes, or everything is invalidated.
            if ((dirtyFlags & 0x1000001L) != 0 && theme != null) {
                // read theme.configGearUselImg
                themeGetConfigGearUselImg = theme.getConfigGearUselImg();
            }
            if ((dirtyFlags & 0x1040001L) != 0 && theme != null) {
                // read theme.configItemButTextColor
                themeGetConfigItemButTextColor = theme.getConfigItemButTextColor();
            }
            if ((dirtyFlags & 0x1000011L) != 0 && theme != null) {
                // read theme.configItemTextColor
                themeGetConfigItemTextColor = theme.getConfigItemTextColor();
            }
            if ((dirtyFlags & 0x1000101L) != 0 && theme != null) {
                // read theme.themeColor
                themeGetThemeColor = theme.getThemeColor();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000009L) != 0) {
            // All 21 calls in this block use one colour. A property change with id 44 (bit 0x8)
            // repaints just these containers and leaves text and buttons alone.
            BindingAdapters.setBottomSheetStyle(this.itemBgViewA, themeGetConfigItemBgColor);
            BindingAdapters.setBottomSheetStyle(this.floatLayout, themeGetConfigItemBgColor);
            BindingAdapters.setBottomSheetStyle(this.brightnessLayout, themeGetConfigItemBgColor);
            BindingAdapters.setBottomSheetStyle(this.netSpeechLayout, themeGetConfigItemBgColor);
            BindingAdapters.setBottomSheetStyle(this.licenseSettingLayout, themeGetConfigItemBgColor);
            BindingAdapters.setBottomSheetStyle(this.toolNoseLayout, themeGetConfigItemBgColor);
            BindingAdapters.setBottomSheetStyle(this.heatTransferLayout, themeGetConfigItemBgColor);
            BindingAdapters.setBottomSheetStyle(this.heatTransferOptionLayout, themeGetConfigItemBgColor);
            BindingAdapters.setBottomSheetStyle(this.licenseLayout, themeGetConfigItemBgColor);
            BindingAdapters.setBottomSheetStyle(this.noLicenseLayout, themeGetConfigItemBgColor);
            BindingAdapters.setBottomSheetStyle(this.featureLayout, themeGetConfigItemBgColor);
            BindingAdapters.setBottomSheetStyle(this.featureExtraLayout, themeGetConfigItemBgColor);
            BindingAdapters.setBottomSheetStyle(this.privacyAngleLayout, themeGetConfigItemBgColor);
            BindingAdapters.setBottomSheetStyle(this.sectionTopLayout, themeGetConfigItemBgColor);
            BindingAdapters.setBottomSheetStyle(this.itemLayoutA, themeGetConfigItemBgColor);
            BindingAdapters.setBottomSheetStyle(this.itemLayoutB, themeGetConfigItemBgColor);
            BindingAdapters.setBottomSheetStyle(this.itemLayoutC, themeGetConfigItemBgColor);
            BindingAdapters.setBottomSheetStyle(this.itemLayoutD, themeGetConfigItemBgColor);
            BindingAdapters.setBottomSheetStyle(this.itemLayoutE, themeGetConfigItemBgColor);
            BindingAdapters.setBottomSheetStyle(this.itemLayoutF, themeGetConfigItemBgColor);
            BindingAdapters.setBottomSheetStyle(this.itemLayoutG, themeGetConfigItemBgColor);
        }
        if ((dirtyFlags & 0x1000201L) != 0) {
            // The three up buttons take configAddImg here, the three down buttons take
            // configSubtractImg two blocks below, and all six share the background set in between.
            BindingAdapters.setImgButtonSrc(this.speedUpButton, themeGetConfigAddImg);
            BindingAdapters.setImgButtonSrc(this.pressureUpButton, themeGetConfigAddImg);
            BindingAdapters.setImgButtonSrc(this.brightnessUpButton, themeGetConfigAddImg);
        }
        if ((dirtyFlags & 0x10000c1L) != 0) {
            // The same imageButtonBgColor is passed to both colour parameters, so each of the six
            // buttons is given a single colour along with imageButtonRadius.
            BindingAdapters.setImgButtonBackground(this.speedUpButton, themeGetImageButtonBgColor, themeGetImageButtonBgColor, themeGetImageButtonRadius);
            BindingAdapters.setImgButtonBackground(this.speedDownButton, themeGetImageButtonBgColor, themeGetImageButtonBgColor, themeGetImageButtonRadius);
            BindingAdapters.setImgButtonBackground(this.pressureUpButton, themeGetImageButtonBgColor, themeGetImageButtonBgColor, themeGetImageButtonRadius);
            BindingAdapters.setImgButtonBackground(this.pressureDownButton, themeGetImageButtonBgColor, themeGetImageButtonBgColor, themeGetImageButtonRadius);
            BindingAdapters.setImgButtonBackground(this.brightnessUpButton, themeGetImageButtonBgColor, themeGetImageButtonBgColor, themeGetImageButtonRadius);
            BindingAdapters.setImgButtonBackground(this.brightnessDownButton, themeGetImageButtonBgColor, themeGetImageButtonBgColor, themeGetImageButtonRadius);
        }
        if ((dirtyFlags & 0x1000021L) != 0) {
            BindingAdapters.setImgButtonSrc(this.speedDownButton, themeGetConfigSubtractImg);
            BindingAdapters.setImgButtonSrc(this.pressureDownButton, themeGetConfigSubtractImg);
            BindingAdapters.setImgButtonSrc(this.brightnessDownButton, themeGetConfigSubtractImg);
        }
        // Six item buttons share one background colour here and one text colour in the next block,
        // so ids 45 and 46 update the two independently.
        if ((dirtyFlags & 0x1020001L) != 0) {
            // printConfigButton and updatePrivacyAngleButton are left out here. They take the general button image, text
            // color and shape in the blocks below.
            BindingAdapters.setBottomSheetStyle(this.materialButton, themeGetConfigItemButBgColor);
            BindingAdapters.setBottomSheetStyle(this.resetCountButton, themeGetConfigItemButBgColor);
            BindingAdapters.setBottomSheetStyle(this.setBlButton, themeGetConfigItemButBgColor);
            BindingAdapters.setBottomSheetStyle(this.toolNoseButton, themeGetConfigItemButBgColor);
            BindingAdapters.setBottomSheetStyle(this.testButton, themeGetConfigItemButBgColor);
            BindingAdapters.setBottomSheetStyle(this.heatTransferButton, themeGetConfigItemButBgColor);
        }
        if ((dirtyFlags & 0x1040001L) != 0) {
            BindingAdapters.setButtonTextStyle(this.materialButton, themeGetConfigItemButTextColor);
            BindingAdapters.setButtonTextStyle(this.resetCountButton, themeGetConfigItemButTextColor);
            BindingAdapters.setButtonTextStyle(this.setBlButton, themeGetConfigItemButTextColor);
            BindingAdapters.setButtonTextStyle(this.toolNoseButton, themeGetConfigItemButTextColor);
            BindingAdapters.setButtonTextStyle(this.testButton, themeGetConfigItemButTextColor);
            BindingAdapters.setButtonTextStyle(this.heatTransferButton, themeGetConfigItemButTextColor);
        }
        if ((dirtyFlags & 0x1080001L) != 0) {
            // These two buttons are styled by three separate blocks: background image (bit
            // 0x80000), text colour (bit 0x800000) and solid corner shape (bits 0x100000 to
            // 0x400000). A single property change redoes only its own part.
            BindingAdapters.setButtonBackgroundImg(this.printConfigButton, themeGetButtonBgImg);
            BindingAdapters.setButtonBackgroundImg(this.updatePrivacyAngleButton, themeGetButtonBgImg);
        }
        if ((dirtyFlags & 0x1800001L) != 0) {
            BindingAdapters.setButtonTextStyle(this.printConfigButton, themeGetButTextColor);
            BindingAdapters.setButtonTextStyle(this.updatePrivacyAngleButton, themeGetButTextColor);
        }
        if ((dirtyFlags & 0x1700001L) != 0) {
            BindingAdapters.setShapeSsolidCorner(this.printConfigButton, themeGetButtonBgColor, themeGetButtonBgPressedColor, themeGetButRadius);
            BindingAdapters.setShapeSsolidCorner(this.updatePrivacyAngleButton, themeGetButtonBgColor, themeGetButtonBgPressedColor, themeGetButRadius);
        }
        if ((dirtyFlags & 0x1000401L) != 0) {
            // The five edit fields take their text colour through setButtonTextStyle here, and
            // their background colour and radius through setTextStyle in the next block.
            BindingAdapters.setButtonTextStyle(this.standardValueEdit, themeGetTextColor);
            BindingAdapters.setButtonTextStyle(this.cutPressureEdit, themeGetTextColor);
            BindingAdapters.setButtonTextStyle(this.toolNoseEdit, themeGetTextColor);
            BindingAdapters.setButtonTextStyle(this.holeToolNoseEdit, themeGetTextColor);
            BindingAdapters.setButtonTextStyle(this.holeBladeForceEdit, themeGetTextColor);
        }
        if ((dirtyFlags & 0x1001801L) != 0) {
            BindingAdapters.setTextStyle(this.standardValueEdit, themeGetTextBgColor, themeGetTextRadius);
            BindingAdapters.setTextStyle(this.cutPressureEdit, themeGetTextBgColor, themeGetTextRadius);
            BindingAdapters.setTextStyle(this.toolNoseEdit, themeGetTextBgColor, themeGetTextRadius);
            BindingAdapters.setTextStyle(this.holeToolNoseEdit, themeGetTextBgColor, themeGetTextRadius);
            BindingAdapters.setTextStyle(this.holeBladeForceEdit, themeGetTextBgColor, themeGetTextRadius);
        }
        if ((dirtyFlags & 0x1000001L) != 0) {
            // Twelve speed, pressure and brightness gear buttons share one background image, which
            // is refreshed only under mask 0x1000001.
            BindingAdapters.setButtonBackgroundImg(this.speedGear1, themeGetConfigGearUselImg);
            BindingAdapters.setButtonBackgroundImg(this.speedGear2, themeGetConfigGearUselImg);
            BindingAdapters.setButtonBackgroundImg(this.speedGear3, themeGetConfigGearUselImg);
            BindingAdapters.setButtonBackgroundImg(this.speedGear4, themeGetConfigGearUselImg);
            BindingAdapters.setButtonBackgroundImg(this.pressureGear1, themeGetConfigGearUselImg);
            BindingAdapters.setButtonBackgroundImg(this.pressureGear2, themeGetConfigGearUselImg);
            BindingAdapters.setButtonBackgroundImg(this.pressureGear3, themeGetConfigGearUselImg);
            BindingAdapters.setButtonBackgroundImg(this.pressureGear4, themeGetConfigGearUselImg);
            BindingAdapters.setButtonBackgroundImg(this.pressureGear5, themeGetConfigGearUselImg);
            BindingAdapters.setButtonBackgroundImg(this.brightnessGear1, themeGetConfigGearUselImg);
            BindingAdapters.setButtonBackgroundImg(this.brightnessGear2, themeGetConfigGearUselImg);
            BindingAdapters.setButtonBackgroundImg(this.brightnessGear3, themeGetConfigGearUselImg);
            // The bar receives the theme only in this block, so it sees a new theme object or a
            // full invalidation, but not the single-property bits set by onChangeTheme.
            this.barTopBinding.setTheme(theme);
        }
        if ((dirtyFlags & 0x1000002L) != 0) {
            // Bit 0x2 from setViewModel reaches the bar here, and this class uses viewModel for
            // nothing else.
            this.barTopBinding.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
            // The title comes from resources, and bit 0x1000000 is set only by invalidateAll, so
            // it is reapplied only on a full invalidation.
            this.barTopBinding.setTitle(getRoot().getResources().getString(R.string.machine_config_title));
        }
        if ((dirtyFlags & 0x1000005L) != 0) {
            // Only the root takes viewBgColor, and property id 189 (bit 0x4) refreshes it without
            // touching any other view.
            BindingAdapters.setBottomSheetStyle(this.sectionRootLayout, themeGetViewBgColor);
        }
        if ((dirtyFlags & 0x1000101L) != 0) {
            // Dividers are painted as backgrounds while value and caption texts get the same
            // themeColor as their text colour, all under one mask.
            BindingAdapters.setBottomSheetStyle(this.dividerA, themeGetThemeColor);
            BindingAdapters.setBottomSheetStyle(this.dividerB, themeGetThemeColor);
            BindingAdapters.setBottomSheetStyle(this.dividerC, themeGetThemeColor);
            BindingAdapters.setBottomSheetStyle(this.dividerD, themeGetThemeColor);
            BindingAdapters.setButtonTextStyle(this.valueTextA, themeGetThemeColor);
            BindingAdapters.setButtonTextStyle(this.valueTextB, themeGetThemeColor);
            BindingAdapters.setButtonTextStyle(this.valueTextC, themeGetThemeColor);
            BindingAdapters.setButtonTextStyle(this.valueTextD, themeGetThemeColor);
            BindingAdapters.setButtonTextStyle(this.valueTextE, themeGetThemeColor);
            BindingAdapters.setBottomSheetStyle(this.dividerE, themeGetThemeColor);
            BindingAdapters.setBottomSheetStyle(this.dividerF, themeGetThemeColor);
            BindingAdapters.setBottomSheetStyle(this.dividerG, themeGetThemeColor);
            BindingAdapters.setBottomSheetStyle(this.dividerH, themeGetThemeColor);
            BindingAdapters.setBottomSheetStyle(this.dividerI, themeGetThemeColor);
            BindingAdapters.setBottomSheetStyle(this.dividerJ, themeGetThemeColor);
            BindingAdapters.setButtonTextStyle(this.captionTextA, themeGetThemeColor);
            BindingAdapters.setButtonTextStyle(this.captionTextC, themeGetThemeColor);
            BindingAdapters.setButtonTextStyle(this.captionTextE, themeGetThemeColor);
            BindingAdapters.setButtonTextStyle(this.captionTextF, themeGetThemeColor);
            BindingAdapters.setButtonTextStyle(this.captionTextG, themeGetThemeColor);
            BindingAdapters.setButtonTextStyle(this.captionTextH, themeGetThemeColor);
            BindingAdapters.setBottomSheetStyle(this.dividerK, themeGetThemeColor);
            BindingAdapters.setBottomSheetStyle(this.dividerL, themeGetThemeColor);
            BindingAdapters.setButtonTextStyle(this.captionTextI, themeGetThemeColor);
            BindingAdapters.setBottomSheetStyle(this.dividerM, themeGetThemeColor);
            BindingAdapters.setBottomSheetStyle(this.dividerN, themeGetThemeColor);
            BindingAdapters.setBottomSheetStyle(this.dividerO, themeGetThemeColor);
            BindingAdapters.setButtonTextStyle(this.captionTextJ, themeGetThemeColor);
            BindingAdapters.setBottomSheetStyle(this.dividerP, themeGetThemeColor);
        }
        if ((dirtyFlags & 0x1000011L) != 0) {
            // Twenty-five text views share the config item text colour, refreshed by id 47 (bit
            // 0x10), a new theme or a full invalidation.
            BindingAdapters.setButtonTextStyle(this.topLabelText, themeGetConfigItemTextColor);
            BindingAdapters.setButtonTextStyle(this.itemTextA, themeGetConfigItemTextColor);
            BindingAdapters.setButtonTextStyle(this.itemTextB, themeGetConfigItemTextColor);
            BindingAdapters.setButtonTextStyle(this.itemTextC, themeGetConfigItemTextColor);
            BindingAdapters.setButtonTextStyle(this.itemTextD, themeGetConfigItemTextColor);
            BindingAdapters.setButtonTextStyle(this.itemTextE, themeGetConfigItemTextColor);
            BindingAdapters.setButtonTextStyle(this.labelTextA, themeGetConfigItemTextColor);
            BindingAdapters.setButtonTextStyle(this.labelTextB, themeGetConfigItemTextColor);
            BindingAdapters.setButtonTextStyle(this.captionTextB, themeGetConfigItemTextColor);
            BindingAdapters.setButtonTextStyle(this.captionTextD, themeGetConfigItemTextColor);
            BindingAdapters.setButtonTextStyle(this.itemTextF, themeGetConfigItemTextColor);
            BindingAdapters.setButtonTextStyle(this.valueTextF, themeGetConfigItemTextColor);
            BindingAdapters.setButtonTextStyle(this.itemTextG, themeGetConfigItemTextColor);
            BindingAdapters.setButtonTextStyle(this.itemTextH, themeGetConfigItemTextColor);
            BindingAdapters.setButtonTextStyle(this.valueTextG, themeGetConfigItemTextColor);
            BindingAdapters.setButtonTextStyle(this.valueTextH, themeGetConfigItemTextColor);
            BindingAdapters.setButtonTextStyle(this.valueTextI, themeGetConfigItemTextColor);
            BindingAdapters.setButtonTextStyle(this.valueTextJ, themeGetConfigItemTextColor);
            BindingAdapters.setButtonTextStyle(this.valueTextK, themeGetConfigItemTextColor);
            BindingAdapters.setButtonTextStyle(this.valueTextL, themeGetConfigItemTextColor);
            BindingAdapters.setButtonTextStyle(this.valueTextM, themeGetConfigItemTextColor);
            BindingAdapters.setButtonTextStyle(this.cutNumberText, themeGetConfigItemTextColor);
            BindingAdapters.setButtonTextStyle(this.privacyAngleTimeText, themeGetConfigItemTextColor);
            BindingAdapters.setButtonTextStyle(this.privacyAngleTimeLabel, themeGetConfigItemTextColor);
            BindingAdapters.setButtonTextStyle(this.configTextD, themeGetConfigItemTextColor);
        }
        if ((dirtyFlags & 0x101e001L) != 0) {
            // All twelve switches receive the same four thumb and track colours in one call each.
            BindingAdapters.setSwitchStyle(this.powerSwitch, themeGetThumbCheckColor, themeGetThumbUncheckColor, themeGetTrackCheckColor, themeGetTrackUncheckColor);
            BindingAdapters.setSwitchStyle(this.etLockSwitch, themeGetThumbCheckColor, themeGetThumbUncheckColor, themeGetTrackCheckColor, themeGetTrackUncheckColor);
            BindingAdapters.setSwitchStyle(this.materialSwitch, themeGetThumbCheckColor, themeGetThumbUncheckColor, themeGetTrackCheckColor, themeGetTrackUncheckColor);
            BindingAdapters.setSwitchStyle(this.mirroringSwitch, themeGetThumbCheckColor, themeGetThumbUncheckColor, themeGetTrackCheckColor, themeGetTrackUncheckColor);
            BindingAdapters.setSwitchStyle(this.directSwitch, themeGetThumbCheckColor, themeGetThumbUncheckColor, themeGetTrackCheckColor, themeGetTrackUncheckColor);
            BindingAdapters.setSwitchStyle(this.cutNumberSwitch, themeGetThumbCheckColor, themeGetThumbUncheckColor, themeGetTrackCheckColor, themeGetTrackUncheckColor);
            BindingAdapters.setSwitchStyle(this.angleSwitch, themeGetThumbCheckColor, themeGetThumbUncheckColor, themeGetTrackCheckColor, themeGetTrackUncheckColor);
            BindingAdapters.setSwitchStyle(this.speechSwitch, themeGetThumbCheckColor, themeGetThumbUncheckColor, themeGetTrackCheckColor, themeGetTrackUncheckColor);
            BindingAdapters.setSwitchStyle(this.uvFilmSwitch, themeGetThumbCheckColor, themeGetThumbUncheckColor, themeGetTrackCheckColor, themeGetTrackUncheckColor);
            BindingAdapters.setSwitchStyle(this.leftRightSwitch, themeGetThumbCheckColor, themeGetThumbUncheckColor, themeGetTrackCheckColor, themeGetTrackUncheckColor);
            BindingAdapters.setSwitchStyle(this.privacyPolicySwitch, themeGetThumbCheckColor, themeGetThumbUncheckColor, themeGetTrackCheckColor, themeGetTrackUncheckColor);
            BindingAdapters.setSwitchStyle(this.switchL, themeGetThumbCheckColor, themeGetThumbUncheckColor, themeGetTrackCheckColor, themeGetTrackUncheckColor);
        }
        // Runs the bar's pending bindings after its theme, view model and title were set above, so
        // the include reflects this pass. It runs even when no block above matched.
        executeBindingsOn(barTopBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
