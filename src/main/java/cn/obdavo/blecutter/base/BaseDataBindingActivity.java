package cn.obdavo.blecutter.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;

import app.util2.KeyValueStore;
import app.util2.QrConfigFactory;
import bluetooth.CommandBuilder;
import cn.bertsir.zbar.QrManager;
import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.data.bean.SharedDataBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;
import cn.obdavo.blecutter.ui.activity.MainActivity;
import cn.obdavo.blecutter.ui.activity.setting.RechargeActivity;
import cn.obdavo.blecutter.ui.activity.setting.SettingActivity;
import cn.obdavo.blecutter.ui.activity.setting.WebActivity;
import cn.obdavo.blecutter.ui.dialog.CustomDialog;

/**
 * Base of the app's screens: makes the layout's binding, runs the screen's init hook once after
 * its onCreate, keeps it on the event bus while it lives, and sends commands to the cutter.
 */
public abstract class BaseDataBindingActivity<B extends ViewDataBinding> extends AppCompatActivity {
    public B binding;
    public Context context;
    public Activity activity;
    // 首页：home 事件在首页不再跳转
    public boolean isMainPage;
    // 页面在前台时为 true，只有前台页面处理设备的部分回复
    public boolean commandReady;
    // 在 super.onCreate 之前设置：全屏（隐藏状态栏和导航栏）
    public boolean fullScreen;
    // 在 super.onCreate 之前设置：保留系统导航栏（编辑页需要输入法），否则隐藏导航栏
    public boolean needUI;
    public WeakReference<CustomDialog> customDialogRef;
    // 全局共享的余额数据
    public SharedDataViewModel sharedDataState;
    public SharedDataBean sharedDataBean;

    public abstract int getLayoutId();

    public B getBinding() {
        return binding;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        if (fullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            BarUtils.setNavBarVisibility(this, false);
        } else if (!needUI) {
            BarUtils.setNavBarVisibility(this, false);
        }
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        // 顶栏返回键发出 back 事件，首页键 home（LK 打印页顶行的打印键 btn_cut 也是 home，打开其菜单），轮廓编辑的保存键 Custom；页面可在 init 中换成自己的监听
        int[] navIds = {R.id.nav_back, R.id.nav_home, R.id.btn_cut, R.id.nav_custom};
        String[] navEvents = {"back", "home", "home", "Custom"};
        for (int i = 0; i < navIds.length; i++) {
            View nav = binding.getRoot().findViewById(navIds[i]);
            String navEvent = navEvents[i];
            if (nav != null) {
                nav.setOnClickListener(v -> EventBus.getDefault().post(new MessageEvent<>(navEvent)));
            }
        }
        sharedDataState = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory())
                .get(SharedDataViewModel.class);
        // 各页面布局（顶栏）显示余量/已用的变量 160
        binding.setVariable(160, sharedDataState);
        // 各页面布局的主题变量 179：启动页读取的主题包
        binding.setVariable(179, MApp.appTheme);
        EventBus.getDefault().register(this);
    }

    /**
     * The init hook runs here, after the subclass's onCreate has read its extras and built its
     * views.
     */
    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initialize();
    }

    /*
     * The screens name their init hook differently. The base calls initialize() once; each
     * default hands on to the next name, so a screen's hook runs once whichever name it uses, and
     * a hook that calls another one itself (FilmCut's initialize calls initData and initViews,
     * Uv's initView calls initData) is not run twice.
     * Order: initialize → initAll → initPage → initView → initData → loadData → initViews.
     */
    public void initialize() {
        initAll();
    }

    public void initAll() {
        initPage();
    }

    public void initPage() {
        initView();
    }

    public void initView() {
        initData();
    }

    public void initData() {
        loadData();
    }

    public void loadData() {
        initViews();
    }

    public void initViews() {
    }

    @Override
    public void onResume() {
        super.onResume();
        commandReady = true;
    }

    @Override
    public void onPause() {
        commandReady = false;
        super.onPause();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Events for every screen; the screen in front acts on them. Screens below may still react
     * in their own onEvent before calling this one (FilmCut keeps a running cut on "home").
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        String tag = event.getEvent();
        if (ActivityUtils.getTopActivity() != this) {
            return;
        }
        switch (tag) {
            case "home":
                // 回到首页，关闭首页之上的页面
                goHome();
                break;
            case "back":
                onBackPressed();
                break;
            case "Setting":
                if (!(this instanceof SettingActivity)) {
                    SettingActivity.start(this);
                }
                break;
            case "Recharge":
                if (!(this instanceof RechargeActivity)) {
                    RechargeActivity.start(this);
                }
                break;
            case "Scan":
                // 悬浮窗扫码（充值或扫码）：扫到的充值码交给充值页
                QrManager.getInstance().init(new QrConfigFactory().buildQrConfig(this)).startScan(this,
                        result -> startActivity(new Intent(this, RechargeActivity.class).putExtra("code", result.getContent())));
                break;
            case "Code_Search_H5":
                // 服务器上的 H5 扫码搜索页
                WebActivity.startWithUrl(this, ApiRequests.baseUrl() + "/h5/index.html?devNo="
                        + KeyValueStore.getInstance().getString("DEVNO", ""));
                break;
            case "privacy_policy":
                WebActivity.startWithTitle(this, getString(R.string.dialog_privacy_title),
                        ApiRequests.baseUrl() + "/dl/help/privacy.html");
                break;
            case "CONNECT_SUC":
                // 连接成功后开始查询设备信息，回复由首页依次处理
                sendCommand(CommandBuilder.queryInfoCommand(1));
                break;
            case "CONNECT_ERR":
                ToastUtils.showShort(R.string.bluetooth_connect_failed);
                break;
            default:
                break;
        }
    }

    /**
     * Back to the main screen, closing the screens above it.
     */
    public void goHome() {
        if (!isMainPage) {
            startActivity(new Intent(this, MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        }
    }

    /**
     * The cutter's device list on the main screen; the system Bluetooth settings elsewhere.
     */
    public void openBluetooth() {
        if (this instanceof MainActivity) {
            ((MainActivity) this).showBluetoothDialog();
        } else {
            startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS));
        }
    }

    // ---- 向切割机发送命令，同一条发送路径（CutterLink）的各个名字 ----

    public boolean isDeviceConnected() {
        return CutterLink.isConnected();
    }

    public void sendCommand(byte[] data) {
        CutterLink.send(data, CutterLink.REPLY_WAIT_MS, CutterLink.REPLY_RETRY);
    }

    public void sendCommand(String command) {
        sendCommand(bytes(command));
    }

    public void sendCommand(byte[] data, int delayMs) {
        CutterLink.sendDelayed(data, delayMs);
    }

    public void sendCommandWithTimeout(byte[] data, int timeoutMs) {
        CutterLink.send(data, timeoutMs, 0);
    }

    public void sendCommandDelayed(byte[] data, int delayMs) {
        CutterLink.sendDelayed(data, delayMs);
    }

    public void sendCommandDelayed(String command, int delayMs) {
        CutterLink.sendDelayed(bytes(command), delayMs);
    }

    public void sendDelayed(byte[] data, int delayMs) {
        CutterLink.sendDelayed(data, delayMs);
    }

    /**
     * Sends once and keeps polling for the reply: every intervalMs, times more after the first
     * wait (the rotary-knife status takes up to 15 s).
     */
    public void sendCommandRepeat(byte[] data, int intervalMs, int times) {
        CutterLink.send(data, intervalMs, times);
    }

    public void sendCommandRepeat(String command, int intervalMs, int times) {
        sendCommandRepeat(bytes(command), intervalMs, times);
    }

    public void sendCommandRepeated(byte[] data, int intervalMs, int times) {
        sendCommandRepeat(data, intervalMs, times);
    }

    public void sendCommandRepeated(String command, int intervalMs, int times) {
        sendCommandRepeat(bytes(command), intervalMs, times);
    }

    public void sendCommandRepeatedly(byte[] data, int intervalMs, int times) {
        sendCommandRepeat(data, intervalMs, times);
    }

    public void sendCommandRepeatedly(String command, int intervalMs, int times) {
        sendCommandRepeat(bytes(command), intervalMs, times);
    }

    public void sendRepeated(byte[] data, int intervalMs, int times) {
        sendCommandRepeat(data, intervalMs, times);
    }

    public void sendRepeated(String command, int intervalMs, int times) {
        sendCommandRepeat(bytes(command), intervalMs, times);
    }

    /**
     * Writes without waiting for a reply (restart, shutdown, raw frames).
     */
    public void sendData(byte[] data) {
        CutterLink.sendDelayed(data, 0);
    }

    public void sendBytes(byte[] data) {
        sendData(data);
    }

    public void sendRaw(byte[] data) {
        sendData(data);
    }

    public void sendCutData(byte[] data) {
        CutterLink.sendLarge(data);
    }

    public void sendCutData(String command) {
        sendCutData(bytes(command));
    }

    static byte[] bytes(String command) {
        return command.getBytes(StandardCharsets.US_ASCII);
    }
}
