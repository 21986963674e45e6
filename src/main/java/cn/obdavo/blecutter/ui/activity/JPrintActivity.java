/*
 * Runs one photo print on a Wi-Fi printer. It takes the image paths from the intent and finds a
 * printer through network service discovery or the saved IP and MAC. It then connects through
 * AvocadoManager and sends the file as a job. One Rx timer serves two phases: during discovery it
 * stops scanning and shows help after 16 seconds, and during printing it polls printer status
 * every second. The poll records the yellow, magenta, cyan and overcoat passes, and an idle status
 * after all four closes the screen. Remaining print counts are stored in KeyValueStore under keys
 * suffixed with the serial number, and they are updated from count events.
 */
package cn.obdavo.blecutter.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.nsd.NsdServiceInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.JPrintDeviceStatusBean;
import cn.obdavo.blecutter.data.bean.PrintBean;
import cn.obdavo.blecutter.data.bean.dbBean.OfflinePrintBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.data.viewmodel.ClassifyDataViewModel;
import cn.obdavo.blecutter.databinding.LayoutActivityJPrintBinding;
import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;
import cn.obdavo.blecutter.ui.activity.setting.JPrintConfigActivity;
import cn.obdavo.blecutter.ui.dialog.JPrintHelpDialog;
import cn.obdavo.blecutter.ui.dialog.JPrintSearchDialog;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.gallanor.avocado.lib.AvocadoManager;
import com.gallanor.avocado.lib.ConnectWlanDeviceCallback;
import com.gallanor.avocado.lib.RequestListener;
import com.gallanor.avocado.lib.SendFileListener;
import com.gallanor.avocado.lib.WlanDiscoverCallback;
import com.gallanor.laser.GallanorError;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.util2.DebouncedClickListener;
import app.util2.DialogHelper;
import app.util2.KeyValueStore;
import app.util2.LoadingManager;
import app.util2.PrintDataUtil;
import app.util2.ThemeUtils;

import config.AppPaths;

import db.OfflinePrintCache;

import java.lang.ref.WeakReference;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import org.greenrobot.eventbus.Subscribe;

/**
 * Handles clicks for the subtitle label and action button itself. The other buttons get debounced
 * listeners in initViews.
 */
public class JPrintActivity extends BaseDataBindingActivity<LayoutActivityJPrintBinding> implements View.OnClickListener {
    public ClassifyDataViewModel viewModel;
    public Drawable finishDrawable;
    public Drawable waitDrawable;
    public Drawable failedDrawable;
    public String filePath;
    public String origFilePath;
    public String productId;
    /**
     * Lower-cased MD5 of origFilePath, not of filePath. It goes with the uploaded result and with
     * the offline record.
     */
    public String fileMd5; //照片MD5
    /**
     * Regenerated on every print button press, even when the checks then refuse the print. It is
     * also the key used to look for an existing offline record.
     */
    public String requestId; //每次打印的唯一ID
    /**
     * Timestamp, app version and the stored PGHEAD and HVER values joined together when printing
     * starts.
     */
    public String requestInfo;
    /**
     * reportPrintResult sets this to "2" before uploading. The offline record in onEvent uses
     * whatever value it holds at that moment.
     */
    public String printResult;
    public Bitmap previewBitmap;
    /**
     * These four flags are set when the status poll sees the matching printing_ sub-category. An
     * idle status counts as finished only once all four are true.
     */
    public boolean magentaPrinted;
    public boolean yellowPrinted;
    public boolean cyanPrinted;
    public boolean overcoatPrinted;
    /**
     * True from the print button press until the status poll sees an error or a finished job.
     * Results are uploaded only while it is true, so each job reports once.
     */
    public boolean printing = false;
    public boolean ready = false;
    /**
     * "1" while a job is being created, sent or printed, and "0" after a failure or completion. A
     * back event while it is "1" saves an offline record.
     */
    public String printState = "";
    public JPrintHelpDialog helpDialog;
    /**
     * Job id from the createJob reply, used by cancelPrintJob. It stays 0 until a job is created.
     */
    public int jobId = 0;
    public String deviceName;
    public String deviceMac;
    public String deviceIp;
    /**
     * Empty until refreshDeviceInfo reads sn_all. It is appended to the count keys, so until then
     * counts are read and written under the bare key names.
     */
    public String serialNumber = "";
    public int buttonTextColor;
    public int buttonSelTextColor;
    /**
     * Last error code from the status poll, reset to 0 by any status that is not an error.
     * startPrintJob refuses to print while it is non-zero.
     */
    public int errorCode;
    public int totalCount; //总打印次数
    public int useCount;   //已打印次数
    /**
     * When false, the count header is hidden and the print button skips its count and
     * offline-record limits.
     */
    public boolean printerEnabled;

    /**
     * Held weakly, and toggleSearchDialog builds a new dialog once the reference is empty.
     */
    public WeakReference<JPrintSearchDialog> searchDialogRef;

    public WlanDiscoverCallback discoverCallback;
    public ConnectWlanDeviceCallback connectCallback;
    public NsdServiceInfo selectedDevice;
    public SendFileListener sendFileListener;
    public RequestListener requestListener;

    /**
     * onResume checks and clears this flag, then reloads JPRINT_IP and restarts discovery.
     */
    public static boolean needReconnect;
    /**
     * Shared by the discovery timeout and the status poll, so starting either one disposes the
     * other.
     */
    public Disposable timerDisposable;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AvocadoManager.getInstance().initSDK(MApp.getInstance(), "AVOCADO_APP_ID_PLACEHOLDER");
        AvocadoManager.getInstance().initWlanDiscover(this);
        super.onCreate(savedInstanceState);
        initViews();

        filePath = getIntent().getStringExtra("filePath");
        origFilePath = getIntent().getStringExtra("origFilePath");
        LogUtils.d("filePath：" + filePath + "、origFilePath：" + origFilePath);
        productId = getIntent().getStringExtra("productId");

        // Defaults to "Y", so only a stored "N" disables print counting.
        String printer = KeyValueStore.getInstance().getString("printer", "Y");
        if (printer.equals("N")) {
            printerEnabled = false;
        } else {
            printerEnabled = true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_j_print;
    }

    @Override
    public void initData() {
        // Drawables and colors are loaded first because the connection callbacks read them.
        loadPrintImages();

        viewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(ClassifyDataViewModel.class);
        viewModel.refresh();

        // filePath is the file sent to the printer. If it is missing, the screen shows a toast and
        // finishes.
        if (TextUtils.isEmpty(filePath) || !FileUtils.isFileExists(filePath)) {
            ToastUtils.showLong(getString(R.string.jiyin_print_image_not_found));
            finish();
        }
        // origFilePath supplies both the preview image and the MD5.
        if (!TextUtils.isEmpty(origFilePath) && FileUtils.isFileExists(origFilePath)) {
            previewBitmap = BitmapFactory.decodeFile(origFilePath);
            fileMd5 = FileUtils.getFileMD5ToString(origFilePath).toLowerCase(Locale.ROOT);
            getBinding().iconImage.setImageBitmap(previewBitmap);
        } else {
            ToastUtils.showLong(getString(R.string.jiyin_print_image_not_found));
            finish();
        }

        deviceIp = KeyValueStore.getInstance().getString("JPRINT_IP", "");
        deviceName = KeyValueStore.getInstance().getString("JPRINT_NAME", "Photo Printer");
        deviceMac = KeyValueStore.getInstance().getString("JPRINT_MAC", "");

        // Order of choice: the first already-discovered service, then a service built from the
        // saved IP and MAC, then the help dialog. Example: nothing discovered, JPRINT_IP set and
        // JPRINT_MAC empty leads to the help dialog.
        if (MApp.nsdServices.size() > 0) {
            applyDevice(MApp.nsdServices.get(0));
        } else if (!TextUtils.isEmpty(deviceIp) && !TextUtils.isEmpty(deviceMac)) {
            // Runs off the UI thread because addSavedDevice calls InetAddress.getByName, which can
            // do a network lookup.
            AsyncTask.execute(this::addSavedDevice);
        } else {
            showHelpDialog();
        }
    }

    /**
     * Adds one local use, saves it under the serial key and shows the remainder clamped at zero.
     * Example: total 5 and used 5 becomes used 6, so 5 - 6 = -1 and the label shows 0.
     */
    public final void incrementUseCount() {
        useCount = useCount + 1;
        KeyValueStore.getInstance().putInt("print_use_count" + serialNumber, useCount);

        int remainCount = totalCount - useCount;
        if (remainCount <= 0) {
            remainCount = 0;
        }
        getBinding().subtitleLabel.setText(String.valueOf(remainCount));
    }

    public final void cancelPrintJob() {
        // Sends the jobId from the last createJob reply, which is 0 if no job was created.
        AvocadoManager.getInstance().cancelJob(jobId, (isSuccess, responseObj, error) -> {
            if (isSuccess) {
                ToastUtils.showLong(responseObj.toString());
            } else {
                ToastUtils.showLong("取消任务失败");
            }
        });
    }

    public final void openPrintConfig() {
        JPrintConfigActivity.start(this);
    }

    /**
     * Needs an active network. The device button shows the service name, and the loading dialog
     * stays up until ConnectCallback dismisses it.
     */
    public final void connectDevice(NsdServiceInfo serviceInfo) {
        if (NetworkUtils.isConnected()) {
            getBinding().cancelButton.setText(serviceInfo.getServiceName());
            LoadingManager.getInstance().showLoading(this, getString(R.string.jiyin_loading));
            // The connect call runs on a background thread, and the results arrive through
            // ConnectCallback.
            AsyncTask.execute(() -> {
                connectWlanDevice(serviceInfo);
            });
        } else {
            ToastUtils.showLong(R.string.jiyin_network_needed);
        }
    }

    private void connectWlanDevice(NsdServiceInfo serviceInfo) {
        connectCallback = null;
        // A new callback for each attempt ties the result to this service info.
        connectCallback = new ConnectCallback(this, serviceInfo);
        AvocadoManager.getInstance().connectWlanDevice(serviceInfo, connectCallback);
    }

    public final void disconnectDevice() {
        // selectedDevice is set only after a successful connect, so the SDK is asked to disconnect
        // only after one.
        if (selectedDevice == null) return;
        AvocadoManager.getInstance().disconnectWlanDevice();
    }

    public final void disposeTimer() {
        // Nulling the field after dispose lets the next timer be installed. A timer that is
        // already disposed is left as it is.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    @Override
    public void onDestroy() {
        ThemeUtils.recycleBitmap(previewBitmap);
        // Listeners are dropped, and the timer, discovery and connection are stopped before the
        // dialogs and view model are released.
        discoverCallback = null;
        connectCallback = null;
        sendFileListener = null;
        requestListener = null;

        disposeTimer();
        // Any exception from stopping discovery is only logged, so the rest of teardown still
        // runs.
        try {
            AvocadoManager.getInstance().stopWlanDiscover();
        } catch (Exception e) {
            e.printStackTrace();
        }
        disconnectDevice();

        if (helpDialog != null) {
            helpDialog.dismiss();
            helpDialog = null;
        }

        if (searchDialogRef != null && searchDialogRef.get() != null) {
            // dismissAllowingStateLoss avoids the state-loss exception if the activity state has
            // already been saved.
            searchDialogRef.get().dismissAllowingStateLoss();
            searchDialogRef = null;
        }

        if (viewModel != null) {
            viewModel.onCleared();
        }

        LoadingManager.getInstance().dismiss();
        super.onDestroy();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        String eventKey = event.getEvent();

        // print_total_count events carry a PrintBean whose counts replace the local ones.
        if (eventKey.equals("print_total_count")) {
            updatePrintCount((PrintBean) event.getData());
        }

        if (eventKey.equals("back")) {
            // Saves an offline record only while a job is in progress and no record exists yet for
            // this serial and request id. This keeps repeated back events from adding duplicates.
            if ("1".equals(printState) && !OfflinePrintCache.hasOfflinePrint(serialNumber, requestId)) {
                //生成并保存离线打印数据
                String errorMessage = PrintDataUtil.getErrorMessage(this, errorCode);
                OfflinePrintBean offlinePrintBean = PrintDataUtil.createOfflinePrint(serialNumber, "JIYIN", "DHP511", printResult, fileMd5, requestId, productId, requestInfo, errorMessage);
                LogUtils.d("生成离线打印数据：" + new Gson().toJson(offlinePrintBean));
                // The per-serial counter is read before the insert and then stored as one higher.
                // The print button refuses to print once it reaches 20.
                int serialCount = PrintDataUtil.getSerialCount(serialNumber);
                OfflinePrintCache.insertOfflinePrint(offlinePrintBean);
                PrintDataUtil.setSerialCount(serialNumber, serialCount + 1);
            }
            finish();
        }
        super.onEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts are reread from KeyValueStore on every resume, so values changed while the screen
        // was away are shown.
        updateCountView();

        if (needReconnect) {
            needReconnect = false;
            // deviceIp is reloaded so the discovery callback matches the latest saved address.
            deviceIp = KeyValueStore.getInstance().getString("JPRINT_IP", "");
            startDiscovery();
        }
    }

    /**
     * Defaults come from resources, with black and green for button text. Each non-empty theme
     * field then overrides its default.
     */
    public final void loadPrintImages() {
        finishDrawable = getResources().getDrawable(R.drawable.icon_print_finish);
        waitDrawable = getResources().getDrawable(R.drawable.icon_print_wait);
        failedDrawable = getResources().getDrawable(R.drawable.icon_print_failed);
        buttonTextColor = Color.BLACK;
        buttonSelTextColor = Color.GREEN;

        // Theme images load from AppPaths.rootDir + "img/". A theme color must be a string
        // Color.parseColor accepts, such as "#00FF00", or that call throws
        // IllegalArgumentException.
        if (MApp.appTheme != null) {
            String appImgPath = AppPaths.rootDir + "img/";
            String img = MApp.appTheme.getPrintFinishImg();
            if (!TextUtils.isEmpty(img)) {
                finishDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(appImgPath + img));
            }
            img = MApp.appTheme.getPrintWaitImg();
            if (!TextUtils.isEmpty(img)) {
                waitDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(appImgPath + img));
            }
            img = MApp.appTheme.getPrintFailedImg();
            if (!TextUtils.isEmpty(img)) {
                failedDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(appImgPath + img));
            }
            img = MApp.appTheme.getButtonTwoTextColor();
            if (!TextUtils.isEmpty(img)) {
                buttonTextColor = Color.parseColor(img);
            }
            img = MApp.appTheme.getButtonTwoSelTextColor();
            if (!TextUtils.isEmpty(img)) {
                buttonSelTextColor = Color.parseColor(img);
            }
        }
    }

    public void initViews() {
        getBinding().setShowBack("1");
        getBinding().setShowRight("1");
        getBinding().topBar.titleText.setText("");
        getBinding().topBar.rightButton.setContentDescription(getString(R.string.recharge));
        // Opens recharge for the current serial, which is still empty before device info arrives.
        getBinding().topBar.rightButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                PrintRechargeActivity.launch(JPrintActivity.this, getSerialNumber(JPrintActivity.this));
            }
        });
        // The back button opens or closes the device search dialog; it does not leave the screen.
        getBinding().backButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                toggleSearchDialog();
            }
        });
        // The device button, which shows the connected service name, opens the picker of
        // discovered services.
        getBinding().cancelButton.setOnClickListener(new DebouncedClickListener() {
            @Override public void onDebouncedClick(View v) {
                JPrintActivity.this.showDevicePicker();
            }
        });
        getBinding().printButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                printing = true;
                // A new request id and info string are made on every press, before the checks
                // below.
                requestId = UUID.randomUUID().toString();
                requestInfo = TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMMddHHmmss") + "AppVersion:" + AppUtils.getAppVersionName() +
                        KeyValueStore.getInstance().getString("PGHEAD", "") + KeyValueStore.getInstance().getString("HVER", "");
                if (isPrinterEnabled(JPrintActivity.this)) {
                    // The remainder must be positive. Example: total 5 and used 5 gives 0, so the
                    // zero-count toast is shown.
                    int job = getTotalCount(JPrintActivity.this) - getUseCount(JPrintActivity.this);
                    if (job > 0) {
                        // Refuses to print once 20 offline records have built up for this serial,
                        // as counted in onEvent.
                        if (PrintDataUtil.getSerialCount(getSerialNumber(JPrintActivity.this)) < 20) {
                            JPrintActivity.this.startPrintJob(1);
                        } else {
                            ToastUtils.showLong(JPrintActivity.this.getResources().getString(R.string.printer_unlinked));
                        }
                    } else {
                        ToastUtils.showLong(JPrintActivity.this.getResources().getString(R.string.printer_print_count_zero));
                    }
                } else {
                    // With counting disabled, neither the remaining-count limit nor the
                    // offline-record limit applies.
                    JPrintActivity.this.startPrintJob(1);
                }
            }
        });
        getBinding().subtitleLabel.setOnClickListener(this);
        getBinding().actionButton.setOnClickListener(this);
    }

    public void startDiscovery() {
        // Clears the shared list so services from an earlier scan are not matched or offered.
        MApp.nsdServices.clear();
        discoverCallback = new WlanDiscoverCallback() {
            @Override
            public void onDiscoveryStarted() {
                LogUtils.d("Service discovery started");
            }

            @Override
            public void onDiscoveryStopped(String errorMsg) {
                LogUtils.i("Discovery stopped: " + errorMsg);
            }

            @Override
            public void onStartDiscoveryFailed(String errorMsg, int errorCode) {
                LogUtils.e("Discovery failed: Error code:" + errorCode);
                runOnUiThread(() -> {
                    LoadingManager.getInstance().dismiss();
                });
            }

            @Override
            public void onStopDiscoveryFailed(String errorMsg, int errorCode) {
                LogUtils.e("Discovery failed: Error code:" + errorCode);
            }

            @Override
            public void onServiceFound(NsdServiceInfo serviceInfo) {
                LogUtils.e("Service discovery success " + serviceInfo);
            }

            @Override
            public void onServiceLost(NsdServiceInfo serviceInfo) {
                LogUtils.e("service lost: " + serviceInfo);
                // Walks backwards so that removing an entry by index does not skip the one after
                // it.
                for (int i = MApp.nsdServices.size() - 1; i >= 0; i--) {
                    if (TextUtils.equals(MApp.nsdServices.get(i).getServiceName(), serviceInfo.getServiceName())) {
                        MApp.nsdServices.remove(i);
                    }
                }
            }

            @Override
            public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                LogUtils.e("Resolve failed: " + errorCode);
            }

            @Override
            public void onServiceResolved(NsdServiceInfo serviceInfo) {
                LogUtils.e("Resolve Succeeded. " + serviceInfo);
                serviceInfo.getAttributes();

                // Removes duplicates by host address, keeping the first service seen for each
                // address.
                boolean _use = false;
                for (NsdServiceInfo item : MApp.nsdServices) {
                    if (item.getHost().getHostAddress().equals(serviceInfo.getHost().getHostAddress())) {
                        _use = true;
                        break;
                    }
                }
                if (!_use) {
                    MApp.nsdServices.add(serviceInfo);
                }

                runOnUiThread(() -> {
                    LoadingManager.getInstance().dismiss();
                });

                // Connects by itself when the resolved host name contains the saved JPRINT_IP
                // value.
                if (serviceInfo.getHost().getHostName().contains(getDeviceIp(JPrintActivity.this))) {
                    // The timer is disposed first so the later tick does not stop discovery and
                    // show help after a match.
                    disposeTimer();
                    try { //停止扫描
                        AvocadoManager.getInstance().stopWlanDiscover();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    runOnUiThread(() -> {
                        JPrintActivity.this.connectFoundDevice(serviceInfo);
                    });
                }
            }
        };

        disposeTimer();

        // Emits 0 after 1 second and 1 after 16 seconds. onDiscoveryTick starts the scan on 0 and
        // gives up on 1.
        timerDisposable = Observable.interval(1L, 15L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onDiscoveryTick);
    }

    // 第0次开始搜索，第1次（15秒后）停止搜索并显示帮助
    private void onDiscoveryTick(Long time) {
        if (time == 0) {
            LoadingManager.getInstance().showLoading(JPrintActivity.this, getString(R.string.jiyin_loading));
            AvocadoManager.getInstance().startWlanDiscover(discoverCallback);
        }

        if (time == 1) {
            try {
                AvocadoManager.getInstance().stopWlanDiscover();
                LoadingManager.getInstance().dismiss();
                showHelpDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Disposing here ends the timer so no further ticks arrive.
            disposeTimer();
        }
    }

    private void connectFoundDevice(NsdServiceInfo serviceInfo) {
        JPrintActivity.this.connectDevice(serviceInfo);
    }

    public final void updateCountView() {
        if (printerEnabled) {
            getBinding().headerLayout.setVisibility(View.VISIBLE);
            // Counts are stored per serial, so before the serial is known they use the keys with
            // no suffix.
            totalCount = KeyValueStore.getInstance().getInt("print_total_count" + serialNumber, 0);
            useCount = KeyValueStore.getInstance().getInt("print_use_count" + serialNumber, 0);
            int remainCount = totalCount - useCount;
            if (remainCount <= 0) {
                remainCount = 0;
            }
            getBinding().subtitleLabel.setText(String.valueOf(remainCount));
        } else {
            getBinding().headerLayout.setVisibility(View.GONE);
        }
    }

    public final void showDevicePicker() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(this.getString(R.string.jiyin_saved_title));
        // The names are copied from MApp.nsdServices when the picker opens.
        List<String> serviceNames = new ArrayList<>();
        for (NsdServiceInfo item : MApp.nsdServices) {
            serviceNames.add(item.getServiceName());
        }
        builder.setItems(serviceNames.toArray(new String[serviceNames.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Discovery can remove services while the picker is open, so the index is checked
                // before use.
                if (MApp.nsdServices.size() > which) {
                    applyDevice(MApp.nsdServices.get(which));
                }
            }
        });
        AlertDialog dialog = builder.show();
        DialogHelper.applyStyle(dialog);
    }

    public final void showHelpDialog() {
        // Built once and reused, with a single listener: continue opens printer config, cancel
        // opens the search dialog.
        if (helpDialog == null) {
            helpDialog = new JPrintHelpDialog(this);
            helpDialog.setListener(new JPrintHelpDialog.PrintHelpListener() {
                @Override
                public void onContinue() {
                    JPrintActivity.this.openPrintConfig();
                }

                @Override
                public void onCancel() {
                    toggleSearchDialog();
                }
            });
        }
        helpDialog.show();
    }

    public void toggleSearchDialog() {
        // The same call closes an open dialog or builds a new one. Once the weak reference is
        // cleared, a new dialog is created.
        JPrintSearchDialog dialog = searchDialogRef != null ? searchDialogRef.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        }
        else {
            dialog = new JPrintSearchDialog(this);
            searchDialogRef = new WeakReference<>(dialog);
            dialog.setResultListener(new JPrintSearchDialog.ResultListener2() {
                @Override
                public void onServiceSelected(NsdServiceInfo serviceInfo) {
                    JPrintActivity.this.onSearchDeviceSelected(serviceInfo);
                }
            });
        }
        dialog.show(getSupportFragmentManager(), "mJPrintSearchDialog");
    }

    private void onSearchDeviceSelected(NsdServiceInfo serviceInfo) {
        applyDevice(serviceInfo);
    }

    public final void applyDevice(NsdServiceInfo serviceInfo) {
        // A null service resets the device button and banner to the unselected look.
        if (serviceInfo != null) {
            connectDevice(serviceInfo);
        }
        else {
            getBinding().cancelButton.setText(getString(R.string.jiyin_saved_title));
            getBinding().bannerImage.setImageBitmap(null);
            getBinding().cancelButton.setTextColor(buttonTextColor);
        }
    }

    public final void refreshDeviceInfo() {
        // Reads result[0].sn_all. A missing sn_all gives an empty serial through optString. A
        // missing result array throws, which is logged and leaves the serial unchanged.
        AvocadoManager.getInstance().getDeviceInfo((isSuccess, responseObj, error) -> {
            try {
                JSONArray arr = responseObj.getJSONArray("result");
                JSONObject data = (JSONObject) arr.get(0);
                String sn = data.optString("sn_all");
                serialNumber = sn;
                getBinding().statusLabel.setText(sn);
                // Counts are queried only when counting is enabled.
                if (printerEnabled) {
                    viewModel.queryPrintCount(sn);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    public final void startPrintJob(int count) {
        // Checks run in order: network, a connected device, then no printer error. The error check
        // also clears printing and toasts the current status text.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong(R.string.jiyin_network_needed);
            return;
        }

        if (selectedDevice == null) {
            ToastUtils.showLong(getString(R.string.jiyin_printer_not_ready));
            return;
        }

        if (errorCode != 0) {
            printing = false;
            ToastUtils.showLong(getBinding().titleLabel.getText());
            return;
        }

        // The pass flags are reset so completion is judged only from this job's status reports.
        yellowPrinted = false;
        magentaPrinted = false;
        cyanPrinted = false;
        overcoatPrinted = false;
        printState = "1";

        // Status polling starts before the job is created, and it replaces any discovery timer.
        startStatusTimer();

        sendFileListener = null;
        sendFileListener = new SendFileListener() {
            @Override
            public void onCreated(boolean isSuccess, JSONObject responseObj, GallanorError error) {
                LoadingManager.getInstance().dismiss();

                if (isSuccess) {
                    try {
                        printState = "1";
                        // The local use count rises as soon as the job is created, not when
                        // printing finishes.
                        JPrintActivity.this.incrementUseCount();
                        // Reads result.job_id. If the field is missing, the exception is logged
                        // and jobId keeps its old value.
                        jobId = responseObj.getJSONObject("result").getInt("job_id");
                        LogUtils.i("jobid = " + jobId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        printState = "0";
                        // On a creation failure the reason is shown in red, and both the reply and
                        // the error are sent to CrashReport.
                        getBinding().titleLabel.setTextColor(Color.RED);
                        getBinding().titleLabel.setText(getString(R.string.jiyin_send_create_fail) + ":" + error.getMessage() + "," + getString(R.string.jiyin_print_restart));
                        CrashReport.postCatchedException(new Throwable("打印任务创建失败：" + responseObj));
                        CrashReport.postCatchedException(error);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onProgressChange(boolean isSuccess, int progress, GallanorError error) {
                LogUtils.e("文件传输中isSuccess = " + isSuccess + " progress = " + progress);
                // Progress callbacks are moved to the UI thread before they touch the views.
                runOnUiThread(() -> showFileProgress(isSuccess, progress, error));
            }

            @Override
            public void onFinished(boolean isSuccess, GallanorError error) {
                LogUtils.e("文件传输结束 isSuccess = " + isSuccess);
                runOnUiThread(() -> showFileSendResult(isSuccess));
            }

            private void showFileProgress(boolean isSuccess, int progress, GallanorError error) {
                if (isSuccess) {
                    printState = "1";
                    getBinding().titleLabel.setTextColor(Color.GREEN);
                    getBinding().titleLabel.setText(getString(R.string.jiyin_send_progress) + ":" + progress);
                } else {
                    printState = "0";
                    getBinding().titleLabel.setTextColor(Color.RED);
                    getBinding().titleLabel.setText(getString(R.string.jiyin_send_fail) + ":" + error.getMessage());
                }
            }

            private void showFileSendResult(boolean isSuccess) {
                if (isSuccess) {
                    printState = "1";
                    getBinding().titleLabel.setTextColor(Color.GREEN);
                    getBinding().titleLabel.setText(getString(R.string.jiyin_send_sucess));
                } else {
                    printState = "0";
                    getBinding().titleLabel.setTextColor(Color.RED);
                    getBinding().titleLabel.setText(getString(R.string.jiyin_send_fail));
                }
            }
        };

        // The loading dialog stays up until onCreated dismisses it.
        LoadingManager.getInstance().showLoading(JPrintActivity.this, getString(R.string.jiyin_loading));
        // count is passed straight to createJob, and the print button always passes 1.
        AvocadoManager.getInstance().createJob(filePath, count, sendFileListener);
    }

    // 每秒查询一次打印机状态
    public final synchronized void startStatusTimer() {
        // Starts at once with no delay and disposes the discovery timer. Being synchronized, two
        // concurrent starts cannot both install a timer.
        disposeTimer();

        timerDisposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::requestDeviceStatus);
    }

    private void requestDeviceStatus(Long time) {
        requestListener = null;
        // A new listener is made on each tick, and every reply goes to handleDeviceStatus.
        requestListener = (isSuccess, responseObj, error) -> handleDeviceStatus(isSuccess, responseObj, error);
        AvocadoManager.getInstance().getDeviceStatus(requestListener);
    }

    private void handleDeviceStatus(boolean isSuccess, JSONObject responseObj, GallanorError error) {
        if (isSuccess) {
            JPrintDeviceStatusBean deviceStatusBean = GsonUtils.fromJson(responseObj.toString(), new DeviceStatusToken(this).getType());
            // An "error" category stores the code and, when a message exists, shows it as
            // "code:message". Example: code -7108 with message M shows "-7108:M".
            if ("error".equals(deviceStatusBean.getResult().getCategory())) {
                getBinding().titleLabel.setTextColor(Color.RED);
                errorCode = deviceStatusBean.getResult().getError();
                String errorMsg = PrintDataUtil.getErrorMessage(this, errorCode);
                if (!TextUtils.isEmpty(errorMsg)) {
                    errorMsg = errorCode + ":" + errorMsg;
                    getBinding().titleLabel.setText(errorMsg);
                }

                if (printing) {
                    LogUtils.d("---------- 打印机异常！----------、" + errorMsg);
                    printing = false;
                    printState = "0";
                    // Only these two codes upload a failure result. Other errors just end the
                    // printing state.
                    if (errorCode == -7108 || errorCode == -7203) {
                        reportPrintResult(errorMsg);
                    }
                }
            } else {
                // Any status that is not an error clears errorCode, so printing is allowed again.
                errorCode = 0;
                getBinding().titleLabel.setTextColor(Color.GREEN);
                if ("idle".equals(deviceStatusBean.getResult().getSub_category())) {
                    // Example sequence: init, printing_Y, printing_M, printing_C, printing_OC,
                    // then idle finishes the job. An idle status before all four passes does
                    // nothing.
                    if (yellowPrinted && magentaPrinted && cyanPrinted && overcoatPrinted) {
                        if (printing) {
                            LogUtils.d("---------- 打印成功！----------");
                            printing = false;
                            printState = "0";
                            reportPrintResult("");
                        }

                        // The toast and finishPrint run whenever all four passes were seen, even
                        // if printing was already cleared.
                        ToastUtils.showLong(getString(R.string.jiyin_job_finish));
                        finishPrint();
                    }
                } else if ("init".equals(deviceStatusBean.getResult().getSub_category())) {
                    getBinding().titleLabel.setText(getString(R.string.jiyin_job_init));
                }
                else if ("printing_Y".equals(deviceStatusBean.getResult().getSub_category())) {
                    getBinding().titleLabel.setText(getString(R.string.jiyin_job_y));
                    yellowPrinted = true;
                }
                else if ("printing_M".equals(deviceStatusBean.getResult().getSub_category())) {
                    getBinding().titleLabel.setText(getString(R.string.jiyin_job_m));
                    magentaPrinted = true;
                }
                else if ("printing_C".equals(deviceStatusBean.getResult().getSub_category())) {
                    getBinding().titleLabel.setText(getString(R.string.jiyin_job_c));
                    cyanPrinted = true;
                }
                else if ("printing_OC".equals(deviceStatusBean.getResult().getSub_category())) {
                    getBinding().titleLabel.setText(getString(R.string.jiyin_job_oc));
                    overcoatPrinted = true;
                }
            }
        } else {
            LogUtils.e(getString(R.string.jiyin_status_fail));
        }
    }

    public final synchronized void reportPrintResult(String errorMsg) {
        // Success and failure both upload result "2". On success errorMsg is the empty string.
        printResult = "2";
        ApiRequests.uploadOfflinePrint(serialNumber, "JIYIN", "DHP511", printResult, fileMd5, requestId, productId, requestInfo, errorMsg);
    }

    public final void finishPrint() {
        JPrintActivity.this.finish();
        // Also finishes the image editor if an instance exists, so the user does not return to it.
        Activity editImageActivity = EditImageActivity.instance;
        if (editImageActivity != null) {
            editImageActivity.finish();
        }
    }

    public final void updatePrintCount(PrintBean printBean) {
        int state = printBean.getState();
        // A negative state is ignored and the current counts are kept. Otherwise the server counts
        // replace the local ones and are saved under the serial key.
        if (state >= 0) {
            totalCount = printBean.getPrintTotalCount();
            KeyValueStore.getInstance().putInt("print_total_count" + serialNumber, totalCount);
            useCount = printBean.getPrintUseCount();
            KeyValueStore.getInstance().putInt("print_use_count" + serialNumber, useCount);
            int remainCount = totalCount - useCount;
            if (remainCount <= 0) {
                remainCount = 0;
            }

            LogUtils.d("用户剩余打印次数：" + remainCount + "、用户打印次数：" + useCount);
            getBinding().subtitleLabel.setText(String.valueOf(remainCount));
        }
    }

    @Override
    public void onClick(View v) {
        MApp.getInstance().snapFloat();
        switch (v.getId()) {
            case R.id.cancel_button:
                cancelPrintJob();
                break;
            case R.id.action_button:
                openPrintConfig();
                break;
            case R.id.status_label:
            case R.id.subtitle_label:
                // Counts are queried only when counting is enabled and the serial is known.
                if (printerEnabled && !TextUtils.isEmpty(serialNumber)) {
                    viewModel.queryPrintCount(serialNumber);
                }
                break;
        }
    }

    /**
     * These static helpers give other classes, such as ConnectCallback, access to this activity's
     * fields and methods. Most of them only read, write or forward.
     */
    public static boolean isPrinterEnabled(JPrintActivity mJPrintActivity) {
        return mJPrintActivity.printerEnabled;
    }

    public static int getTotalCount(JPrintActivity mJPrintActivity) {
        return mJPrintActivity.totalCount;
    }

    public static int getUseCount(JPrintActivity mJPrintActivity) {
        return mJPrintActivity.useCount;
    }

    public static void callStartPrintJob(JPrintActivity mJPrintActivity, int i) {
        mJPrintActivity.startPrintJob(i);
    }

    public static void callApplyDevice(JPrintActivity mJPrintActivity, NsdServiceInfo serviceInfo) {
        mJPrintActivity.applyDevice(serviceInfo);
    }

    public static String getSerialNumber(JPrintActivity mJPrintActivity) {
        return mJPrintActivity.serialNumber;
    }

    public static void callShowDevicePicker(JPrintActivity mJPrintActivity) {
        mJPrintActivity.showDevicePicker();
    }

    public static String getDeviceIp(JPrintActivity activity) {
        return activity.deviceIp;
    }

    /**
     * Shows the same toasts as the lambda in cancelPrintJob, written as a static method.
     */
    public static void onCancelJobResult(boolean isSuccess, JSONObject responseObj, GallanorError error) {
        if (isSuccess) {
            ToastUtils.showLong(responseObj.toString());
        } else {
            ToastUtils.showLong("取消任务失败");
        }
    }

    public static void callDisposeTimer(JPrintActivity activity) {
        activity.disposeTimer();
    }

    private void connectDeviceDelayed(NsdServiceInfo serviceInfo) {
        connectDevice(serviceInfo);
    }

    private void addSavedDevice() {
        try {
            // An unresolvable saved IP is only logged. No device is added and no help dialog is
            // shown.
            InetAddress ithPrimaryAddress = InetAddress.getByName(deviceIp);
            NsdServiceInfo serviceInfo = new NsdServiceInfo();
            serviceInfo.setAttribute("mac", deviceMac);
            serviceInfo.setServiceName(deviceName);
            serviceInfo.setServiceType("_hniot._tcp");
            serviceInfo.setHost(ithPrimaryAddress);
            // Builds a service with the saved name and MAC, a fixed service type and port 5556,
            // and adds it to the shared list.
            serviceInfo.setPort(5556);

            MApp.nsdServices.add(serviceInfo);
            // Posting to a view runs the connect on the main thread 600 ms later, since
            // connectDevice updates views.
            getBinding().printButton.postDelayed(() -> connectDeviceDelayed(serviceInfo), 600);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
    }

    public static int getJobId(JPrintActivity activity) {
        return activity.jobId;
    }

    /**
     * Each setter returns the value it stored.
     */
    public static int setJobId(JPrintActivity activity, int jobId) {
        activity.jobId = jobId;
        return jobId;
    }

    public static boolean setPrinting(JPrintActivity activity, boolean printing) {
        activity.printing = printing;
        return printing;
    }

    public static String setPrintState(JPrintActivity activity, String printState) {
        activity.printState = printState;
        return printState;
    }

    public static void callConnectDevice(JPrintActivity mJPrintActivity, NsdServiceInfo serviceInfo) {
        mJPrintActivity.connectDevice(serviceInfo);
    }

    public static NsdServiceInfo setSelectedDevice(JPrintActivity activity, NsdServiceInfo selectedDevice) {
        activity.selectedDevice = selectedDevice;
        return selectedDevice;
    }

    public static void callRefreshDeviceInfo(JPrintActivity mJPrintActivity) {
        mJPrintActivity.refreshDeviceInfo();
    }

    public static Drawable getFinishDrawable(JPrintActivity activity) {
        return activity.finishDrawable;
    }

    public static int getSelectedButtonColor(JPrintActivity activity) {
        return activity.buttonSelTextColor;
    }

    public static int getButtonColor(JPrintActivity activity) {
        return activity.buttonTextColor;
    }

    public static Drawable getFailedDrawable(JPrintActivity activity) {
        return activity.failedDrawable;
    }

    public static String setRequestId(JPrintActivity activity, String requestId) {
        activity.requestId = requestId;
        return requestId;
    }

    public static String setRequestInfo(JPrintActivity activity, String requestInfo) {
        activity.requestInfo = requestInfo;
        return requestInfo;
    }

    public static void callOpenPrintConfig(JPrintActivity mJPrintActivity) {
        mJPrintActivity.openPrintConfig();
    }

    public static void callShowHelpDialog(JPrintActivity mJPrintActivity) {
        mJPrintActivity.showHelpDialog();
    }

    public static void callIncrementUseCount(JPrintActivity mJPrintActivity) {
        mJPrintActivity.incrementUseCount();
    }

    /**
     * Every getBindingFor variant returns the same binding. The names only label how the caller
     * uses it.
     */
    public static ViewDataBinding getBindingForConnectFail(JPrintActivity outActivity) {
        return outActivity.getBinding();
    }

    public static ViewDataBinding getBindingForConnectFailImage(JPrintActivity outActivity) {
        return outActivity.getBinding();
    }

    public static ViewDataBinding getBindingForConnected(JPrintActivity outActivity) {
        return outActivity.getBinding();
    }

    public static ViewDataBinding getBindingForConnectedImage(JPrintActivity outActivity) {
        return outActivity.getBinding();
    }

    public static ViewDataBinding getBindingForDisconnect(JPrintActivity outActivity) {
        return outActivity.getBinding();
    }

    public static ViewDataBinding getBindingForDisconnectImage(JPrintActivity outActivity) {
        return outActivity.getBinding();
    }

    public static ViewDataBinding getBindingForConnectOk(JPrintActivity outActivity) {
        return outActivity.getBinding();
    }

    public static ViewDataBinding getBindingForConnectOkImage(JPrintActivity outActivity) {
        return outActivity.getBinding();
    }

    public static ViewDataBinding getBindingForCreateFail(JPrintActivity outActivity) {
        return outActivity.getBinding();
    }

    public static ViewDataBinding getBindingForCreateFailLabel(JPrintActivity outActivity) {
        return outActivity.getBinding();
    }

    public static ViewDataBinding getBindingForSendOk(JPrintActivity outActivity) {
        return outActivity.getBinding();
    }

    public static ViewDataBinding getBindingForSendOkLabel(JPrintActivity outActivity) {
        return outActivity.getBinding();
    }

    public static ViewDataBinding getBindingForProgressOk(JPrintActivity outActivity) {
        return outActivity.getBinding();
    }

    public static ViewDataBinding getBindingForProgressOkLabel(JPrintActivity outActivity) {
        return outActivity.getBinding();
    }

    public static ViewDataBinding getBindingForProgressFail(JPrintActivity outActivity) {
        return outActivity.getBinding();
    }

    public static ViewDataBinding getBindingForProgressFailLabel(JPrintActivity outActivity) {
        return outActivity.getBinding();
    }

    public static ViewDataBinding getBindingForSendFail(JPrintActivity outActivity) {
        return outActivity.getBinding();
    }

    public static ViewDataBinding getBindingForSendFailLabel(JPrintActivity outActivity) {
        return outActivity.getBinding();
    }

}
