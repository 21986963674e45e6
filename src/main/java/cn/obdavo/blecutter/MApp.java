/*
 * Sets up process-wide state when the app starts and runs a floating side menu drawn over the
 * app's screens. onCreate installs utilities, Bluetooth listening, crash reporting, speech input
 * and the saved language, then builds the floating layout and starts it hidden. The float rests
 * tucked against the left or right edge with only one icon showing. Drag and position callbacks
 * move it between those hidden spots and a center state tracked in sideState, using geometry
 * worked out once from the screen and view sizes. Saved values for recharge/scan, settings and H5
 * decide which buttons and panels it shows, and button clicks are posted as EventBus string
 * messages.
 */
package cn.obdavo.blecutter;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.nsd.NsdServiceInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;

import app.speech.SpeechOverlay;
import app.util2.AppForegroundWatcher;
import app.util2.KeyValueStore;
import app.util2.LocaleHelper;
import app.util2.PrintDataUtil;
import app.util2.ThemeUtils;

import bluetooth.BluetoothChatService;

import cn.bertsir.zbar.QRActivity;
import cn.obdavo.blecutter.bluetooth.BluetoothStateBroadcastReceive;
import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.FilmGuidePin;
import cn.obdavo.blecutter.data.bean.TypeThreeBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.ui.StartActivity;
import cn.obdavo.blecutter.ui.activity.InitActivity;
import cn.obdavo.blecutter.ui.activity.PrintRechargeActivity;
import cn.obdavo.blecutter.ui.activity.setting.DataUpdateActivity;
import cn.obdavo.blecutter.ui.activity.setting.EditMaterialSizeActivity;
import cn.obdavo.blecutter.ui.activity.setting.FactoryTestActivity;
import cn.obdavo.blecutter.ui.activity.setting.FeedbackActivity;
import cn.obdavo.blecutter.ui.activity.setting.MachineConfigActivity;
import cn.obdavo.blecutter.ui.activity.setting.RechargeActivity;
import cn.obdavo.blecutter.ui.activity.setting.RestartShutdownActivity;
import cn.obdavo.blecutter.ui.activity.setting.SettingActivity;
import cn.obdavo.blecutter.ui.activity.setting.StatisticsActivity;
import cn.obdavo.blecutter.ui.activity.setting.SystemInfoActivity;
import cn.obdavo.blecutter.ui.activity.setting.UserInfoActivity;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.evbelor.cp4lib.CP4Helper;
import com.evbelor.cp4lib.CP4Printer;
import com.iflytek.cloud.SpeechUtility;
import com.tencent.bugly.crashreport.CrashReport;

import floatview.FloatCallback;
import floatview.FloatController;
import floatview.FloatListener;
import floatview.FloatWindowManager;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Holds state shared across screens in public static fields that other classes read and write,
 * plus instance fields for the one floating menu; the object is reachable through instance or
 * getInstance once onCreate has run.
 */
public class MApp extends Application {
    public static boolean isFirstLaunch;
    public static long startTime = 0;
    public static boolean isHardwareReleased = false;
    public static int printCount = 0;
    public static List<String> stringList = new ArrayList<>();
    public static MApp instance;
    public static String machineName;
    public static String brandName;
    public static boolean isPrinterConnected;
    public static boolean isNetworkReady;
    /**
     * Stays null until onCreate assigns it.
     */
    public static SimpleDateFormat timestampFormat;
    public static boolean isDebugMode;
    // 打印机
    public static ArrayList<CP4Printer> printers = new ArrayList<>();
    /**
     * Static, so it outlives screens; onCreate creates it only when it is still null.
     */
    public static BluetoothChatService appHelper = null;

    public static List<NsdServiceInfo> nsdServices = new ArrayList<>();

    public static FilmGuidePin filmGuidePin;

    public static int defaultMode = 3;

    public static boolean isScanning;

    public static AppThemeBean appTheme;
    public static List<TypeThreeBean> typeThreeList;
    public static String themeName;

    // 刀头V2（1500档位）
    public static boolean isToolV2;
    // 机器配置页的扩展项
    public static boolean extendedMode;
    // 版本检查方式 "1"/"2"/"3"
    public static String updateCheckMode;
    // 返回首页时刷新切割状态、分类数据
    public static boolean needRefreshCutStatus;
    public static boolean needRefreshClassify;
    public static boolean showDividing;
    public static boolean cutHistoryChanged;
    // 绑定校验完成
    public static boolean bindStateReady;
    public static boolean cmd50Received;
    public static boolean rotateKnifeQueried;

    // 悬浮控件对象
    public LinearLayout floatLayout;

    // 文字
    public TextView scanView;
    public TextView rechargeView;
    public TextView h5View;
    public RelativeLayout settingView;

    // 标题文字
    public TextView titleView;

    // H5入口面板
    public View h5Panel;

    // 背景图
    public View leftPanel;
    public View rightPanel;

    // 图标宽度
    public int leftIconWidth = -1;
    /**
     * Both icon widths stay -1 until initFloatView measures them, and the hide offsets are
     * computed from these widths, so the measuring must happen before calcLeftHideX and
     * calcRightHideX run.
     */
    public int rightIconWidth = -1;

    // 当前屏幕的宽高
    public int screenWidth;
    public int screenHeight;

    // 边缘触发区
    public final int edgeMargin = 5;

    // 左右动向
    public final int leftSide = -1;
    public final int rightSide = 1;
    public final int centerSide = 0;

    public int sideState = leftSide; // -1代表左侧隐藏，1代表右侧隐藏，0代表中间状态（此状态只会中间状态持续到手指抬起，之后就立刻变成-1或1）

    public boolean isPortrait = true; // 横屏或者竖屏

    // 左右隐藏状态的X轴值
    public int leftHideX;
    /**
     * Set in initFloatView: leftHideX is negative so the float slides off the left edge leaving
     * the left icon visible, and rightHideX puts the float's left edge one icon width inside the
     * right screen edge.
     */
    public int rightHideX;

    // 节流时间记录
    public long lastDragTime = 0;

    // 节流时间间隔
    public final int moveIntervalMs = 600;

    // y轴方向最大活动距离的key
    public final String enableValueKey = "y_enable_value";

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before onCreate, so classes kept in secondary dex
        // files can be loaded on platforms without built-in multidex support.
        MultiDex.install(base);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the saved language on every configuration change, so after a rotation or a
        // system locale change the app still ends up with the locale chosen by applyLanguage.
        applyLanguage(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that any code started further down that calls getInstance receives
        // this object.
        instance = this;
        // utilcode's Utils.getApp(), behind KeyValueStore and ActivityUtils, needs the application;
        // no library manifest is merged here to register it.
        Utils.init(this);
        // The starting side comes from the saved preference (true means right, and a missing value
        // also means right) and must agree with initOffsetX in initFloatView; the float is then
        // built before it is hidden, because hideFloatView dereferences floatLayout.
        sideState = KeyValueStore.getInstance().getBoolean("IS_LEFT_RIGHT", true) ? rightSide : leftSide;
        // 添加悬浮球
        initFloatView();
        // 默认是关闭的
        hideFloatView();
        CP4Helper.init(this);
        registerBluetoothReceiver();
        // Checked for null because the field is static and may already hold a service created
        // earlier in this process.
        if (appHelper == null) {
            appHelper = new BluetoothChatService();
        }
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false); // Bugly崩溃日志上传
        // Runs after Utils.init because applyLanguage reads and may write KeyValueStore.
        applyLanguage(this);
        // 日志配置
        LogUtils.getConfig().setLogSwitch(false);
        ToastUtils.getDefaultMaker().setMode("dark");
        // 初始化时间戳格式
        timestampFormat = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT);
        // 讯飞语音识别
        SpeechUtility.createUtility(MApp.this,
                new StringBuffer()
                        .append("appid=")
                        .append("YOUR_IFLYTEK_APP_ID")
                        .append(",")
                        .append("engine_mode=msc")
                        .toString()
        );
        // The watcher hides the speech overlay's microphone when the app goes to the background
        // and brings it back when the app returns, so the mic only stays up while the app is in
        // front.
        AppForegroundWatcher watcher = new AppForegroundWatcher();
        watcher.register(this, new AppForegroundWatcher.Listener() {
            @Override
            public void onForeground() {
                // 回到前台
                SpeechOverlay.getInstance().resumeMic();
            }

            @Override
            public void onBackground() {
                // 回到后台
                SpeechOverlay.getInstance().hideMic();
            }
        });
    }

    public static MApp getInstance() {
        // Returns null until onCreate has run.
        return instance;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    /**
     * 优先使用已保存的语言，没有保存时根据系统语言匹配并保存
     */
    public static void applyLanguage(Context context) {
        // English is the result whenever neither the saved tag nor the system language matches a
        // known entry.
        Locale locale = Locale.ENGLISH;
        KeyValueStore keyValueStore = KeyValueStore.getInstance();
        String lang = "";
        String country = "";

        String languageTag = keyValueStore.getString("LANGUAGE", "");

        // The system language is read only when nothing is saved; with a saved tag lang stays
        // empty, so a saved tag outside the cases below, such as en_US, reaches the default
        // branch, matches no language, stores en_US again and keeps English.
        if (TextUtils.isEmpty(languageTag)) {
            // 1. 从系统获取当前语言
            lang = Locale.getDefault().getLanguage();
            // country holds the locale's full display name, not a country code, so the Traditional
            // Chinese check below searches that name text for a character.
            country = Locale.getDefault().getDisplayName();
        }

        // A saved tag maps straight to its locale; an empty tag matches no case and falls through
        // to default.
        switch (languageTag) {
            case "zh_CN":
                locale = Locale.SIMPLIFIED_CHINESE;
                break;
            case "zh_TW":
                locale = Locale.TRADITIONAL_CHINESE;
                break;
            case "ar_EG":
                locale = new Locale("ar", "EG");
                break;
            case "de_DE":
                locale = Locale.GERMANY;
                break;
            case "fr_FR":
                locale = Locale.FRANCE;
                break;
            case "ja_JP":
                locale = Locale.JAPAN;
                break;
            case "ru_RU":
                locale = new Locale("ru", "RU");
                break;
            case "it_IT":
                locale = new Locale("it", "IT");
                break;
            case "da_DK":
                locale = new Locale("da", "DK");
                break;
            case "es_ES":
                locale = new Locale("es", "ES");
                break;
            case "iw_IL":
                locale = new Locale("iw", "IL");
                break;
            case "pl_PL":
                locale = new Locale("pl", "PL");
                break;
            case "pt_PT":
                locale = new Locale("pt", "PT");
                break;
            case "th_TH":
                locale = new Locale("th", "TH");
                break;
            default:
                // 没有保存记录（新安装或清除数据），根据系统语言自动匹配
                if (lang.equals("zh")) {
                    if (country.contains("繁")) {
                        locale = Locale.TRADITIONAL_CHINESE;
                        KeyValueStore.getInstance().putString("LANGUAGE", "zh_TW");
                    } else {
                        locale = Locale.SIMPLIFIED_CHINESE;
                        KeyValueStore.getInstance().putString("LANGUAGE", "zh_CN");
                    }
                } else if (lang.equals("ar")) {
                    locale = new Locale("ar", "EG");
                    KeyValueStore.getInstance().putString("LANGUAGE", "ar_EG");
                } else if (lang.equals("da")) {
                    locale = new Locale("da", "DK");
                    KeyValueStore.getInstance().putString("LANGUAGE", "da_DK");
                } else if (lang.equals("de")) {
                    locale = Locale.GERMANY;
                    KeyValueStore.getInstance().putString("LANGUAGE", "de_DE");
                } else if (lang.equals("es")) {
                    locale = new Locale("es", "ES");
                    KeyValueStore.getInstance().putString("LANGUAGE", "es_ES");
                } else if (lang.equals("fr")) {
                    locale = new Locale("fr", "FR");
                    KeyValueStore.getInstance().putString("LANGUAGE", "fr_FR");
                } else if (lang.equals("it")) {
                    locale = new Locale("it", "IT");
                    KeyValueStore.getInstance().putString("LANGUAGE", "it_IT");
                } else if (lang.equals("iw")) {
                    locale = new Locale("iw", "IL");
                    KeyValueStore.getInstance().putString("LANGUAGE", "iw_IL");
                } else if (lang.equals("pl")) {
                    locale = new Locale("pl", "PL");
                    KeyValueStore.getInstance().putString("LANGUAGE", "pl_PL");
                } else if (lang.equals("pt")) {
                    locale = new Locale("pt", "PT");
                    KeyValueStore.getInstance().putString("LANGUAGE", "pt_PT");
                } else if (lang.equals("ru")) {
                    locale = new Locale("ru", "RU");
                    KeyValueStore.getInstance().putString("LANGUAGE", "ru_RU");
                } else if (lang.equals("ja")) {
                    locale = new Locale("ja", "JP");
                    KeyValueStore.getInstance().putString("LANGUAGE", "ja_JP");
                } else if (lang.equals("th")) {
                    locale = new Locale("th", "TH");
                    KeyValueStore.getInstance().putString("LANGUAGE", "th_TH");
                } else {
                    // Any other system language is saved as en_US with the English locale, so
                    // later launches stay English even if the system language changes, because a
                    // saved tag is always used before the system language.
                    KeyValueStore.getInstance().putString("LANGUAGE", "en_US");
                }
                break;
        }

        // 应用语言设置
        LocaleHelper.applyLocale(context, locale);
    }

    // 节流
    private void onDragThrottled(int moveStep, int anchorX, float progress) {
        // Lets at most one move through per 600 ms window: with lastDragTime at 1000, a call at
        // 1300 is dropped, and a call at 1600 moves the float and restarts the window.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastDragTime >= moveIntervalMs) {
            lastDragTime = currentTime;
            moveFloatOnDrag(progress, moveStep, anchorX); // 触发移动
        }

    }

    /**
     * Each click handler only posts a MessageEvent carrying a fixed string; subscribers on the
     * default EventBus decide what to do with it.
     */
    public static void onScanClick(View v){
        EventBus.getDefault().post(new MessageEvent<>("Scan"));
    }

    public static void onRechargeClick(View v){
        EventBus.getDefault().post(new MessageEvent<>("Recharge"));
    }

    public static void onSettingClick(View v){
        EventBus.getDefault().post(new MessageEvent<>("Setting"));
    }

    public static void onH5Click(View v){
        EventBus.getDefault().post(new MessageEvent<>("Code_Search_H5"));
    }

    /**
     * Shows the float through the window controller when one exists and always sets the layout
     * visible; initFloatView must have run first because floatLayout is used without a null check.
     */
    public void showFloatView() {
        FloatController controller = getFloatController();
        if (controller != null) {
            controller.show();
        }
        floatLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern as showFloatView, ending with the layout set to GONE.
     */
    public void hideFloatView() {
        FloatController controller = getFloatController();
        if (controller != null) {
            controller.hide();
        }
        floatLayout.setVisibility(View.GONE);
    }

    /**
     * Tucks a float that is in the center state back to the saved side; a float already at either
     * side is left where it is, and when no feature enables the float it is hidden instead.
     */
    public void snapFloat() {
        // 未处于隐藏状态时，按上次保存的一侧吸附
        if (isFloatEnabled()) {
            if (sideState == leftSide || sideState == rightSide) {
                return;
            }
            // A missing preference counts as right, matching onCreate and initFloatView.
            if (KeyValueStore.getInstance().getBoolean("IS_LEFT_RIGHT", true)) {
                // 向右
                slideRight();
            } else {
                // 向左
                slideLeft();
            }
        } else {
            hideFloatView();
        }
    }

    // 隐藏在左边
    public final void slideLeft() {
        // sideState changes together with X so the next drag knows which side to pull the float
        // out from.
        sideState = leftSide;
        FloatWindowManager.getController().updateX(leftHideX);
    }

    // 隐藏在右边
    public final void slideRight() {
        sideState = rightSide;

        FloatWindowManager.getController().updateX(rightHideX);
    }

    /**
     * The measurements come first because every offset passed to the window builder depends on
     * them.
     */
    public final void initFloatView() {
        screenHeight = ScreenUtils.getAppScreenHeight();
        screenWidth = ScreenUtils.getAppScreenWidth();

        // 判断当前是横屏还是竖屏
        isPortrait = isPortrait(this.screenWidth, this.screenHeight);
        LogUtils.d(isPortrait ? "当前是竖屏" : "当前是横屏");
        LogUtils.d("当前屏幕的高度：" + this.screenHeight + "、当前屏幕的宽度：" + this.screenWidth);

        // 读取布局文件
        floatLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.float_root_view, null);

        ImageView leftIcon = floatLayout.findViewById(R.id.leftIcon);
        ImageView rightIcon = floatLayout.findViewById(R.id.rightIcon);

        scanView = floatLayout.findViewById(R.id.code_text);
        rechargeView = floatLayout.findViewById(R.id.btn_recharge);
        settingView = floatLayout.findViewById(R.id.btn_setting);
        titleView = floatLayout.findViewById(R.id.btn_zhao);

        // 获取背景
        leftPanel = floatLayout.findViewById(R.id.leftPanel);
        rightPanel = floatLayout.findViewById(R.id.rightPanel);
        h5View = floatLayout.findViewById(R.id.h5_text);

        h5Panel = floatLayout.findViewById(R.id.h5Panel);

        // 控件最终的宽高
        int floatLayoutWidth = ThemeUtils.measureWidth(floatLayout);
        int floatLayoutHeight = ThemeUtils.measureHeight(floatLayout);

        // 控件最终的Y轴
        int floatLayoutY = (this.screenHeight - floatLayoutHeight) / 2;

        // 对比屏幕的高度计算出最大垂直方向最大活动距离
        int maxVerticalDistance = this.screenHeight - floatLayoutHeight;
        // The vertical limit is stored in KeyValueStore rather than in a field, and
        // onPositionUpdate reads it back on each move; for a 1920 px screen and a 600 px float,
        // the start Y is 660 and the limit is 1320.
        KeyValueStore.getInstance().putInt(enableValueKey, maxVerticalDistance);

        // 获取左右图标宽度
        this.leftIconWidth = ThemeUtils.measureWidth(leftIcon);
        this.rightIconWidth = ThemeUtils.measureWidth(rightIcon);

        LogUtils.d("悬浮控件高度：" + floatLayoutHeight + "、悬浮控件宽度：" + floatLayoutWidth + "、竖直方向活动最大距离：" + maxVerticalDistance);

        // 初始化偏移
        this.leftHideX = calcLeftHideX(floatLayoutWidth);
        // Worked numbers for a 1080 px wide screen, a 400 px float and 60 px icons: leftHideX is
        // 60 - 400 = -340, rightReadyHideX is 1080 - 5 - 400 = 675, and rightHideX is 1080 - 60 =
        // 1020.
        int rightReadyHideX = calcSideX(this.screenWidth, floatLayoutWidth);
        this.rightHideX = calcRightHideX(this.screenWidth);

        // 计算偏移值
        int moveStep = calcMoveStep(this.screenWidth, floatLayoutWidth);
        // With the same numbers, moveStep is 680 / 16 = 42 and anchorX is 680 * 15 / 16 = 637
        // after integer division; these are the X values a drag uses to pull the float out from
        // the left or the right.
        int anchorX = calcAnchorX(this.screenWidth, floatLayoutWidth);

        LogUtils.d("leftHideValueX：" + this.leftHideX + "、rightReadyHideValueX：" + rightReadyHideX + "、rightHideValueX：" + this.rightHideX);

        // 初始位置：取上次吸附状态
        int initOffsetX = KeyValueStore.getInstance().getBoolean("IS_LEFT_RIGHT", true)
                ? this.rightHideX
                : this.leftHideX;

        // The builder receives the layout, the starting side with a vertically centered Y, the
        // listed activity classes through setFilter, and the position and drag callbacks below.
        FloatWindowManager.builder(getApplicationContext())
                .setView(floatLayout)
                .setX(initOffsetX)
                .setY(floatLayoutY)
                .setFilter(false, QRActivity.class, InitActivity.class, StartActivity.class,
                        RechargeActivity.class, SettingActivity.class,
                        MachineConfigActivity.class, SystemInfoActivity.class, RestartShutdownActivity.class,
                        DataUpdateActivity.class, StatisticsActivity.class, FeedbackActivity.class,
                        UserInfoActivity.class, FactoryTestActivity.class, EditMaterialSizeActivity.class,
                        PrintRechargeActivity.class)
                .setMoveType(2)
                .setViewStateListener(new FloatListener() {
                    @Override
                    public void onShow() {
                    }

                    @Override
                    public void onHide() {
                    }

                    @Override
                    public void onDismiss() {

                    }

                    @Override
                    public void onMoveAnimStart() {

                    }

                    @Override
                    public void onMoveAnimEnd() {
                    }

                    // 位置更新回调
                    @Override
                    public void onPositionUpdate(int x, int y) {
                        // y轴方向最大活动距离
                        int maxY = KeyValueStore.getInstance().getInt(enableValueKey, 0);

                        // The Y checks come first: a position above 0 or past the stored limit is
                        // clamped, and sideState is left unchanged for that update; only in-range
                        // positions are classified by X, where the 5 px margin snaps left and
                        // rightReadyHideX or beyond snaps right, which is 675 or more in the
                        // numbers above.
                        if (y <= 0) {
                            FloatWindowManager.getController().updateY(0);
                        } else if (y >= maxY) {
                            FloatWindowManager.getController().updateY(maxY);
                        } else if (x <= edgeMargin) {
                            slideLeft();
                        } else if (x >= rightReadyHideX) {
                            slideRight();
                        } else {
                            // Between the two trigger zones the float counts as pulled out, which
                            // lets snapFloat tuck it back later.
                            sideState = centerSide;
                        }
                    }

                })
                .setPermissionListener(new FloatCallback() {
                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onDenied() {
                    }

                })
                .setOnDragListener(progress -> MApp.this.onDragThrottled(moveStep, anchorX, progress)) // 拖动回调
                .setShowOnDesktop(false)
                .build();

    }

    // 屏幕剩余宽度的十六分之一，离开左侧隐藏状态时的X值
    public final int calcMoveStep(int screenWidth, int floatLayoutWidth) {
        // Integer division truncates: (1080 - 400) / 16 gives 42.
        return (screenWidth - floatLayoutWidth) / 16;
    }

    // 左侧隐藏时的X值
    public final int calcLeftHideX(int floatLayoutWidth) {
        // Uses leftIconWidth as it stands at call time, so this call has to follow the icon
        // measurement.
        return leftIconWidth - floatLayoutWidth;
    }

    // 靠右吸附的触发位置
    public final int calcSideX(int screenWidth, int floatLayoutWidth) {
        // Lies edgeMargin pixels short of the point where the float's right edge would touch the
        // screen edge.
        return screenWidth - edgeMargin - floatLayoutWidth;
    }

    // 离开右侧隐藏状态时的X值
    public final int calcAnchorX(int screenWidth, int floatLayoutWidth) {
        // The multiplication happens before the division, so 680 * 15 / 16 gives 637, while
        // dividing first would give 42 * 15 = 630.
        return (screenWidth - floatLayoutWidth) * 15 / 16;
    }

    public final int calcRightHideX(int screenWidth) {
        // Leaves exactly rightIconWidth pixels of the float on screen.
        return screenWidth - rightIconWidth;
    }

    // 更新按钮状态
    public final void updateButtonVisibility() {
        // 充值或扫码状态
        String recharge = PrintDataUtil.getSavedValue("rechargeOrScan");
        // APP快速设置入口状态
        String appSetting = PrintDataUtil.getSavedValue("appSetting");
        // H5码扫码搜索按钮状态
        boolean h5Brand = "Y".equals(PrintDataUtil.getSavedValue("h5BrandModel"));

        LogUtils.d("充值：" + recharge + "、app快速设置入口：" + appSetting);

        // Recharge values: 1 shows only the recharge button, 2 only the scan button, and 3 both;
        // any other value, including null, shows neither, since equals on a constant string just
        // returns false.
        boolean isValid = "1".equals(recharge) || "2".equals(recharge) || "3".equals(recharge);

        // The settings button depends on appSetting alone and is visible only for 1; each block
        // sets all three buttons, so the one matching pair of conditions decides the final state.
        if ("1".equals(recharge) && "1".equals(appSetting)) {
            scanView.setVisibility(View.GONE);
            rechargeView.setVisibility(View.VISIBLE);
            settingView.setVisibility(View.VISIBLE);
        }
        if ("1".equals(recharge) && !"1".equals(appSetting)) {
            scanView.setVisibility(View.GONE);
            rechargeView.setVisibility(View.VISIBLE);
            settingView.setVisibility(View.GONE);
        }

        if ("1".equals(recharge) && "1".equals(appSetting)) {
            scanView.setVisibility(View.GONE);
            rechargeView.setVisibility(View.VISIBLE);
            settingView.setVisibility(View.VISIBLE);
        }

        if ("1".equals(recharge) && !"1".equals(appSetting)) {
            scanView.setVisibility(View.GONE);
            rechargeView.setVisibility(View.VISIBLE);
            settingView.setVisibility(View.GONE);
        }

        if ("2".equals(recharge) && "1".equals(appSetting)) {
            scanView.setVisibility(View.VISIBLE);
            rechargeView.setVisibility(View.GONE);
            settingView.setVisibility(View.VISIBLE);
        }

        if ("2".equals(recharge) && !"1".equals(appSetting)) {
            scanView.setVisibility(View.VISIBLE);
            rechargeView.setVisibility(View.GONE);
            settingView.setVisibility(View.GONE);
        }

        if ("3".equals(recharge) && "1".equals(appSetting)) {
            scanView.setVisibility(View.VISIBLE);
            rechargeView.setVisibility(View.VISIBLE);
            settingView.setVisibility(View.VISIBLE);
        }

        if ("3".equals(recharge) && !"1".equals(appSetting)) {
            scanView.setVisibility(View.VISIBLE);
            rechargeView.setVisibility(View.VISIBLE);
            settingView.setVisibility(View.GONE);
        }

        // 都没有
        if (!isValid && "1".equals(appSetting)) {
            scanView.setVisibility(View.GONE);
            rechargeView.setVisibility(View.GONE);
            settingView.setVisibility(View.VISIBLE);
        }
        // An unknown recharge value with settings off hides all three buttons, but the float can
        // still be enabled through the H5 entry in isFloatEnabled.
        if (!isValid && !"1".equals(appSetting)) {
            scanView.setVisibility(View.GONE);
            rechargeView.setVisibility(View.GONE);
            settingView.setVisibility(View.GONE);
        }

        // The listeners are set again on every call, replacing earlier ones; the H5 listener is
        // set only while the H5 entry is shown.
        scanView.setOnClickListener(MApp::onScanClick);
        rechargeView.setOnClickListener(MApp::onRechargeClick);
        settingView.setOnClickListener(MApp::onSettingClick);
        if (h5Brand) {
            h5View.setVisibility(View.VISIBLE);
            h5Panel.setVisibility(View.VISIBLE);
            h5View.setOnClickListener(MApp::onH5Click);
        } else {
            h5View.setVisibility(View.GONE);
            h5Panel.setVisibility(View.GONE);
        }
    }

    // 更新背景图层面板
    public final void updatePanelVisibility() {
        // 充值或扫码状态
        String recharge = PrintDataUtil.getSavedValue("rechargeOrScan");
        // APP快速设置入口状态
        String appSetting = PrintDataUtil.getSavedValue("appSetting");

        boolean isValid = "1".equals(recharge) || "2".equals(recharge) || "3".equals(recharge);

        // The left panel is shown for recharge 1 or 2 with settings on, and for 3 in either case;
        // the right panel is shown only for 3 with settings on; every other combination hides
        // both.
        if ("1".equals(recharge) && "1".equals(appSetting)) {
            leftPanel.setVisibility(View.VISIBLE);
            rightPanel.setVisibility(View.GONE);
        }

        if ("1".equals(recharge) && !"1".equals(appSetting)) {
            leftPanel.setVisibility(View.GONE);
            rightPanel.setVisibility(View.GONE);
        }

        if ("2".equals(recharge) && "1".equals(appSetting)) {
            leftPanel.setVisibility(View.VISIBLE);
            rightPanel.setVisibility(View.GONE);
        }

        if ("2".equals(recharge) && !"1".equals(appSetting)) {
            leftPanel.setVisibility(View.GONE);
            rightPanel.setVisibility(View.GONE);
        }

        if ("3".equals(recharge) && "1".equals(appSetting)) {
            leftPanel.setVisibility(View.VISIBLE);
            rightPanel.setVisibility(View.VISIBLE);
        }

        if ("3".equals(recharge) && !"1".equals(appSetting)) {
            leftPanel.setVisibility(View.VISIBLE);
            rightPanel.setVisibility(View.GONE);
        }

        if (!isValid && "1".equals(appSetting)) {
            leftPanel.setVisibility(View.GONE);
            rightPanel.setVisibility(View.GONE);
        }

        if (!isValid && !"1".equals(appSetting)) {
            leftPanel.setVisibility(View.GONE);
            rightPanel.setVisibility(View.GONE);
        }

        if (!isValid && "1".equals(appSetting)) {
            leftPanel.setVisibility(View.GONE);
            rightPanel.setVisibility(View.GONE);
        }

        if (!isValid && !"1".equals(appSetting)) {
            leftPanel.setVisibility(View.GONE);
            rightPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Call this after the saved feature values change: buttons and panels change the float's
     * height, so the vertical limit used by onPositionUpdate is recomputed here, still from the
     * screen height measured in initFloatView.
     */
    public void updateFloatLayout() {
        updateButtonVisibility();
        updatePanelVisibility();

        // 控件最终的高度
        int floatLayoutHeight = ThemeUtils.measureHeight(floatLayout);

        LogUtils.d("当前悬浮控件高度：" + floatLayoutHeight);

        KeyValueStore.getInstance().putInt(enableValueKey, this.screenHeight - floatLayoutHeight);
    }

    /**
     * 控件赋值
     */
    public void updateTexts() {
        // Re-reads the strings from resources so the labels follow the current language; a null
        // view throws NullPointerException, which is logged, and the labels after it keep their
        // old text.
        try {
            scanView.setText(getResources().getString(R.string.str_scanQR_code));
            rechargeView.setText(getResources().getString(R.string.str_btn_ericbe));
            titleView.setText(getResources().getString(R.string.str_btn_zhao_textView));
            h5View.setText(getResources().getString(R.string.str_h5_text_normal));
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 判断当前是竖屏还是横屏
    public final boolean isPortrait(int screenWidth, int screenHeight) {
        // A square screen counts as landscape.
        return screenWidth < screenHeight;
    }

    // 手指滑动事件
    public final void moveFloatOnDrag(float progress, int moveStep, int anchorX) {
        // Only a float hidden at a side moves: from the left it is pulled out to moveStep, from
        // the right to anchorX, and both switch to the center state, so later throttled drags do
        // nothing until the float is tucked again.
        if (this.leftSide == sideState) {
            sideState = centerSide;
            FloatWindowManager.getController().updateX(moveStep);
        } else if (this.rightSide == sideState) {
            sideState = centerSide;
            FloatWindowManager.getController().updateX(anchorX);
        }
    }

    public FloatController getFloatController() {
        return FloatWindowManager.getController();
    }

    /**
     * 悬浮窗是否启用
     */
    public boolean isFloatEnabled() {
        // 充值或扫码状态
        String recharge = PrintDataUtil.getSavedValue("rechargeOrScan");
        // The float is enabled when any one of three features is on: a recognized recharge mode,
        // the settings entry or the H5 entry.
        boolean isValid = "1".equals(recharge) || "2".equals(recharge) || "3".equals(recharge);
        // APP快速设置入口状态
        boolean isSetting = "1".equals(PrintDataUtil.getSavedValue("appSetting"));
        // H5码扫码搜索按钮状态
        boolean h5Brand = "Y".equals(PrintDataUtil.getSavedValue("h5BrandModel"));

        return isValid || isSetting || h5Brand;
    }

    public final void registerBluetoothReceiver() {
        // The receiver is registered on the application context and receives adapter state, bond,
        // connection, ACL and discovery broadcasts.
        BluetoothStateBroadcastReceive bluetoothStateBroadcastReceive = new BluetoothStateBroadcastReceive();
        // 注册Receiver来获取蓝牙设备相关的结果
        IntentFilter intent = new IntentFilter();
        intent.addAction(BluetoothAdapter.ACTION_STATE_CHANGED); //蓝牙状态改变广播
        intent.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED); //绑定状态改变
        intent.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED); //连接状态
        intent.addAction(BluetoothDevice.ACTION_ACL_CONNECTED); //蓝牙设备连接成功
        intent.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED); //蓝牙设备连接断开
        intent.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED); //搜索开始
        intent.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED); //搜索完成
        intent.addAction(BluetoothDevice.ACTION_FOUND); //搜索到设备
        registerReceiver(bluetoothStateBroadcastReceive, intent); //注册Receiver
    }
}
