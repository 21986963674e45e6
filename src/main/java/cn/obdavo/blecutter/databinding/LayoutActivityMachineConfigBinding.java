package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the machine settings screen, under the names MachineConfigActivity uses: the
 * switches, the speed, pressure and brightness steppers with their gears, the inputs, the hole
 * sliders and the sections shown by feature and licence. The constructor takes the views in the
 * order LayoutActivityMachineConfigBindingImpl passes them.
 */
public abstract class LayoutActivityMachineConfigBinding extends ViewDataBinding {

    public abstract void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean theme);
    public abstract void setViewModel(@Nullable cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel viewModel);
    @Bindable
    public cn.obdavo.blecutter.data.bean.AppThemeBean mTheme;
    @Bindable
    public cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel mViewModel;
    @NonNull
    public final cn.obdavo.blecutter.ui.activity.setting.view.BladeForceView holeForceSlider;
    @NonNull
    public final cn.obdavo.blecutter.ui.activity.setting.view.BladeForceView holeSpeedSlider;
    @NonNull
    public final android.widget.LinearLayout brightnessLayout;
    @NonNull
    public final android.widget.ImageButton speedUpButton;
    @NonNull
    public final android.widget.ImageButton speedDownButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton materialButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton resetCountButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton printConfigButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton setBlButton;
    @NonNull
    public final android.widget.ImageButton pressureUpButton;
    @NonNull
    public final android.widget.ImageButton pressureDownButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton toolNoseButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton testButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton updatePrivacyAngleButton;
    @NonNull
    public final android.widget.ImageButton brightnessUpButton;
    @NonNull
    public final android.widget.ImageButton brightnessDownButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton heatTransferButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton speedGear1;
    @NonNull
    public final cn.obdavo.blecutter.view.TextChangedEditText standardValueEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText cutPressureEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText toolNoseEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText holeToolNoseEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText holeBladeForceEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton speedGear2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton speedGear3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton speedGear4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton pressureGear1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton pressureGear2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton pressureGear3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton pressureGear4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton pressureGear5;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton brightnessGear0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton brightnessGear1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton brightnessGear2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton clearPrivacyAngleButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton brightnessGear3;
    @NonNull
    public final android.widget.LinearLayout netSpeechLayout;
    @NonNull
    public final android.widget.LinearLayout licenseSettingLayout;
    @NonNull
    public final android.widget.LinearLayout toolNoseLayout;
    @NonNull
    public final android.widget.LinearLayout heatTransferLayout;
    @NonNull
    public final android.widget.LinearLayout heatTransferOptionLayout;
    @NonNull
    public final android.widget.LinearLayout licenseLayout;
    @NonNull
    public final android.widget.LinearLayout noLicenseLayout;
    @NonNull
    public final android.widget.LinearLayout featureLayout;
    @NonNull
    public final android.widget.LinearLayout featureExtraLayout;
    @NonNull
    public final android.widget.LinearLayout privacyAngleLayout;
    @NonNull
    public final android.widget.LinearLayout itemBgViewA;
    @NonNull
    public final android.widget.LinearLayout sectionLayoutA;
    @NonNull
    public final android.widget.LinearLayout sectionLayoutB;
    @NonNull
    public final android.widget.LinearLayout sectionLayoutC;
    @NonNull
    public final android.widget.RelativeLayout floatLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatSpinner printTypeSpinner;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat powerSwitch;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat etLockSwitch;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat materialSwitch;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat mirroringSwitch;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat directSwitch;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat cutNumberSwitch;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat angleSwitch;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat speechSwitch;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat uvFilmSwitch;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat leftRightSwitch;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat privacyPolicySwitch;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchL;
    @NonNull
    public final android.widget.TextView cutNumberText;
    @NonNull
    public final android.widget.TextView privacyAngleTimeText;
    @NonNull
    public final android.widget.TextView privacyAngleTimeLabel;
    @NonNull
    public final android.widget.TextView configTextD;
    @NonNull
    public final android.widget.TextView infoTextA;
    @NonNull
    public final android.widget.TextView infoTextB;

    public LayoutActivityMachineConfigBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , cn.obdavo.blecutter.ui.activity.setting.view.BladeForceView holeForceSlider
        , cn.obdavo.blecutter.ui.activity.setting.view.BladeForceView holeSpeedSlider
        , android.widget.LinearLayout brightnessLayout
        , android.widget.ImageButton speedUpButton
        , android.widget.ImageButton speedDownButton
        , androidx.appcompat.widget.AppCompatButton materialButton
        , androidx.appcompat.widget.AppCompatButton resetCountButton
        , androidx.appcompat.widget.AppCompatButton printConfigButton
        , androidx.appcompat.widget.AppCompatButton setBlButton
        , android.widget.ImageButton pressureUpButton
        , android.widget.ImageButton pressureDownButton
        , androidx.appcompat.widget.AppCompatButton toolNoseButton
        , androidx.appcompat.widget.AppCompatButton testButton
        , androidx.appcompat.widget.AppCompatButton updatePrivacyAngleButton
        , android.widget.ImageButton brightnessUpButton
        , android.widget.ImageButton brightnessDownButton
        , androidx.appcompat.widget.AppCompatButton heatTransferButton
        , androidx.appcompat.widget.AppCompatButton speedGear1
        , cn.obdavo.blecutter.view.TextChangedEditText standardValueEdit
        , androidx.appcompat.widget.AppCompatEditText cutPressureEdit
        , androidx.appcompat.widget.AppCompatEditText toolNoseEdit
        , androidx.appcompat.widget.AppCompatEditText holeToolNoseEdit
        , androidx.appcompat.widget.AppCompatEditText holeBladeForceEdit
        , androidx.appcompat.widget.AppCompatButton speedGear2
        , androidx.appcompat.widget.AppCompatButton speedGear3
        , androidx.appcompat.widget.AppCompatButton speedGear4
        , androidx.appcompat.widget.AppCompatButton pressureGear1
        , androidx.appcompat.widget.AppCompatButton pressureGear2
        , androidx.appcompat.widget.AppCompatButton pressureGear3
        , androidx.appcompat.widget.AppCompatButton pressureGear4
        , androidx.appcompat.widget.AppCompatButton pressureGear5
        , androidx.appcompat.widget.AppCompatButton brightnessGear0
        , androidx.appcompat.widget.AppCompatButton brightnessGear1
        , androidx.appcompat.widget.AppCompatButton brightnessGear2
        , androidx.appcompat.widget.AppCompatButton clearPrivacyAngleButton
        , androidx.appcompat.widget.AppCompatButton brightnessGear3
        , android.widget.LinearLayout netSpeechLayout
        , android.widget.LinearLayout licenseSettingLayout
        , android.widget.LinearLayout toolNoseLayout
        , android.widget.LinearLayout heatTransferLayout
        , android.widget.LinearLayout heatTransferOptionLayout
        , android.widget.LinearLayout licenseLayout
        , android.widget.LinearLayout noLicenseLayout
        , android.widget.LinearLayout featureLayout
        , android.widget.LinearLayout featureExtraLayout
        , android.widget.LinearLayout privacyAngleLayout
        , android.widget.LinearLayout itemBgViewA
        , android.widget.LinearLayout sectionLayoutA
        , android.widget.LinearLayout sectionLayoutB
        , android.widget.LinearLayout sectionLayoutC
        , android.widget.RelativeLayout floatLayout
        , androidx.appcompat.widget.AppCompatSpinner printTypeSpinner
        , androidx.appcompat.widget.SwitchCompat powerSwitch
        , androidx.appcompat.widget.SwitchCompat etLockSwitch
        , androidx.appcompat.widget.SwitchCompat materialSwitch
        , androidx.appcompat.widget.SwitchCompat mirroringSwitch
        , androidx.appcompat.widget.SwitchCompat directSwitch
        , androidx.appcompat.widget.SwitchCompat cutNumberSwitch
        , androidx.appcompat.widget.SwitchCompat angleSwitch
        , androidx.appcompat.widget.SwitchCompat speechSwitch
        , androidx.appcompat.widget.SwitchCompat uvFilmSwitch
        , androidx.appcompat.widget.SwitchCompat leftRightSwitch
        , androidx.appcompat.widget.SwitchCompat privacyPolicySwitch
        , androidx.appcompat.widget.SwitchCompat switchL
        , android.widget.TextView cutNumberText
        , android.widget.TextView privacyAngleTimeText
        , android.widget.TextView privacyAngleTimeLabel
        , android.widget.TextView configTextD
        , android.widget.TextView infoTextA
        , android.widget.TextView infoTextB) {
        super(_bindingComponent, _root, _localFieldCount);
        this.holeForceSlider = holeForceSlider;
        this.holeSpeedSlider = holeSpeedSlider;
        this.brightnessLayout = brightnessLayout;
        this.speedUpButton = speedUpButton;
        this.speedDownButton = speedDownButton;
        this.materialButton = materialButton;
        this.resetCountButton = resetCountButton;
        this.printConfigButton = printConfigButton;
        this.setBlButton = setBlButton;
        this.pressureUpButton = pressureUpButton;
        this.pressureDownButton = pressureDownButton;
        this.toolNoseButton = toolNoseButton;
        this.testButton = testButton;
        this.updatePrivacyAngleButton = updatePrivacyAngleButton;
        this.brightnessUpButton = brightnessUpButton;
        this.brightnessDownButton = brightnessDownButton;
        this.heatTransferButton = heatTransferButton;
        this.speedGear1 = speedGear1;
        this.standardValueEdit = standardValueEdit;
        this.cutPressureEdit = cutPressureEdit;
        this.toolNoseEdit = toolNoseEdit;
        this.holeToolNoseEdit = holeToolNoseEdit;
        this.holeBladeForceEdit = holeBladeForceEdit;
        this.speedGear2 = speedGear2;
        this.speedGear3 = speedGear3;
        this.speedGear4 = speedGear4;
        this.pressureGear1 = pressureGear1;
        this.pressureGear2 = pressureGear2;
        this.pressureGear3 = pressureGear3;
        this.pressureGear4 = pressureGear4;
        this.pressureGear5 = pressureGear5;
        this.brightnessGear0 = brightnessGear0;
        this.brightnessGear1 = brightnessGear1;
        this.brightnessGear2 = brightnessGear2;
        this.clearPrivacyAngleButton = clearPrivacyAngleButton;
        this.brightnessGear3 = brightnessGear3;
        this.netSpeechLayout = netSpeechLayout;
        this.licenseSettingLayout = licenseSettingLayout;
        this.toolNoseLayout = toolNoseLayout;
        this.heatTransferLayout = heatTransferLayout;
        this.heatTransferOptionLayout = heatTransferOptionLayout;
        this.licenseLayout = licenseLayout;
        this.noLicenseLayout = noLicenseLayout;
        this.featureLayout = featureLayout;
        this.featureExtraLayout = featureExtraLayout;
        this.privacyAngleLayout = privacyAngleLayout;
        this.itemBgViewA = itemBgViewA;
        this.sectionLayoutA = sectionLayoutA;
        this.sectionLayoutB = sectionLayoutB;
        this.sectionLayoutC = sectionLayoutC;
        this.floatLayout = floatLayout;
        this.printTypeSpinner = printTypeSpinner;
        this.powerSwitch = powerSwitch;
        this.etLockSwitch = etLockSwitch;
        this.materialSwitch = materialSwitch;
        this.mirroringSwitch = mirroringSwitch;
        this.directSwitch = directSwitch;
        this.cutNumberSwitch = cutNumberSwitch;
        this.angleSwitch = angleSwitch;
        this.speechSwitch = speechSwitch;
        this.uvFilmSwitch = uvFilmSwitch;
        this.leftRightSwitch = leftRightSwitch;
        this.privacyPolicySwitch = privacyPolicySwitch;
        this.switchL = switchL;
        this.cutNumberText = cutNumberText;
        this.privacyAngleTimeText = privacyAngleTimeText;
        this.privacyAngleTimeLabel = privacyAngleTimeLabel;
        this.configTextD = configTextD;
        this.infoTextA = infoTextA;
        this.infoTextB = infoTextB;
    }
}
