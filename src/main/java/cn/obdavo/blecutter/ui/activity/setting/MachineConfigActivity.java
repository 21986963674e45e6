/*
 * Android settings screen for a connected cutting machine. It restores saved preferences into
 * switches, text fields, a print-type spinner and gear indicators, writes each change back to
 * KeyValueStore, and sends matching CommandBuilder commands to the machine. Machine replies arrive
 * as SerialPortDataEvent strings on the main thread and are routed by their RCMD prefix. They
 * update the power switch, the speed and pressure gears, the cutting handshake, a test cut, the
 * rotating-knife state and the tool count. Privacy-angle data goes from ApiRequests into a
 * LiveData observer, then through EventBus messages to a download dialog and back into the
 * privacy-angle views. Dialogs are held through WeakReference fields, so one instance is shown
 * again while it still exists.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import androidx.lifecycle.MutableLiveData;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.PrivacyAngleBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.bean.event.SerialPortDataEvent;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.LayoutActivityMachineConfigBinding;
import cn.obdavo.blecutter.ui.activity.InitActivity;
import cn.obdavo.blecutter.ui.dialog.AccountPsdDialog;
import cn.obdavo.blecutter.ui.dialog.CustomDialog;
import cn.obdavo.blecutter.ui.dialog.CustomDownloadProgressBarDialog;
import cn.obdavo.blecutter.ui.dialog.HeatTransferLoginDialog;
import cn.obdavo.blecutter.ui.dialog.SetBlDialog;
import cn.obdavo.blecutter.ui.dialog.SetBlToolNoseDialog;
import cn.obdavo.blecutter.ui.dialog.UpdatePwdDialog;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cut.cutjni.JniUtils;

import bluetooth.CommandBuilder;

import app.util2.PrintDataUtil;

import app.util2.KeyValueStore;

import app.util2.DebouncedClickListener;

import config.AppPaths;

import java.lang.ref.WeakReference;

import db.PrivacyAngleCache;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements View.OnClickListener so the gear, brightness, dialog and activity buttons registered
 * in bindClickListeners all go through onClick, which dispatches on the view id.
 */
public class MachineConfigActivity extends BaseDataBindingActivity<LayoutActivityMachineConfigBinding> implements View.OnClickListener {

    /**
     * Each dialog field is a weak reference: the show code reuses the instance while get() still
     * returns it and builds a new one once it returns null, without this activity keeping the
     * dialog alive.
     */
    public WeakReference<SetBlDialog> setBlDialog;
    /**
     * Progress dialog for the privacy-angle download. It is created in showDownloadDialog and
     * dismissed in refreshPrivacyAngle and onDestroy.
     */
    public WeakReference<CustomDownloadProgressBarDialog> downloadProgressDialog;
    /**
     * cutSpeed and cutPressure mirror the machine's gears. They are loaded from the store in
     * loadSettings and overwritten by each RCMD=101 reply; the plus and minus handlers only read
     * them. brightness stays -1 unless maxWidth is above 200, and loadSettings then passes that -1
     * to ledStopCommand.
     */
    public int cutSpeed, cutPressure, brightness = -1, maxWidth;
    /**
     * Selected and unselected gear backgrounds shared by all brightness, speed and pressure
     * indicators. loadGearDrawables sets them, and theme image files can replace them.
     */
    public Drawable gearSelDrawable, gearUselDrawable;
    /**
     * Receives privacy-angle results from ApiRequests.getPrivacyAngle. It is observed in initData
     * with this activity as the lifecycle owner.
     */
    public MutableLiveData<PrivacyAngleBean> privacyAngleData;
    /**
     * Last data time and JSON taken from privacyAngleData. showDownloadDialog hands both to the
     * progress dialog, and onEvent clears the cache instead of downloading when the JSON is empty.
     */
    public String privacyDataTime, privacyJsonData;

    /**
     * Dialog chain for heat-transfer access: the login dialog leads to the account password
     * dialog, which can lead to the update-password dialog.
     */
    public WeakReference<HeatTransferLoginDialog> heatTransferLoginDialog = null;
    public WeakReference<AccountPsdDialog> accountPsdDialog = null;
    public WeakReference<UpdatePwdDialog> updatePwdDialog = null;

    /**
     * 标签切割命令
     */
    public String cutCommand = ";IN SJM=250281312359408 FSIZE3011,8099;U5,5 D5,5 D5,05 U1219,8159 D1219,8111 D1217,8111 D1217,8111 D1217,8111 D1217,8111 D1217,8111 D1217,8116 D1229,8166 D1250,8171 D1570,8358 D1582,8316 D1533,8305 D1553,8309 D2942,8363 D2939,8309 D2959,8305 D2771,8316 D2767,8358 D2739,8171 D2710,8166 D2720,8116 D2722,8293 D2720,8285 D2710,8235 D2739,8253 D2767,8549 D2771,8585 D2959,8506 D2939,8538 D2942,8533 D1553,8538 D1533,8506 D1582,8585 D1570,8549 D1250,8253 D1229,8235 D1217,8285 D1232,8293 D1219,8159 D1214,8134 U2425,8293 D2459,8158 D2457,8158 D2457,8158 D2457,8158 D2457,8158 D2457,8158 D2454,8124 D2455,8139 D2879,8185 D2840,8144 D2864,8191 D2838,8353 D2820,8325 D2695,8323 D2688,8325 D2603,8353 D2613,8191 D2656,8144 D2095,8185 D2049,8139 D2041,8124 D2045,8293 D2041,8287 D2049,8208 D2095,8218 D2656,8257 D2613,8593 D2603,8571 D2688,8546 D2695,8543 D2820,8546 D2838,8571 D2864,8593 D2840,8257 D2879,8218 D2455,8208 D2454,8287 D2425,8293 D2456,8135 U2319,8293 D2314,8158 D2314,8158 D2314,8158 D2314,8158 D2314,8158 D2317,8158 D2317,8159 D2313,8110 D2328,8134 D2358,8109 D2190,8169 D2175,8188 D2186,8142 D2109,8143 D2133,8142 D2127,8188 D2156,8169 D2293,8109 D2273,8134 D2248,8110 D2242,8159 D2289,8293 D2242,8248 D2248,8282 D2273,8207 D2293,8238 D2156,8218 D2127,8229 D2133,8220 D2109,8223 D2186,8220 D2175,8229 D2190,8218 D2358,8238 D2328,8207 D2313,8282 D2317,8248 D2319,8293 D2314,8111 U1219,3616 D1217,3637 D1217,3602 D1229,3642 D1250,3697 D1570,3811 D1582,3802 D1533,3868 D1553,3886 D2942,3889 D2939,3886 D2959,3868 D2771,3802 D2767,3811 D2739,3697 D2710,3642 D2720,3602 D2722,3659 D2720,3048 D2710,3008 D2739,3029 D2767,3398 D2771,3348 D2959,3382 D2939,3361 D2942,3309 D1553,3361 D1533,3382 D1582,3348 D1570,3398 D1250,3029 D1229,3008 D1217,3048 D1232,3659 D1219,3616 D1214,3663 U2425,3659 D2459,3611 D2457,3611 D2457,3611 D2457,3611 D2457,3611 D2457,3611 D2454,3633 D2455,3666 D2879,3648 D2840,3693 D2864,3857 D2838,3829 D2820,3818 D2695,3819 D2688,3818 D2603,3829 D2613,3857 D2656,3693 D2095,3648 D2049,3666 D2041,3633 D2045,3659 D2041,3070 D2049,3081 D2095,3001 D2656,3010 D2613,3059 D2603,3397 D2688,3392 D2695,3379 D2820,3392 D2838,3397 D2864,3059 D2840,3010 D2879,3001 D2455,3081 D2454,3070 D2425,3659 D2456,3608 U2319,3659 D2314,3611 D2314,3611 D2314,3611 D2314,3611 D2314,3611 D2317,3611 D2317,3616 D2313,3605 D2328,3663 D2358,3686 D2190,3646 D2175,3671 D2186,3674 D2109,3679 D2133,3674 D2127,3671 D2156,3646 D2293,3686 D2273,3663 D2248,3605 D2242,3616 D2289,3659 D2242,3093 D2248,3047 D2273,3080 D2293,3061 D2156,3001 D2127,3036 D2133,3035 D2109,3019 D2186,3035 D2175,3036 D2190,3001 D2358,3061 D2328,3080 D2313,3047 D2317,3093 D2319,3659 D2314,3637 U1219,439 D1217,461 D1217,466 D1229,476 D1250,721 D1570,738 D1582,768 D1533,745 D1553,775 D2942,773 D2939,775 D2959,745 D2771,768 D2767,738 D2739,721 D2710,476 D2720,466 D2722,413 D2720,892 D2710,882 D2739,830 D2767,825 D2771,695 D2959,648 D2939,688 D2942,683 D1553,688 D1533,648 D1582,695 D1570,825 D1250,830 D1229,882 D1217,892 D1232,413 D1219,439 D1214,484 U2425,413 D2459,438 D2457,438 D2457,438 D2457,438 D2457,438 D2457,438 D2454,404 D2455,445 D2879,495 D2840,757 D2864,713 D2838,730 D2820,702 D2695,703 D2688,702 D2603,730 D2613,713 D2656,757 D2095,495 D2049,445 D2041,404 D2045,413 D2041,899 D2049,848 D2095,868 D2656,837 D2613,810 D2603,823 D2688,858 D2695,853 D2820,858 D2838,823 D2864,810 D2840,837 D2879,868 D2455,848 D2454,899 D2425,413 D2456,485 U2319,413 D2314,438 D2314,438 D2314,438 D2314,438 D2314,438 D2317,438 D2317,439 D2313,460 D2328,487 D2358,475 D2190,479 D2175,494 D2186,752 D2109,753 D2133,752 D2127,494 D2156,479 D2293,475 D2273,487 D2248,460 D2242,439 D2289,413 D2242,454 D2248,891 D2273,847 D2293,884 D2156,864 D2127,809 D2133,806 D2109,803 D2186,806 D2175,809 D2190,864 D2358,884 D2328,847 D2313,891 D2317,454 D2319,413 D2314,461 U3011,99 D3012,221 D3028,221 D3023,259 D3025,258 D3057,253 D3057,99 D285,99 D217,251 D97,222 D42,218 D04,208 D17,245 D23,294 D3,114 D5,169 D5,8339 D3,8342 D23,8052 D17,8017 D04,8061 D42,8042 D97,8078 D217,8098 D285,8099 D3105,8099 D3141,8098 D3351,8078 D3319,8042 D3363,8061 D3343,8017 D3377,8052 D3394,8342 D3055,8339 D3055,169 D3394,114 D3377,294 D3343,245 D3363,208 D3319,218 D3351,222 D3141,251 D3105,99 D3158,98 D3241,79 D3239,47 D3257,80 D3571,07 D3582,31 D3507,26 D3537,-23 U5,5 @ ";


    /**
     * maxPressure is the upper bound checked by the cut pressure and hole blade force fields;
     * setupTextInputs raises it from 160 to 1500 in extended mode. toolNoseIndex counts retries
     * after RCMD=45 status 100 and resets to 0 after nine.
     */
    public int maxPressure = 160, toolNoseIndex = 0;

    /**
     * While this is true, rotate-knife status replies do not call applyToolNose. Only the tool
     * nose button clears it, and nothing here sets it back to true.
     */
    public boolean toolNoseWaiting = true;
    public WeakReference<SetBlToolNoseDialog> toolNoseDialog;

    /**
     * Plain explicit Intent with no extras. Everything the screen shows is read from stored
     * preferences in initData.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MachineConfigActivity.class);
        context.startActivity(starter);


    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_machine_config;
    }


    /**
     * Order matters here. Listeners are bound before loadSettings, so the standard value watcher
     * is already attached when loadSettings fills that field. The gear drawables are loaded before
     * loadSettings because its brightness highlight uses them.
     */
    @Override
    public void initData() {


        // handleRotateKnifeStatus sends the same query again with the same arguments when an
        // RCMD=45 reply carries status 10.
        sendCommandRepeat(CommandBuilder.queryRotateStatus(), 1000, 15);

        bindClickListeners();

        loadGearDrawables();

        loadSettings();

        setupTextInputs();

        // The floating layout is shown only when the app reports floating enabled; otherwise it is
        // GONE and takes no space.
        getBinding().floatLayout.setVisibility(MApp.getInstance().isFloatEnabled() ? View.VISIBLE : View.GONE);

        // The LiveData is created only if it is still null, so one assigned earlier is kept.
        // observe with this activity as owner delivers values only while the screen is active and
        // drops the observer when the activity is destroyed.
        if (privacyAngleData == null) {
            privacyAngleData = new MutableLiveData<>();
        }
        privacyAngleData.observe(this, this::onPrivacyAngleChanged);
    }

    /**
     * Reads stored machine values, applies the width-dependent brightness gears and cut command
     * rewrite, and sends the LED command. It then fills the count texts, row visibilities and the
     * privacy-angle section.
     */
    public final void loadSettings() {


        // A MaxWidth of 0, which is the default, means neither the brightness block nor the
        // command rewrite below applies.
        maxWidth = KeyValueStore.getInstance().getInt("MaxWidth", 0);
        cutSpeed = KeyValueStore.getInstance().getInt("original_system_cut_speed", 2);
        cutPressure = KeyValueStore.getInstance().getInt("original_system_cut_pressure", 2);
        // Only machines wider than 200 show the brightness gears. Example: MaxWidth 210 loads
        // Brightness (default 3), shows the row and highlights gear 3.
        if (maxWidth > 200) {

            getBinding().brightnessLayout.setVisibility(View.VISIBLE);
            //亮度
            brightness = KeyValueStore.getInstance().getInt("Brightness", 3);
            updateBrightnessHighlight(brightness);
        }

        // Widths from 1 to 160 get the cut command rewritten by normalizeCutCommand. A width of 0
        // (unset) or any width above 160 keeps the command as declared.
        if (maxWidth <= 160 && maxWidth > 0) {
            cutCommand = normalizeCutCommand(cutCommand);
        }
        // Sent 200 ms later with whatever brightness holds, which is -1 when the brightness block
        // above was skipped.
        sendCommandDelayed(CommandBuilder.ledStopCommand(brightness), 200);
        // bindClickListeners has already attached the standard value watcher, so this setText runs
        // afterTextChanged. That writes the value back, or shows the range toast if the stored
        // value is outside 10..500.
        getBinding().standardValueEdit.setText(KeyValueStore.getInstance().getInt("N_standard", 100) + "");
        int cutNumber = KeyValueStore.getInstance().getInt("N_cutNumber2", 0);
        getBinding().cutNumberText.setText(getString(R.string.machine_cut_count) + " " + cutNumber + " N");

        // IS_NET_SPEECH must be exactly 1 to show the network speech row; any other number hides
        // it.
        int is_net_speech = KeyValueStore.getInstance().getInt("IS_NET_SPEECH", 0);
        getBinding().netSpeechLayout.setVisibility(is_net_speech == 1 ? View.VISIBLE : View.GONE);
        getBinding().licenseSettingLayout.setVisibility("Y".equals(PrintDataUtil.getSavedValue("license")) ? View.VISIBLE : View.GONE);

        // When the saved privacyAngle flag is N, cached privacy-angle rows and their stored data
        // time are wiped. The refresh below then finds no time, hides the clear button and hides
        // the whole privacy-angle layout.
        if ("N".equals(PrintDataUtil.getSavedValue("privacyAngle"))) {
            PrivacyAngleCache.deleteAllPrivacyAngles();//删除所有隐私角裁数据
            KeyValueStore.getInstance().removeKey("current_privacy_angle_data_time");
        }

        refreshPrivacyAngleView();
    }

    /**
     * Sets up the hole sliders, the extended-mode tool nose fields, and the cut pressure and hole
     * blade force fields. Each field is filled from the store before its TextWatcher is attached,
     * so restoring a value sends no command.
     */
    public final void setupTextInputs() {
        //微调下刀压力
        getBinding().holeForceSlider.setThemeData(MApp.appTheme);
        getBinding().holeForceSlider.setTitle(getString(R.string.machine_hole_force));
        // Slider changes are written straight to the store through the static savers; no machine
        // command is sent for them.
        getBinding().holeForceSlider.setBladeForceListening(MachineConfigActivity::saveHoleBladeForce);

        //微调下刀速度
        getBinding().holeSpeedSlider.setThemeData(MApp.appTheme);
        getBinding().holeSpeedSlider.setTitle(getString(R.string.machine_hole_speed));
        getBinding().holeSpeedSlider.setCompactMode(true);
        getBinding().holeSpeedSlider.setBladeForceListening(MachineConfigActivity::saveHoleSpeed);
        // post queues this on the slider's message queue, so the stored values are applied after
        // the current initialization pass instead of immediately.
        getBinding().holeSpeedSlider.post(this::updateSliderValues);

        // Extended mode shows the license, hole and feature blocks, raises maxPressure to 1500,
        // and shows and fills the two tool nose fields.
        if (MApp.extendedMode) {
            //授权
            updateLicenseViews(View.VISIBLE);
            //打孔
            updateHoleVisibility(View.VISIBLE);
            updateFeatureVisibility(View.VISIBLE);
            //下刀压力
            maxPressure = 1500;
            //刀座
            getBinding().toolNoseLayout.setVisibility(View.VISIBLE);
            getBinding().toolNoseEdit.setText(KeyValueStore.getInstance().getInt("original_system_tool_nose", 1) + "");//基础刀座
            getBinding().holeToolNoseEdit.setText(KeyValueStore.getInstance().getInt("original_system_position_hole_tool_nose", 1) + "");//打孔刀座

            // Only afterTextChanged does work; the empty callbacks are required by the TextWatcher
            // interface, as in the other watchers here.
            getBinding().toolNoseEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String value = s.toString();

                    // An empty field, as while the user clears it, is ignored. Values 1..1500 are
                    // sent and stored; anything else only toasts and keeps the stored value.
                    // Example: typing 12 fires once with 1 and once with 12, and each is sent in
                    // turn.
                    if (!value.isEmpty()) {
                        int pressure = Integer.parseInt(value);
                        if (pressure >= 1 && pressure <= 1500) {
                            // The raw text, not the parsed int, goes into the rcbm command, so an
                            // entry such as 05 is sent exactly as typed.
                            sendCommand(CommandBuilder.rcbmCommand(value));
                            KeyValueStore.getInstance().putInt("original_system_tool_nose", pressure);
                        } else {
                            ToastUtils.showLong(getString(R.string.machine_pressure_out_of_range) + "(1~1500)");
                        }
                    }
                }
            });
            // Same rule as the base tool nose field, but stored under the hole tool nose key; both
            // fields send the same kind of rcbm command.
            getBinding().holeToolNoseEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String value = s.toString();
                    if (!value.isEmpty()) {
                        int pressure = Integer.parseInt(value);
                        if (pressure >= 1 && pressure <= 1500) {
                            sendCommand(CommandBuilder.rcbmCommand(value));
                            KeyValueStore.getInstance().putInt("original_system_position_hole_tool_nose", pressure);
                        } else {
                            ToastUtils.showLong(getString(R.string.machine_pressure_out_of_range) + "(1~1500)");
                        }
                    }
                }
            });
        }

        // Filled before the watcher is attached, so the restored value is not sent to the machine
        // again.
        getBinding().cutPressureEdit.setText(KeyValueStore.getInstance().getInt("original_system_cut_pressure", 1) + "");
        getBinding().cutPressureEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();

                if (!value.isEmpty()) {
                    int pressure = Integer.parseInt(value);
                    // maxPressure is read each time the text changes, so the bound is 1..160
                    // normally and 1..1500 in extended mode. Example: 200 is rejected with a toast
                    // unless extended mode raised the limit.
                    if (pressure >= 1 && pressure <= maxPressure) {
                        // Stored under the same key that RCMD=101 replies also overwrite with the
                        // machine's reported gear.
                        sendCommand(CommandBuilder.pressureCommand(pressure));
                        KeyValueStore.getInstance().putInt("original_system_cut_pressure", pressure);
                    } else {
                        ToastUtils.showLong(getString(R.string.machine_pressure_out_of_range) + "(1~" + maxPressure + ")");
                    }
                }
            }
        });
        // Filled before the watcher is attached, so restoring does not store the value again.
        getBinding().holeBladeForceEdit.setText(KeyValueStore.getInstance().getInt("position_hole_blade_force", 1) + "");
        getBinding().holeBladeForceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = s.toString();

                // Hole blade force only updates the store; no command is sent. The holeForceSlider
                // writes the same key through saveHoleBladeForce.
                if (!value.isEmpty()) {
                    int pressure = Integer.parseInt(value);
                    if (pressure >= 1 && pressure <= maxPressure) {
                        KeyValueStore.getInstance().putInt("position_hole_blade_force", pressure);
                    } else {
                        ToastUtils.showLong(getString(R.string.machine_pressure_out_of_range) + "(1~" + maxPressure + ")");
                    }
                }
            }
        });
    }

    /**
     * Starts from the built-in blue and black drawables. If a theme is set, each non-empty theme
     * image name replaces the matching drawable with a bitmap loaded from the img folder under
     * AppPaths.rootDir; an empty name keeps the built-in one.
     */
    public final void loadGearDrawables() {
        gearSelDrawable = getResources().getDrawable(R.drawable.ic_album_blue);
        gearUselDrawable = getResources().getDrawable(R.drawable.ic_album_black);

        //自定义刀速度背景选中
        if (MApp.appTheme != null) {
            String rootImg = AppPaths.rootDir + "img/";
            String ConfigGearUselImg = MApp.appTheme.getConfigGearUselImg();
            if (!TextUtils.isEmpty(ConfigGearUselImg)) {
                gearUselDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(rootImg + ConfigGearUselImg));
            }
            String ConfigGearSelImg = MApp.appTheme.getConfigGearSelImg();
            if (!TextUtils.isEmpty(ConfigGearSelImg)) {
                gearSelDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(rootImg + ConfigGearSelImg));
            }

        }
    }

    /**
     * Registers this activity as the click listener for the gear, dialog and activity buttons.
     * Also adds the standard value watcher and the debounced privacy-angle buttons.
     */
    public final void bindClickListeners() {
        bindSwitchListeners();
        getBinding().speedUpButton.setOnClickListener(this);
        getBinding().speedDownButton.setOnClickListener(this);
        getBinding().pressureUpButton.setOnClickListener(this);
        getBinding().pressureDownButton.setOnClickListener(this);
        getBinding().brightnessUpButton.setOnClickListener(this);
        getBinding().brightnessDownButton.setOnClickListener(this);

        getBinding().materialButton.setOnClickListener(this);

        getBinding().resetCountButton.setOnClickListener(this);
        getBinding().printConfigButton.setOnClickListener(this);

        getBinding().setBlButton.setOnClickListener(this);
        getBinding().toolNoseButton.setOnClickListener(this);
        getBinding().testButton.setOnClickListener(this);

        getBinding().standardValueEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // snapFloat runs on every change, including the programmatic setText from
                // loadSettings.
                MApp.getInstance().snapFloat();

                String value = s.toString();
                // Accepts 10..500. Example: typing 150 passes through 1 and 15, which both toast
                // as out of range, before 150 is stored.
                if (value != null && value.length() > 0) {
                    int number = Integer.parseInt(value);
                    if (number >= 10 && number <= 500) {
                        KeyValueStore.getInstance().putInt("N_standard", number);
                    } else {
                        ToastUtils.showLong(getString(R.string.machine_standard_out_of_range));
                    }
                }
            }
        });
        //清除隐私数据
        getBinding().clearPrivacyAngleButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Clears the local cache and its stored data time, then refreshes, which hides the
                // time text and this button.
                PrivacyAngleCache.deleteAllPrivacyAngles();//删除所有隐私角裁数据
                KeyValueStore.getInstance().removeKey("current_privacy_angle_data_time");
                refreshPrivacyAngleView();
            }
        });

        //隐私角裁更新
        getBinding().updatePrivacyAngleButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The request gets the LiveData itself; values set on it reach
                // onPrivacyAngleChanged through the observer registered in initData.
                ApiRequests.getPrivacyAngle(privacyAngleData);
            }
        });
    }

    /**
     * 绑定所有开关监听器
     */
    public final void bindSwitchListeners() {
        // Uses a click listener rather than a checked-change listener, so only user taps send the
        // switch command. The setChecked calls made for RCMD=34 replies do not send a command
        // back.
        getBinding().powerSwitch.setOnClickListener(this::onPowerSwitchClicked);
        // ET LOCK
        getBinding().etLockSwitch.setOnCheckedChangeListener(MachineConfigActivity::onEtLockChanged);
        // The listener is attached first, so setChecked runs it whenever the stored state differs
        // from the current one. It then writes the same value back and calls snapFloat; the
        // switches below follow the same order.
        getBinding().etLockSwitch.setChecked(KeyValueStore.getInstance().getBoolean("START_ET_LOCK", false));

        getBinding().materialSwitch.setOnCheckedChangeListener(MachineConfigActivity::onMaterialChanged);
        getBinding().materialSwitch.setChecked(KeyValueStore.getInstance().getBoolean("IS_material", false));

        getBinding().mirroringSwitch.setOnCheckedChangeListener(MachineConfigActivity::onMirroringChanged);
        getBinding().mirroringSwitch.setChecked(KeyValueStore.getInstance().getBoolean("IS_Mirroring", false));

        getBinding().directSwitch.setOnCheckedChangeListener(MachineConfigActivity::onDirectChanged);
        // IS_Direct defaults to true, while the neighbouring switches default to false.
        getBinding().directSwitch.setChecked(KeyValueStore.getInstance().getBoolean("IS_Direct", true));

        // 打印类型
        getBinding().printTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner positions map in reverse to stored Print_Sel_Type values: 0 to 3, 1 to
                // 2, 2 to 1 and 3 to 0. Only position 0 shows the heat-transfer rows, and only
                // position 1 shows the print config button.
                int seltemp = 3;
                switch (position) {
                    case 0:
                        seltemp = 3;
                        getBinding().printConfigButton.setVisibility(View.GONE);
                        getBinding().heatTransferLayout.setVisibility(View.VISIBLE);
                        getBinding().heatTransferOptionLayout.setVisibility(View.VISIBLE);
                        // Choosing heat transfer without a saved heat_auth_code opens the login
                        // dialog straight away.
                        if (TextUtils.isEmpty(KeyValueStore.getInstance().getString("heat_auth_code", ""))) {
                            showHeatTransferLoginDialog();
                        }
                        break;
                    case 1:
                        seltemp = 2;
                        getBinding().printConfigButton.setVisibility(View.VISIBLE);
                        getBinding().heatTransferLayout.setVisibility(View.GONE);
                        getBinding().heatTransferOptionLayout.setVisibility(View.GONE);
                        break;
                    case 2:
                        seltemp = 1;
                        getBinding().printConfigButton.setVisibility(View.GONE);
                        getBinding().heatTransferLayout.setVisibility(View.GONE);
                        getBinding().heatTransferOptionLayout.setVisibility(View.GONE);
                        break;
                    case 3:
                        seltemp = 0;
                        getBinding().printConfigButton.setVisibility(View.GONE);
                        getBinding().heatTransferLayout.setVisibility(View.GONE);
                        getBinding().heatTransferOptionLayout.setVisibility(View.GONE);
                        break;
                    // Positions past 3 store 0 and leave all visibility as it was.
                    default:
                        seltemp = 0;
                        break;
                }
                KeyValueStore.getInstance().putInt("Print_Sel_Type", seltemp);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Restores the spinner from the stored type by inverting the mapping above; the default 2
        // selects position 1. Types 2 and 3 also set their rows visible directly here. Stored
        // values outside 0..3 leave the spinner untouched.
        int printTypeSel = KeyValueStore.getInstance().getInt("Print_Sel_Type", 2);
        switch (printTypeSel) {
            case 0:
                getBinding().printTypeSpinner.setSelection(3);
                break;
            case 1:
                getBinding().printTypeSpinner.setSelection(2);
                break;
            case 2:
                getBinding().printConfigButton.setVisibility(View.VISIBLE);
                getBinding().printTypeSpinner.setSelection(1);
                break;
            case 3:
                getBinding().printTypeSpinner.setSelection(0);
                getBinding().heatTransferLayout.setVisibility(View.VISIBLE);
                getBinding().heatTransferOptionLayout.setVisibility(View.VISIBLE);
                break;
        }
        // Without an auth code, the login dialog runs first and opens the account password dialog
        // once the code is verified. With a code, the password dialog opens directly.
        getBinding().heatTransferButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                if (TextUtils.isEmpty(KeyValueStore.getInstance().getString("heat_auth_code", ""))) {
                    showHeatTransferLoginDialog();
                } else {
                    showAccountPsdDialog();
                }
            }
        });
        getBinding().cutNumberSwitch.setOnCheckedChangeListener(MachineConfigActivity::onCutNumberChanged);
        // Like the other switches, the listener is attached first, so a differing stored value
        // goes through onCutNumberChanged.
        getBinding().cutNumberSwitch.setChecked(KeyValueStore.getInstance().getBoolean("SW_cutNumber", false));


        getBinding().angleSwitch.setOnCheckedChangeListener(MachineConfigActivity::onAngleChanged);
        getBinding().angleSwitch.setChecked(KeyValueStore.getInstance().getBoolean("IS_angle", false));


        getBinding().speechSwitch.setOnCheckedChangeListener(MachineConfigActivity::onSpeechChanged);
        getBinding().speechSwitch.setChecked(KeyValueStore.getInstance().getBoolean("IS_speech", false));


        getBinding().uvFilmSwitch.setOnCheckedChangeListener(MachineConfigActivity::onUvFilmChanged);
        getBinding().uvFilmSwitch.setChecked(KeyValueStore.getInstance().getBoolean("IS_UVFlim", false));
        //左右翻裁
        boolean isLeftRight = KeyValueStore.getInstance().getBoolean("IS_LEFT_RIGHT", true);

        // Here setChecked runs before the listener is attached, so restoring IS_LEFT_RIGHT
        // (default true) does not call onLeftRightChanged.
        getBinding().leftRightSwitch.setChecked(isLeftRight);
        getBinding().leftRightSwitch.setOnCheckedChangeListener(MachineConfigActivity::onLeftRightChanged);

        //隐私协议
        getBinding().privacyPolicySwitch.setOnCheckedChangeListener(this::onPrivacyPolicyChanged);
        //初始化
        String isAccepted = KeyValueStore.getInstance().getString("is_privacy_policy", "N");
        // The listener is already attached, so if the switch's current state differs from the
        // stored value the handler runs. With a stored N in that case, it relaunches InitActivity
        // and closes this screen.
        getBinding().privacyPolicySwitch.setChecked("Y".equals(isAccepted));

    }

    /**
     * 处理隐私协议开关变化
     */
    private void onPrivacyPolicyChanged(CompoundButton button, boolean checked) {
        //持久化
        KeyValueStore.getInstance().putString("is_privacy_policy", checked ? "Y" : "N");
        // Turning the switch off stores N, starts InitActivity and finishes this screen; turning
        // it on only stores Y.
        if (!checked) {
            InitActivity.start(context);
            finish();
        }
    }

    /**
     * 处理亮度调节
     */
    public void increaseBrightness() {
        // Brightness levels are clamped to 0..3, and one press from the unloaded -1 gives 0. Each
        // step sends the LED command, moves the highlight and stores the level.
        if (brightness < 3) {
            brightness++;
            sendCommand(CommandBuilder.ledCommand(brightness));
            updateBrightnessHighlight(brightness);
            KeyValueStore.getInstance().putInt("Brightness", brightness);
        }
    }

    /**
     * At 0, or at the unloaded -1, nothing is sent or stored.
     */
    public void decreaseBrightness() {
        if (brightness > 0) {
            brightness--;
            sendCommand(CommandBuilder.ledCommand(brightness));
            updateBrightnessHighlight(brightness);
            KeyValueStore.getInstance().putInt("Brightness", brightness);
        }
    }


    /**
     * A CompoundButton toggles itself before its click listener runs, so isChecked already holds
     * the new state that is sent.
     */
    private void onPowerSwitchClicked(View button) {
        MApp.getInstance().snapFloat();
        sendCommand(CommandBuilder.switchCommand(getBinding().powerSwitch.isChecked()));
    }

    /**
     * 更新亮度挡位高亮
     */
    public final void updateBrightnessHighlight(int level) {
        // 重置
        getBinding().brightnessGear0.setBackground(gearUselDrawable);
        getBinding().brightnessGear1.setBackground(gearUselDrawable);
        getBinding().brightnessGear2.setBackground(gearUselDrawable);
        getBinding().brightnessGear3.setBackground(gearUselDrawable);

        // 高亮当前
        switch (level) {
            // Only levels 0..3 have a gear. Any other value, such as the unloaded -1, leaves all
            // four gears with the unselected background after the reset above.
            case 0:
                highlightView(getBinding().brightnessGear0);
                break;
            case 1:
                highlightView(getBinding().brightnessGear1);
                break;
            case 2:
                highlightView(getBinding().brightnessGear2);
                break;
            case 3:
                highlightView(getBinding().brightnessGear3);
                break;
        }
    }

    /**
     * 高亮视图
     */
    public final void highlightView(View view) {
        // Marks whichever single speed, pressure or brightness gear is current; the callers reset
        // the rest first.
        view.setBackground(gearSelDrawable);
    }


    /**
     * ET LOCK
     */
    public static void onEtLockChanged(CompoundButton button, boolean checked) {

        // The static handlers use only app singletons and the store, so they can be passed as
        // method references without holding this activity.
        MApp.getInstance().snapFloat();
        KeyValueStore.getInstance().putBoolean("START_ET_LOCK", checked);

    }


    /**
     * 处理ET锁定开关变化
     */
    public void toggleEtLockSwitch() {
        // Flipping the switch runs its checked-change listener, which stores START_ET_LOCK; the
        // toggle methods below rely on the same path.
        getBinding().etLockSwitch.setChecked(!getBinding().etLockSwitch.isChecked());
    }

    /**
     * 处理耗材开关变化
     */
    public static void onMaterialChanged(CompoundButton button, boolean checked) {

        MApp.getInstance().snapFloat();
        KeyValueStore.getInstance().putBoolean("IS_material", checked);

    }

    /**
     * 处理镜像开关变化
     */
    public static void onMirroringChanged(CompoundButton button, boolean checked) {

        MApp.getInstance().snapFloat();
        KeyValueStore.getInstance().putBoolean("IS_Mirroring", checked);

    }

    /**
     * 处理耗材维护开关变化
     */
    public void toggleMaterialSwitch() {
        getBinding().materialSwitch.setChecked(!getBinding().materialSwitch.isChecked());
    }

    /**
     * 处理镜像开关变化
     */
    public void toggleMirroringSwitch() {
        getBinding().mirroringSwitch.setChecked(!getBinding().mirroringSwitch.isChecked());
    }

    /**
     * Goes through onAngleChanged, which stores IS_angle and calls snapFloat.
     */
    public void toggleAngleSwitch() {
        getBinding().angleSwitch.setChecked(!getBinding().angleSwitch.isChecked());
    }

    /**
     * setChecked does not run the click listener, so unlike a tap this sends no switch command to
     * the machine.
     */
    public void togglePowerSwitch() {
        getBinding().powerSwitch.setChecked(!getBinding().powerSwitch.isChecked());
    }

    /**
     * If the selection actually changes, the spinner listener stores type 3, and without a heat
     * auth code it opens the login dialog.
     */
    public void resetPrintTypeSelection() {
        getBinding().printTypeSpinner.setSelection(0);
    }

    public static void onDirectChanged(CompoundButton button, boolean checked) {

        MApp.getInstance().snapFloat();
        KeyValueStore.getInstance().putBoolean("IS_Direct", checked);

    }

    /**
     * 计数开关
     */
    public static void onCutNumberChanged(CompoundButton button, boolean checked) {

        MApp.getInstance().snapFloat();
        KeyValueStore.getInstance().putBoolean("SW_cutNumber", checked);
    }

    /**
     * 角裁开关
     */
    public static void onAngleChanged(CompoundButton button, boolean checked) {

        MApp.getInstance().snapFloat();
        KeyValueStore.getInstance().putBoolean("IS_angle", checked);
    }

    /**
     * 语音开关
     */
    public static void onSpeechChanged(CompoundButton button, boolean checked) {
        MApp.getInstance().snapFloat();
        KeyValueStore.getInstance().putBoolean("IS_speech", checked);
        // Besides storing the flag, the new state is posted as a SPEECH_RECOGNIZE event for any
        // EventBus subscriber.
        EventBus.getDefault().post(new MessageEvent<>("SPEECH_RECOGNIZE", checked));
    }

    /**
     * UV Flim
     */
    public static void onUvFilmChanged(CompoundButton button, boolean checked) {
        MApp.getInstance().snapFloat();
        KeyValueStore.getInstance().putBoolean("IS_UVFlim", checked);
    }

    public static void onLeftRightChanged(CompoundButton button, boolean checked) {

        // The key is removed and then written with the new boolean. Unlike the other switch
        // handlers, snapFloat is not called here.
        KeyValueStore.getInstance().removeKey("IS_LEFT_RIGHT");
        if (checked) {
            KeyValueStore.getInstance().putBoolean("IS_LEFT_RIGHT", true);
        } else {
            KeyValueStore.getInstance().putBoolean("IS_LEFT_RIGHT", false);
        }

    }

    /**
     * 处理刀压力减小
     */
    public void decreaseCutPressure() {

        // Sends the lowered gear but leaves cutPressure unchanged; the field and highlight move
        // only when an RCMD=101 reply is parsed. Example: at gear 3 this sends 2, and at gear 1
        // nothing is sent.
        if (cutPressure > 1) {
            sendCommand(CommandBuilder.pressureCommand(cutPressure - 1));
        }
    }

    /**
     * 处理刀压力增加
     */
    public void increaseCutPressure() {

        // Pressure gears go up to 5; at 5 nothing is sent.
        if (cutPressure < 5) {
            sendCommand(CommandBuilder.pressureCommand(cutPressure + 1));
        }
    }

    /**
     * 处理刀速度减小
     */
    public void decreaseCutSpeed() {

        // Speed gears run 1..4 and use buildCommand100_11. Example: at speed 2 this sends 1, and
        // cutSpeed itself waits for the machine's reply.
        if (cutSpeed > 1) {
            sendCommand(CommandBuilder.buildCommand100_11(cutSpeed - 1));
        }
    }

    /**
     * 处理刀速度增加
     */
    public void increaseCutSpeed() {
        // At speed 4 nothing is sent.
        if (cutSpeed < 4) {
            sendCommand(CommandBuilder.buildCommand100_11(cutSpeed + 1));
        }
    }


    /**
     * 更新刀速度/压力挡位高亮
     */
    public final void highlightCutGears(int speedSel, int pressureSel) {
        // 重置所有刀速度压力背景
        getBinding().speedGear1.setBackground(gearUselDrawable);
        getBinding().speedGear2.setBackground(gearUselDrawable);
        getBinding().speedGear3.setBackground(gearUselDrawable);
        getBinding().speedGear4.setBackground(gearUselDrawable);
        getBinding().pressureGear1.setBackground(gearUselDrawable);
        getBinding().pressureGear2.setBackground(gearUselDrawable);
        getBinding().pressureGear3.setBackground(gearUselDrawable);
        getBinding().pressureGear4.setBackground(gearUselDrawable);
        getBinding().pressureGear5.setBackground(gearUselDrawable);
        // 高亮当前刀速度
        switch (speedSel) {
            // Speed has gears 1..4 and pressure has gears 1..5. A value outside these, such as 0,
            // leaves that row with no highlight after the reset above.
            case 1:
                highlightView(getBinding().speedGear1);
                break;
            case 2:
                highlightView(getBinding().speedGear2);
                break;
            case 3:
                highlightView(getBinding().speedGear3);
                break;
            case 4:
                highlightView(getBinding().speedGear4);
                break;
        }
        // 高亮当前刀压力
        switch (pressureSel) {
            case 1:
                highlightView(getBinding().pressureGear1);
                break;
            case 2:
                highlightView(getBinding().pressureGear2);
                break;
            case 3:
                highlightView(getBinding().pressureGear3);
                break;
            case 4:
                highlightView(getBinding().pressureGear4);
                break;
            case 5:
                highlightView(getBinding().pressureGear5);
                break;
        }
    }

    /**
     * Only holeSpeedSlider changes; holeForceSlider visibility is not touched here.
     */
    public final void updateHoleVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            getBinding().holeSpeedSlider.setVisibility(View.VISIBLE);
        } else {
            getBinding().holeSpeedSlider.setVisibility(View.GONE);
        }
    }

    /**
     * VISIBLE chooses between the license and no-license rows by extendedMode, and any other value
     * hides both. setupTextInputs calls this only in extended mode, so there the license row is
     * the one shown.
     */
    public final void updateLicenseViews(int visibility) {

        if (visibility == View.VISIBLE) {
            if (MApp.extendedMode) {
                getBinding().licenseLayout.setVisibility(View.VISIBLE);
                getBinding().noLicenseLayout.setVisibility(View.GONE);
            } else {
                getBinding().licenseLayout.setVisibility(View.GONE);
                getBinding().noLicenseLayout.setVisibility(View.VISIBLE);
            }

        } else {
            getBinding().noLicenseLayout.setVisibility(View.GONE);
            getBinding().licenseLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same extendedMode check, applied to licenseLayout and the two feature rows; any non-VISIBLE
     * argument hides all three.
     */
    public final void updateFeatureVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            if (MApp.extendedMode) {
                getBinding().licenseLayout.setVisibility(View.VISIBLE);
                getBinding().featureLayout.setVisibility(View.VISIBLE);
                getBinding().featureExtraLayout.setVisibility(View.VISIBLE);
            } else {
                getBinding().licenseLayout.setVisibility(View.GONE);
                getBinding().featureLayout.setVisibility(View.GONE);
                getBinding().featureExtraLayout.setVisibility(View.GONE);
            }
        } else {
            getBinding().licenseLayout.setVisibility(View.GONE);
            getBinding().featureLayout.setVisibility(View.GONE);
            getBinding().featureExtraLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {

        // snapFloat runs for every click that reaches this method, before the id is checked.
        MApp.getInstance().snapFloat();

        // Ids are matched against R.id constants; an id with no case gets only the snapFloat call.
        switch (v.getId()) {
            case R.id.btn_j:    //亮度+
                increaseBrightness();
                break;
            case R.id.btn_brightness_down:    //亮度-
                decreaseBrightness();
                break;

            case R.id.btn_linet:
                //刀压力+
                increaseCutPressure();
                break;
            case R.id.btn_jjj:
                //刀压力-
                decreaseCutPressure();
                break;
            case R.id.btn_jj:  //刀速度+
                increaseCutSpeed();
                break;
            case R.id.btn_jjjj:
                decreaseCutSpeed();
                break;

            case R.id.btn_lineq:
                sendCommand(CommandBuilder.testCommand100());
                break;

            case R.id.btn_l://维护材料
                EditMaterialSizeActivity.start(this);
                break;
            case R.id.btn_linet_3://自定义尺寸
                JPrintConfigActivity.start(this);
                break;
            // Count reset confirmation. An existing dialog is dismissed and shown again, but the
            // confirm listener is attached only when a new dialog is built. Confirming sets
            // N_cutNumber2 to 0 and rewrites the count text.
            case R.id.btn_m:
                CustomDialog customDialog = customDialogRef != null ? customDialogRef.get() : null;
                if (customDialog != null) {
                    customDialog.dismiss();
                } else {
                    customDialog = new CustomDialog();
                    customDialogRef = new WeakReference<>(customDialog);
                    customDialog.setListener(new CustomDialog.DialogListener() {
                        @Override
                        public void onConfirm() {
                            KeyValueStore.getInstance().putInt("N_cutNumber2", 0);
                            getBinding().cutNumberText.setText(MachineConfigActivity.this.getString(R.string.machine_cut_count) + " " + 0 + " N");
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }

                customDialog.setContent(getString(R.string.machine_reset_cut_count));

                customDialog.show(getSupportFragmentManager(), "customdialog");
                break;


            // Same reuse pattern as the count dialog, with no listener.
            case R.id.btn_bl:
                SetBlDialog blDialog = setBlDialog != null ? setBlDialog.get() : null;
                if (blDialog != null) {
                    blDialog.dismiss();
                } else {
                    blDialog = new SetBlDialog();
                    setBlDialog = new WeakReference<>(blDialog);
                }
                blDialog.show(getSupportFragmentManager(), "setBlDialog");
                break;
            case R.id.btn_toolnose:
                // Clearing toolNoseWaiting lets later rotate-knife replies call applyToolNose on
                // this dialog.
                toolNoseWaiting = false;
                SetBlToolNoseDialog noseDialog = toolNoseDialog != null ? toolNoseDialog.get() : null;
                if (noseDialog != null) {
                    noseDialog.dismiss();
                } else {
                    noseDialog = new SetBlToolNoseDialog();
                    toolNoseDialog = new WeakReference<>(noseDialog);
                }
                noseDialog.show(getSupportFragmentManager(), "setToolNoseBlDialog");
                break;


        }
    }

    @Override
    public void onDestroy() {
        // dismissAllowingStateLoss is used because the activity may already have saved its state,
        // and a plain dismiss would then throw. Only the download and tool nose dialogs are closed
        // here.
        if (downloadProgressDialog != null && downloadProgressDialog.get() != null) { //隐私角裁下载弹框
            downloadProgressDialog.get().dismissAllowingStateLoss();
        }

        if (toolNoseDialog != null && toolNoseDialog.get() != null) {
            toolNoseDialog.get().dismissAllowingStateLoss();
        }

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent event) {
        // The base handler runs first; after that, only the two privacy-angle event names are
        // handled.
        super.onEvent(event);
        switch (event.getEvent()) {
            case "insert_privacy_angle":
                // insert_privacy_angle is posted by onPrivacyAngleChanged. Present JSON opens the
                // download dialog with the cached time and JSON; empty JSON clears the cache, as
                // the clear button does.
                if (!TextUtils.isEmpty(privacyJsonData)) {
                    showDownloadDialog();
                } else {
                    PrivacyAngleCache.deleteAllPrivacyAngles();//删除所有隐私角裁数据
                    KeyValueStore.getInstance().removeKey("current_privacy_angle_data_time");
                    refreshPrivacyAngleView();
                }
                break;
            case "update_privacy_angle":
                // Waits 500 ms on the root view before dismissing the download dialog and
                // refreshing the view.
                getBinding().getRoot().postDelayed(this::refreshPrivacyAngle, 500);
                break;

        }
    }


    /**
     * 监听机器返回值
     *
     * @param data
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSerialPortEvent(SerialPortDataEvent data) {
        // Replies are routed by prefix in the order below; a line that matches none of them is
        // only logged.
        String serialData = data.getData();
        LogUtils.d("serialData:" + serialData);
        if (serialData.startsWith("RCMD=34,")) {
            // Only the exact line RCMD=34,1; checks the power switch; any other RCMD=34 payload
            // unchecks it.
            if (serialData.equals("RCMD=34,1;")) {
                getBinding().powerSwitch.setChecked(true);
            } else {
                getBinding().powerSwitch.setChecked(false);
            }
        } else if (serialData.startsWith("RCMD=101,")) {
            // queryCommand34 is queued 50 ms ahead, and the speed and pressure are then parsed
            // from the reply.
            sendCommandDelayed(CommandBuilder.queryCommand34(), 50);

            serialData = serialData.replace("RCMD=101,", "");
            // Example: RCMD=101,3,2; becomes 3,2; and then 3,2, giving cutSpeed 3 and cutPressure
            // 2, which are highlighted and stored.
            String[] split = serialData.split(";")[0].split(",");
            cutSpeed = Integer.parseInt(split[0]);
            cutPressure = Integer.parseInt(split[1]);
            LogUtils.d("当前刀速：" + cutSpeed + "、当前刀压：" + cutPressure);
            highlightCutGears(cutSpeed, cutPressure);
            KeyValueStore.getInstance().putInt("original_system_cut_speed", cutSpeed);
            KeyValueStore.getInstance().putInt("original_system_cut_pressure", cutPressure);
        } else if (serialData.startsWith("RCMD=10,")) {
            // Status 1 marks the app as cutting. Status 0 needs a second part after the semicolon,
            // whose second comma field is a number passed to the handshake.
            if (serialData.contains("RCMD=10,1;")) {
                MApp.appHelper.setCutting(true);
                ToastUtils.showShort(getString(R.string.str_cutting));
            } else if (serialData.contains("RCMD=10,0;")) {
                // Example: RCMD=10,0;A,42 splits into RCMD=10,0 and A,42, then into A and 42, so
                // getHandshake(42) is sent. A bare RCMD=10,0; gives one part because split drops
                // trailing empty strings, so it only toasts.
                String[] fillPS = serialData.split(";");
                if (fillPS.length != 2) {
                    ToastUtils.showShort(getString(R.string.start_sended) + " " + getString(R.string.machine_status_abnormal));
                    return;
                }
                String psTEmp = fillPS[1];
                String[] fillPSSS = psTEmp.split(",");
                if (fillPSSS.length < 2 || TextUtils.isEmpty(fillPSSS[1])) {
                    ToastUtils.showShort(getString(R.string.start_sended) + getString(R.string.machine_status_abnormal));
                    return;
                }
                long p1 = Long.parseLong(fillPSSS[1]);
                sendCommand(JniUtils.getHandshake(p1));
            }
        } else if (serialData.startsWith("RCMD=12,")) {
            // Only the exact RCMD=12,0; reply sends cutCommand, in whatever form loadSettings left
            // it, through sendCutData.
            if (serialData.equals("RCMD=12,0;")) {
                sendCutData(CommandBuilder.rawCommand(cutCommand));
            }
        } else if (serialData.startsWith("RCMD=45")) {
            handleRotateKnifeStatus(serialData);
        } else if (serialData.startsWith("RCMD=102,1")) {
            try {
                // Example: RCMD=102,1,7; gives 7 for the tool nose dialog; a non-numeric remainder
                // is caught and logged instead.
                int toolCount = Integer.parseInt(serialData.replace("RCMD=102,1,", "").replace(";", ""));

                if (toolNoseDialog != null && toolNoseDialog.get() != null) {
                    toolNoseDialog.get().setToolCount(toolCount);
                }
            } catch (NumberFormatException s) {
                LogUtils.e("自动刀校准 err:" + s);
            }
        }
    }


    /**
     * Splits the command on semicolons. Every segment except the last is copied with its semicolon
     * restored, and an FSIZE a,b pair becomes b,a. The last segment loses " @", is split on
     * spaces, and each U or D token with exactly one comma has its two numbers swapped. A fixed
     * "U0,0 @ " is appended at the end.
     */
    public final String normalizeCutCommand(String cutCommand) {
        String[] lines = cutCommand.split(";");
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i];
            if (i != lines.length - 1) {
                if (line.contains("FSIZE")) {
                    String[] sizeSplit = line.split("FSIZE");
                    String[] cuts = sizeSplit[1].split(",");
                    // Example: FSIZE10,20 becomes FSIZE20,10, and any text before FSIZE is kept.
                    // The text after FSIZE must contain a comma for cuts[1] to exist.
                    line = sizeSplit[0] + "FSIZE" + cuts[1] + "," + cuts[0];
                }
                result.append(line).append(";");
            } else {
                // Example: a last segment of "U1,2 D3,4 @ " becomes "U2,1 D4,3 " before the
                // closing "U0,0 @ " is added.
                String[] split = line.replace(" @", "").split(" ");
                for (int j = 0; j < split.length; j++) {
                    String cmd = split[j];
                    // Empty tokens produced by double spaces are skipped, which also keeps
                    // substring(0,1) from running on an empty string.
                    if (!TextUtils.isEmpty(cmd)) {
                        String cssSTart = cmd.substring(0, 1);
                        if (cssSTart.equals("U") || cssSTart.equals("D")) {
                            String[] ds = cmd.split(",");
                            if (ds != null && 2 == ds.length) {
                                result.append(cssSTart);
                                String d = ds[0];
                                String huan = ds[1];
                                // Extract numbers from the heading and heading2 strings
                                String headingNumber = d.replaceAll("U", "").replaceAll("D", "");
                                String heading2Number = huan.replaceAll("U", "").replaceAll("D", "");

                                result.append(heading2Number).append(",").append(headingNumber).append(" ");
                                continue;
                            }
                        }
                        // Tokens that are not U or D moves, or have a comma count other than one,
                        // are copied unchanged.
                        result.append(cmd).append(" ");
                    }
                }
            }
        }
        result.append("U0,0").append(" ").append("@ ");
        return result.toString();
    }


    public final void handleRotateKnifeStatus(String data) {
        LogUtils.d("当前旋转刀状态：" + data);
        // Strips semicolons and splits on commas. Example: RCMD=45,1; gives two parts with status
        // 1, and RCMD=45,x,2; gives three parts with value 2. Replies with any other number of
        // parts are ignored.
        String[] split = data.replace(";", "").split(",");


        if (split.length == 2) {
            switch (split[1]) {
                case "1":
                    // Statuses 0, 1 and 2 set MApp.printCount to the same number. They call
                    // applyToolNose only once the tool nose button has cleared toolNoseWaiting and
                    // the dialog still exists.
                    MApp.printCount = 1;
                    if (!toolNoseWaiting && toolNoseDialog != null && toolNoseDialog.get() != null) {
                        toolNoseDialog.get().applyToolNose();
                    }
                    break;
                case "2":
                    MApp.printCount = 2;
                    if (!toolNoseWaiting && toolNoseDialog != null && toolNoseDialog.get() != null) {
                        toolNoseDialog.get().applyToolNose();
                    }
                    break;
                case "0":
                    MApp.printCount = 0;
                    if (!toolNoseWaiting && toolNoseDialog != null && toolNoseDialog.get() != null) {
                        toolNoseDialog.get().applyToolNose();
                    }
                    break;
                // Status 10 starts the regular status polling again with the same arguments as
                // initData.
                case "10":
                    sendCommandRepeat(CommandBuilder.queryRotateStatus(), 1000, 15);
                    break;
                // Status 100 retries with the short query while toolNoseIndex is below 9, counting
                // it up each time. The tenth 100 since the last reset sets it back to 0 without
                // sending anything.
                case "100":
                    if (toolNoseIndex < 9) {
                        toolNoseIndex++;
                        sendCommandRepeat(CommandBuilder.queryRotateStatusShort(), 1000, 15);
                    } else {
                        toolNoseIndex = 0;
                    }
                    break;
                // Status 200 and any unknown status show the same error toast.
                case "200":
                    ToastUtils.showLong(getString(R.string.machine_status_error));
                    break;
                default:
                    ToastUtils.showLong(getString(R.string.machine_status_error));

                    break;
            }
        } else if (split.length == 3) {
            // Three-part replies accept only 0, 1 or 2 in the last field, with the same effect as
            // the two-part statuses; anything else shows the error toast.
            String value = split[2];
            if ("0".equals(value)) {
                MApp.printCount = 0;
                if (!toolNoseWaiting && toolNoseDialog != null && toolNoseDialog.get() != null) {
                    toolNoseDialog.get().applyToolNose();
                }
            } else if ("1".equals(value)) {
                MApp.printCount = 1;
                if (!toolNoseWaiting && toolNoseDialog != null && toolNoseDialog.get() != null) {
                    toolNoseDialog.get().applyToolNose();
                }
            } else if ("2".equals(value)) {
                MApp.printCount = 2;
                if (!toolNoseWaiting && toolNoseDialog != null && toolNoseDialog.get() != null) {
                    toolNoseDialog.get().applyToolNose();
                }
            } else {
                ToastUtils.showLong(getString(R.string.machine_status_error));
            }
        }


    }

    /**
     * Static so it can serve as the holeForceSlider callback; it writes the same key as the hole
     * blade force field.
     */
    public static void saveHoleBladeForce(int pressure) {
        KeyValueStore.getInstance().putInt("position_hole_blade_force", pressure);
    }

    /**
     * Static callback for holeSpeedSlider; updateSliderValues reads this key back with a default
     * of 2.
     */
    public static void saveHoleSpeed(int speed) {
        KeyValueStore.getInstance().putInt("position_hole_speed", speed);
    }

    private void onPrivacyAngleChanged(PrivacyAngleBean privacyAngle) {
        // A null value does nothing; otherwise the time and JSON are cached for the dialog and the
        // event handler.
        if (privacyAngle != null) {
            privacyDataTime = privacyAngle.getDataTime();
            privacyJsonData = privacyAngle.getJsonData();
            String currentPrivacyAngleDataTime = KeyValueStore.getInstance().getString("current_privacy_angle_data_time", "").trim();
            // The toast appears only when the new data time is non-empty and equals the stored
            // current time. An empty or different time posts insert_privacy_angle for onEvent.
            // Example: stored T with new T toasts, while stored T with new U posts the event.
            if (!TextUtils.isEmpty(privacyDataTime) && (TextUtils.isEmpty(privacyDataTime) || privacyDataTime.equals(currentPrivacyAngleDataTime))) {
                ToastUtils.showLong(context.getResources().getString(R.string.machine_privacy_data_current));
            } else {
                EventBus.getDefault().post(new MessageEvent<>("insert_privacy_angle"));
            }
        }
    }

    /**
     * Called from onEvent after its 500 ms delay. It dismisses the download dialog if it is still
     * referenced, then redraws the privacy-angle views.
     */
    private void refreshPrivacyAngle() {
        if (downloadProgressDialog != null && downloadProgressDialog.get() != null) {
            downloadProgressDialog.get().dismiss();
        }
        refreshPrivacyAngleView();
    }

    private void openEditLoginInfo() {
        EditLoginInformationActivity.start(this);
    }

    /**
     * Both values are read from the store when the posted task runs, so values saved earlier by
     * the sliders or the blade force field are shown.
     */
    private void updateSliderValues() {
        // 微调下刀速度
        getBinding().holeSpeedSlider.setValueShow(KeyValueStore.getInstance().getInt("position_hole_speed", 2));
        // 微调下刀压力
        getBinding().holeForceSlider.setValueShow(KeyValueStore.getInstance().getInt("position_hole_blade_force", 2));
    }

    /**
     * An existing dialog is dismissed and shown again, and its callback is set only when it is
     * created. A correct password opens EditLoginInformationActivity; the default password leads
     * to showUpdatePwdDialog.
     */
    public final void showAccountPsdDialog() {
        AccountPsdDialog psdDialog = accountPsdDialog != null ? accountPsdDialog.get() : null;
        if (psdDialog != null) {
            psdDialog.dismiss();
        } else {
            psdDialog = new AccountPsdDialog();
            accountPsdDialog = new WeakReference<>(psdDialog);
            psdDialog.setListener(new AccountPsdDialog.PasswordCallback() {
                @Override
                public void onPasswordCorrect() {
                    EditLoginInformationActivity.start(MachineConfigActivity.this);
                }

                @Override
                public void onDefaultPasswordUsed() {
                    showUpdatePwdDialog();
                }
            });
        }
        psdDialog.show(getSupportFragmentManager(), "psdDialog");
    }

    public final void showDownloadDialog() {
        CustomDownloadProgressBarDialog progressDialog = downloadProgressDialog != null ? downloadProgressDialog.get() : null;
        if (progressDialog != null) {
            progressDialog.dismiss();
        } else {
            progressDialog = new CustomDownloadProgressBarDialog();
            downloadProgressDialog = new WeakReference<>(progressDialog);
        }
        // Time and JSON are set on every show, so a reused dialog gets the latest values cached by
        // onPrivacyAngleChanged.
        progressDialog.setDataTime(privacyDataTime);
        progressDialog.setPrivacyAngleJson(privacyJsonData);
        progressDialog.show(getSupportFragmentManager(), "customDownloadProgressBarDialog");
    }

    public final void showHeatTransferLoginDialog() {
        HeatTransferLoginDialog loginDialog = heatTransferLoginDialog != null ? heatTransferLoginDialog.get() : null;
        if (loginDialog != null) {
            loginDialog.dismiss();
        } else {
            loginDialog = new HeatTransferLoginDialog();
            heatTransferLoginDialog = new WeakReference<>(loginDialog);
            // Verifying the code moves on to the account password dialog.
            loginDialog.setListener(new HeatTransferLoginDialog.OnCodeVerifiedListener() {
                @Override
                public void onCodeVerified() {
                    showAccountPsdDialog();
                }
            });
        }
        loginDialog.show(getSupportFragmentManager(), "loginDialog");
    }

    public final void showUpdatePwdDialog() {

        UpdatePwdDialog pwdDialog = updatePwdDialog != null ? updatePwdDialog.get() : null;
        if (pwdDialog != null) {
            pwdDialog.dismiss();
        } else {
            pwdDialog = new UpdatePwdDialog();
            updatePwdDialog = new WeakReference<>(pwdDialog);
        }
        // Unlike the other dialogs, the callback is set on every call, new or reused; it opens
        // EditLoginInformationActivity.
        pwdDialog.setCallback(this::openEditLoginInfo);
        pwdDialog.show(getSupportFragmentManager(), "updatePwdDialog");
    }

    public void refreshPrivacyAngleView() {
        // 显示或隐藏隐私角裁设置
        int privacyAngleVisibility = "Y".equals(PrintDataUtil.getSavedValue("privacyAngle")) ? View.VISIBLE : View.GONE;
        getBinding().privacyAngleLayout.setVisibility(privacyAngleVisibility);

        // 获取当前时间，并显示或隐藏时间相关的视图
        String currentTime = KeyValueStore.getInstance().getString("current_privacy_angle_data_time", "").trim();
        if (!TextUtils.isEmpty(currentTime)) {
            getBinding().privacyAngleTimeLabel.setVisibility(View.VISIBLE);
            getBinding().privacyAngleTimeText.setText(currentTime);
            getBinding().privacyAngleTimeText.setVisibility(View.VISIBLE);
            getBinding().clearPrivacyAngleButton.setVisibility(View.VISIBLE);
        } else {
            getBinding().clearPrivacyAngleButton.setVisibility(View.GONE);
            // INVISIBLE keeps the space of the label and time text in the layout, while the clear
            // button is GONE.
            getBinding().privacyAngleTimeLabel.setVisibility(View.INVISIBLE);
            getBinding().privacyAngleTimeText.setVisibility(View.INVISIBLE);
        }
    }
}
