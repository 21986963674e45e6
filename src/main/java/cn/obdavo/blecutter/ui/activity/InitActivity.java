/*
 * Runs the startup screen. onCreate sets full-screen window flags and prepares the database and
 * directories, then initData either shows the privacy dialog or goes straight to checkPermissions.
 * checkPermissions may send the user to location settings; otherwise it asks BluetoothManager2 to
 * enable Bluetooth, and both the direct path and the result callback lead to proceedIfReady, which
 * opens MainActivity unless a saved-device connection is started. The privacy choice is stored
 * under "is_privacy_policy", four quick taps on the dialog title open SettingActivity, and two
 * back presses within two seconds exit the app.
 */
package cn.obdavo.blecutter.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.activity.result.ActivityResult;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.databinding.LayoutActivityInitBinding;
import cn.obdavo.blecutter.ui.activity.setting.SettingActivity;
import cn.obdavo.blecutter.ui.dialog.CustomDialog;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;

import ble.BleManager;

import app.util2.LanguageUtils;
import app.util2.LocationUtils;
import app.util2.KeyValueStore;

import java.lang.ref.WeakReference;

import database.AppDatabase;

import display.DensityUtils;

import config.AppPaths;

import bluetooth.BluetoothManager2;
import bluetooth.CommunicationManager;

/**
 * 启动页：隐私协议确认、权限检查后进入主界面
 */
public class InitActivity extends BaseDataBindingActivity<LayoutActivityInitBinding> implements View.OnClickListener {

    // 标题点击时间记录，1 秒内连续点击 4 次进入设置
    public long[] clickTimes = new long[4];

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_init;
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, InitActivity.class));
    }

    /**
     * Callback for the Bluetooth enable request: RESULT_OK continues startup, any other result
     * closes this screen.
     */
    private void onPermissionResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK) {
            proceedIfReady();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // 全屏显示
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }

        BarUtils.setNavBarVisibility(this, false);//隐藏底部导航条
        // The window flags and cutout mode are applied before super.onCreate, and the binding is
        // read only after it.
        super.onCreate(savedInstanceState);
        getBinding().setAppTheme(MApp.appTheme);
        initAppData();
    }

    @Override
    public void initData() {
        showAppVersion();
        getBinding().contentLayout.setVisibility(View.INVISIBLE);
        // Both keys default to "N", so with no stored license the dialog is skipped and startup
        // goes straight to the permission check.
        String license = KeyValueStore.getInstance().getString("license","N");
        String isPrivacyPolicy = KeyValueStore.getInstance().getString("is_privacy_policy","N");
        if("Y".equals(license) && "N".equals(isPrivacyPolicy)){
            // 有协议且尚未同意
            showPrivacyDialog();
        }else{
            // 没有或已同意
            getBinding().contentLayout.setVisibility(View.VISIBLE);
            checkPermissions();
        }
    }

    public final void initAppData() {
        // 初始化数据库
        AppDatabase.init();
        // Reads the stored "sessionId" value into MApp.themeName, or an empty string if the key is
        // absent.
        MApp.themeName = KeyValueStore.getInstance().getString("sessionId","");
        // 初始化文件目录
        FileUtils.createOrExistsDir(AppPaths.logDir);
        FileUtils.createOrExistsDir(AppPaths.cacheDir);
    }

    public final void checkPermissions() {

        // Android 6+ 有位置权限但定位服务未开启时
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            boolean hasLoc = ContextCompat.checkSelfPermission(
                    this, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED;
            // This check applies only when fine-location permission is already granted. Without
            // the permission, the flow falls through to the Bluetooth step.
            if (hasLoc && !LocationUtils.isLocationEnabled(this)) {
                // 跳到系统定位设置页
                LocationUtils.openLocationSettings(this);
                // The activity finishes after opening settings, so startup does not resume here on
                // its own.
                finish();
                return;
            }
        }
        BluetoothManager2 bt = BluetoothManager2.getInstance();

        // A true return means Bluetooth is already usable. Otherwise, the outcome arrives later
        // through onPermissionResult.
        if (bt.enableBluetooth(this, this::onPermissionResult)) {
            // 蓝牙已可用，直接继续
            proceedIfReady();
        }
    }

    public final void proceedIfReady() {
        BluetoothManager2 bt = BluetoothManager2.getInstance();
        boolean proceed = bt.connectSavedDevice();

        // MainActivity opens only when connectSavedDevice returns false. When it returns true,
        // this method does nothing further.
        if (!proceed) {
            goToMain();
        }
    }

    public final void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    public final String getPrivacyText(){
        String str1 = getResources().getString(R.string.dialog_privacy_content1) + "\n";
        String str2 = getResources().getString(R.string.dialog_privacy_content2) + "\n";
        String str3 = getResources().getString(R.string.dialog_privacy_content3) + "\n";
        String str4 = getResources().getString(R.string.dialog_privacy_content4);

        // The link offsets in showPrivacyDialog index into this combined string, including the
        // three newline characters.
        return str1 + str2 + str3 + str4;
    }

    // 显示版本名
    public final void showAppVersion(){
        getBinding().titleText.setText(AppUtils.getAppVersionName());
    }

    public final void showPrivacyDialog(){
        // Reuses a still-live dialog from the weak reference, dismissing it first, instead of
        // creating a second one.
        CustomDialog dialog = customDialogRef != null ? customDialogRef.get() : null;
        if(dialog != null){
            dialog.dismiss();
        }else{
            dialog = new CustomDialog();
            customDialogRef = new WeakReference<CustomDialog>(dialog);
        }
        dialog.setTitle(getResources().getString(R.string.dialog_privacy_title));     //对话框主题标题
        dialog.setPadding(DensityUtils.dp2px(context, 20f),DensityUtils.dp2px(context, 30f)); //对话框内间距
        dialog.setGravity(Gravity.LEFT);  //对话框内容（包括主题、内容、按钮）的布局方式，居左、居中、居右

        dialog.setLinkEnabled(true); //对话框内容是否带下划线链接属性
        final String lanCode = LanguageUtils.getSystemLanguage().toLowerCase().trim();
        // 对话框内容中链接文字的起止位置，中英文不同
        int linkStart = lanCode.contains("zh") ? 28 : 97;
        int linkEnd = lanCode.contains("zh") ? 34 : 111;
        dialog.setContentSpan(getPrivacyText(),linkStart, linkEnd);
        dialog.setButtonEnabled(true);
        dialog.setListener(new CustomDialog.DialogListener() {
            @Override
            public void onConfirm() {
                getBinding().contentLayout.setVisibility(View.VISIBLE);
                KeyValueStore.getInstance().putString("is_privacy_policy","Y");
                checkPermissions();
            }

            @Override
            public void onCancel() {
                // Storing "N" keeps initData showing the dialog again on the next launch.
                KeyValueStore.getInstance().putString("is_privacy_policy","N");
                finish();
            }
        });
        dialog.setOnTitleClickListener(InitActivity.this::onTitleTapped);
        dialog.show(getSupportFragmentManager(),"customdialog");
    }

    private void onTitleTapped() {
        // 1 秒内连续点击 4 次
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();

        // Until four taps have happened, index 0 still holds the initial 0, which fails this test
        // once uptime exceeds one second.
        if (clickTimes[0] >= SystemClock.uptimeMillis() - 1000) {
            LogUtils.d("---------- 进入设置！----------");
            SettingActivity.start(context);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the CommunicationManager singleton each time this activity is destroyed,
        // including after handing off to MainActivity or SettingActivity.
        CommunicationManager.getInstance().release();
    }

    public long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTimeMillis = System.currentTimeMillis();
            // The first press, or any press more than 2000 ms after the last recorded one, only
            // records the time and consumes the key. Example: presses at 0 and 1500 ms exit the
            // app, while presses at 0 and 2500 ms just re-arm the timer.
            if (currentTimeMillis - lastBackPressTime > 2000) {
                lastBackPressTime = currentTimeMillis;

                return true;
            }

            // A second press within the window shuts down the helper, disconnects BLE and exits
            // the app.
            MApp.appHelper.shutdown();
            BleManager.getInstance().disconnect();
            AppUtils.exitApp();

        }

        return super.onKeyDown(keyCode, event);
    }
}
