package cn.obdavo.blecutter.ui.activity;

import com.baidu.location.BDAbstractLocationListener;

import io.reactivex.Observable;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.speech.SpeechOverlay;

import app.util2.AdRouter;
import app.util2.DebouncedClickListener;
import app.util2.DesUtils;
import app.util2.KeyValueStore;
import app.util2.LanguageUtils;
import app.util2.PrintDataUtil;
import app.util2.RequestThrottle;
import app.util2.UpdateMarks;
import app.util2.ZipUtil;

import bluetooth.CommandBuilder;
import bluetooth.CommandParser;

import ble.BleManager;
import bluetooth.BluetoothManager2;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.AdBean;
import cn.obdavo.blecutter.data.bean.AppUpdateBean;
import cn.obdavo.blecutter.data.bean.DeviceInfoBean;
import cn.obdavo.blecutter.data.bean.FilmGuidePin;
import cn.obdavo.blecutter.data.bean.NoticesBean;
import cn.obdavo.blecutter.data.bean.OffDataTxtBean;
import cn.obdavo.blecutter.data.bean.PartHistoryBean;
import cn.obdavo.blecutter.data.bean.SharedDataBean;
import cn.obdavo.blecutter.data.bean.dbBean.AppendBean;
import cn.obdavo.blecutter.data.bean.dbBean.OfflinePrintBean;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.bean.event.SerialPortDataEvent;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.data.viewmodel.ClassifyDataViewModel;
import cn.obdavo.blecutter.databinding.LayoutActivityMainBinding;
import cn.obdavo.blecutter.ui.activity.setting.SettingActivity;
import cn.obdavo.blecutter.ui.adapter.CutHistoryAdapter;
import cn.obdavo.blecutter.ui.adapter.MainTypeAdapter;
import cn.obdavo.blecutter.ui.adapter.MainTypeGridAdapter;
import cn.obdavo.blecutter.ui.adapter.NoticesBannerAdapter;
import cn.obdavo.blecutter.bluetooth.BluetoothsAdapter;
import cn.obdavo.blecutter.databinding.DialogBuletoothsBinding;
import cn.obdavo.blecutter.ui.dialog.AdDialog;
import cn.obdavo.blecutter.ui.dialog.CustomDialog;
import cn.obdavo.blecutter.ui.dialog.DataTxtDownloadProgressDialog;
import cn.obdavo.blecutter.ui.dialog.ForcedUpdateDialog;
import cn.obdavo.blecutter.ui.dialog.NoticeDialog;
import cn.obdavo.blecutter.ui.dialog.QRCodeDialog;
import cn.obdavo.blecutter.ui.dialog.UpdateTipDialog;
import cn.obdavo.blecutter.util.LinearDividerItemDecoration;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClient;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cut.cutjni.JniUtils;
import com.epson.isv.eprinterdriver.Ctrl.EPrintManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.disposables.Disposable;

import db.AppendBeanCache;
import db.OfflinePrintCache;
import db.PartListCache;

import config.AppPaths;

import org.greenrobot.eventbus.Subscribe;

import recorder.SessionRecorder;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：应用主界面 - 蓝牙连接、分类切换、裁切操作入口
 */
public class MainActivity extends BaseDataBindingActivity<LayoutActivityMainBinding> implements View.OnTouchListener {
    public ClassifyDataViewModel classifyViewModel;
    public int cutType;
    public WeakReference<QRCodeDialog> qrCodeDialogRef = null;
    public WeakReference<NoticeDialog> noticeDialogRef;
    public WeakReference<AdDialog> adDialogRef;
    public WeakReference<UpdateTipDialog> updateTipDialogRef;
    public WeakReference<ForcedUpdateDialog> forcedUpdateDialogRef;
    public WeakReference<DataTxtDownloadProgressDialog> dataTxtDialogRef;

    public AdBean topAd = null;
    // 应用更新信息
    public AppUpdateBean appUpdate = null;
    // 当前面板（true=历史记录，false=收藏列表）
    public boolean leftPanelShown = true;
    // 历史/收藏面板是否展开
    public boolean panelOpen = false;
    public boolean updateAvailable = false;
    public boolean dataLoaded = false;
    public boolean adDisplayed = false;
    public boolean adListReady = false;
    public boolean deviceInfoReady = false;
    public Disposable timerDisposable;
    // 百度定位客户端
    public LocationClient locationClient = null;

    public String lastCmdData;

    public String bindId;
    public boolean sendPending;

    public MutableLiveData<Long> tickLiveData;
    public MutableLiveData<List<AdBean>> adListLiveData;
    public MutableLiveData<List<NoticesBean>> noticesLiveData;
    public MutableLiveData<DeviceInfoBean> deviceInfoLiveData;
    public MutableLiveData<AppUpdateBean> appUpdateLiveData;
    public MutableLiveData<HashMap<String, String>> bindInfoLiveData;
    public MutableLiveData<FilmGuidePin> filmGuidePinLiveData;
    public long lastBackPressTime=0;
    public BDAbstractLocationListener locationListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                // 161 之外的结果均视为定位失败
                if (location.getLocType() == 161) {
                    uploadLocation(location);
                } else {
                    LogUtils.e("定位失败:" + location.getLocType());
                }
            } else {
                LogUtils.e("定位失败，loc is null");
            }
        }
    };

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_main;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setTheme(R.style.AppTheme);
        isMainPage = true;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        SessionRecorder.getInstance().stop();
        EPrintManager.instance().releaseEscprLib(getApplicationContext());
        SpeechOverlay.getInstance().removeMic();
        if (classifyViewModel != null) {
            classifyViewModel.onCleared();
        }
        // 释放二维码弹窗
        if (qrCodeDialogRef != null && qrCodeDialogRef.get() != null) {
            qrCodeDialogRef.get().dismissAllowingStateLoss();
        }
        if (updateTipDialogRef != null && updateTipDialogRef.get() != null) {
            updateTipDialogRef.get().dismissAllowingStateLoss();
        }
        // 释放更新弹窗(强制)
        if (forcedUpdateDialogRef != null && forcedUpdateDialogRef.get() != null) {
            forcedUpdateDialogRef.get().dismissAllowingStateLoss();
        }
        // 释放广告弹窗
        dismissAdDialog();
        // 释放公告弹窗
        if (noticeDialogRef != null && noticeDialogRef.get() != null) {
            noticeDialogRef.get().dismissAllowingStateLoss();
        }
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        stopBaiduLocation();
        clearLocationClient();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // 切到后台时关闭历史/收藏面板
        if (panelOpen) {
            panelOpen = false;
            hideAdPanelAnimated();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        // 需要时刷新裁切状态
        if (MApp.needRefreshCutStatus) {
            MApp.needRefreshCutStatus = false;
            refreshCutStatus();
        }
        if (MApp.needRefreshClassify) {
            MApp.needRefreshClassify = false;
            if (classifyViewModel != null) {
                classifyViewModel.refresh();
            }
        }
        if (!MApp.appHelper.connected) {
            if (BleManager.getInstance().isConnected()) {
                getBinding()
                        .ivBluetooth.setImageResource(R.drawable.bluetooth_connected);
            } else {
                getBinding()
                        .ivBluetooth.setImageResource(R.drawable.bluetooth_disconnected);
            }
        } else {
            getBinding()
                    .ivBluetooth.setImageResource(R.drawable.bluetooth_connected);
        }

        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // 处理返回键
        if (keyCode == android.view.KeyEvent.KEYCODE_BACK
            && event.getAction() == android.view.KeyEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            if ((currentTime - lastBackPressTime) > 2000) {
                lastBackPressTime = currentTime;
                return true;
            } else {
                MApp.appHelper.disconnect();
                BleManager.getInstance().disconnect();
                com.blankj.utilcode.util.AppUtils.exitApp();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initData() {
        LogUtils.e("qaz initEscprLib=" + EPrintManager.instance().initEscprLib(getApplicationContext()));
        if (KeyValueStore.getInstance().getBoolean("IS_Print", false)) {
            KeyValueStore.getInstance().putInt("Print_Sel_Type", 1);
            KeyValueStore.getInstance().removeKey("IS_Print");
        }
        classifyViewModel = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(
                ClassifyDataViewModel.class);
        bindClickListeners();
        setupTypeList();
        observeLiveData();
        refreshCutStatus();
        ApiRequests.uploadTags();
        ApiRequests.syncThreeLevelData();
        refreshData();
        AppPaths.createDirs();
        SessionRecorder.getInstance().start();
        setupSwipeRefresh();
        // 启动定时任务
        startPeriodicTimer();
        // 检查语音悬浮窗权限
        checkSpeechPermission();
        MApp.getInstance().updateTexts();
        if (MApp.appHelper.connected || BleManager.getInstance().isConnected()) {
            // 发送查询命令
            byte[] bytes = CommandBuilder.queryInfoCommand(1);
            sendCommand(bytes);
        }
    }

    public final void bindClickListeners() {
        // 蓝牙按钮
        getBinding().ivBluetooth.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                MainActivity.this.showBluetoothDialog();
            }
        });
        // 设置按钮
        getBinding().ivSetting.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                SettingActivity.start(MainActivity.this);
            }
        });
        // 历史记录标签
        getBinding().tvHistory.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                switchToLeftTab();
            }
        });
        // 收藏列表标签
        getBinding().tvFavorite.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                switchToRightTab();
            }
        });
        // 触摸关闭面板
        getBinding().rvType.setOnTouchListener(this);
    }

    public final void observeLiveData() {
        classifyViewModel.getTypeItems("", 1)
                         .observe(this, new Observer<List<TypeItemBean>>() {
                             @Override
                             public void onChanged(List<TypeItemBean> types) {
                                 // 关闭下拉刷新加载动画
                                 getBinding().swipeRefresh.setRefreshing(false);
                                 List<TypeItemBean> filteredTypes = types;
                                 // 私有分类过滤
                                 if ("1".equals(KeyValueStore.getInstance()
                                                          .getString("categoryShow", ""))) {
                                     filteredTypes = filterPrivateTypes(filteredTypes);
                                 }
                                 // 按最大宽度过滤
                                 filteredTypes = filterTypesByWidth(filteredTypes);
                                 getBinding().setTypeList(filteredTypes);
                             }
                         });
        deviceInfoLiveData = new MutableLiveData<DeviceInfoBean>();
        deviceInfoLiveData.observe(this, new Observer<DeviceInfoBean>() {
            @Override
            public void onChanged(DeviceInfoBean info) {
                if (info != null) {
                    refreshCutStatus();
                    applyTheme(info);
                    MApp.getInstance().updateFloatLayout();
                    if (MApp.getInstance().isFloatEnabled()) {
                        MApp.getInstance().showFloatView();
                    } else {
                        MApp.getInstance().hideFloatView();
                    }
                    handleBindCommand(info.binInfo);
                }

                deviceInfoReady = true;
                onAdReady();
                classifyViewModel.refresh();
            }
        });
        appUpdateLiveData = new MutableLiveData<AppUpdateBean>();
        appUpdateLiveData.observe(this, new Observer<AppUpdateBean>() {
            @Override
            public void onChanged(AppUpdateBean update) {
                if (update != null) {
                    updateAvailable = true;
                    appUpdate = update;
                    showUpdateTipIfNeeded();
                } else {
                    showAdDialog();
                }
            }
        });
        filmGuidePinLiveData = new MutableLiveData<>();
        filmGuidePinLiveData.observe(this, new Observer<FilmGuidePin>() {
            @Override
            public void onChanged(FilmGuidePin data) {
                MApp.filmGuidePin = data;
            }
        });
        tickLiveData = new MutableLiveData<Long>();
        tickLiveData.observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long date) {
                onTickReceived(date);
            }
        });
        adListLiveData = new MutableLiveData<List<AdBean>>();
        adListLiveData.observe(this, new Observer<List<AdBean>>() {
            @Override
            public void onChanged(List<AdBean> ads) {
                if (ads != null) {
                    handleAdList(ads);
                }
                adListReady = true;
                onAdReady();
            }
        });
        noticesLiveData = new MutableLiveData<List<NoticesBean>>();
        noticesLiveData.observe(this, new Observer<List<NoticesBean>>() {
            @Override
            public void onChanged(List<NoticesBean> notices) {
                if (notices != null) {
                    showNoticeBanner(notices);
                }
            }
        });
        bindInfoLiveData = new MutableLiveData<>();
        bindInfoLiveData.observe(this, new Observer<HashMap<String, String>>() {
            @Override
            public void onChanged(HashMap<String, String> value) {
                bindId = value.get("id");
                String info = value.get("info");
                sendCommandWithTimeout(info.getBytes(), 3000);
            }
        });
    }

    /**
     * 初始化百度定位SDK
     */
    public final void startLocation() {
        try {
            LocationClient.setAgreePrivacy(true);

            // 创建百度定位客户端
            locationClient = new LocationClient(getApplicationContext());
            // 注册定位监听器
            locationClient.registerLocationListener(locationListener);
            // 配置定位参数
            LocationClientOption option = new LocationClientOption();
            // 设置定位模式：低功耗
            option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
            option.setScanSpan(0);
            option.setOpenGps(false);
            option.setIsNeedLocationDescribe(false);
            option.setIsNeedLocationPoiList(false);
            option.setIsNeedAddress(true);
            option.setNeedNewVersionRgc(true);
            locationClient.setLocOption(option);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 刷新所有数据（公告、广告、设备信息、分类）
     */
    public void refreshData() {
        if (NetworkUtils.isConnected()) {
            ApiRequests.refreshDeviceInfo(deviceInfoLiveData);
            // 拉取广告和公告
            ApiRequests.getAds(adListLiveData);
            ApiRequests.getNotices(noticesLiveData, tickLiveData);
            // 拉取数据文本
            loadDataTxtIfNeeded();
        } else {
            classifyViewModel.refresh();
        }
    }

    public void refreshCutStatus() {
        cutType = KeyValueStore.getInstance().getInt("cutType", 1);
        // 按时长计费时显示到期日期
        if (cutType == 0) {
            long endTime = KeyValueStore.getInstance().getLong("cutEndTime", 0L);
            getBinding()
                    .tvEndTime.setText(TimeUtils.millis2String(endTime, "yyyy-MM-dd"));
        }
        sharedDataBean = sharedDataState.getSharedData().getValue();
        if (sharedDataBean == null) {
            LogUtils.e("sharedDataBean is null:" + cutType);
            sharedDataBean = new SharedDataBean("", 0, 0, cutType);
            sharedDataState.getSharedData().setValue(sharedDataBean);
            getBinding()
                    .setSharedState(sharedDataState);
        }
        String UnicodeDEVNO = KeyValueStore.getInstance().getString("DEVNO", "");
        sharedDataBean.setDevNo(UnicodeDEVNO);
        sharedDataBean.setCutType(cutType);
        String isGone = KeyValueStore.getInstance().getString("monthlyShow", "");
        if ("1".equals(isGone)) {
            getBinding()
                    .setShowMonthly(Boolean.TRUE);
        } else {
            getBinding()
                    .setShowMonthly(Boolean.FALSE);
        }
        String isGone1 = KeyValueStore.getInstance().getString("cutCountShow", "");
        if ("0".equals(isGone1)) {
            getBinding()
                    .setShowCutCount(Boolean.FALSE);
        } else {
            getBinding()
                    .setShowCutCount(Boolean.TRUE);
        }
        try {
            String USEQTY = KeyValueStore.getInstance().getString("USEQTY", "");
            String BALAQTY = KeyValueStore.getInstance().getString("BALAQTY", "");
            if (TextUtils.isEmpty(USEQTY) || TextUtils.isEmpty(BALAQTY)) {
                return;
            }

            try {
                USEQTY = DesUtils.decryptHex(USEQTY);
                BALAQTY = DesUtils.decryptHex(BALAQTY);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long useqty = Long.valueOf(USEQTY);
            long balaqty = Long.valueOf(BALAQTY);
            List<AppendBean> appendBeans = AppendBeanCache.queryUnsyncedAppendBeans();
            if (appendBeans != null && appendBeans.size() > 0) {
                useqty = useqty + appendBeans.size();
                balaqty = balaqty - appendBeans.size();
            }
            sharedDataBean.setUseqty(useqty);
            sharedDataBean.setBalaqty(balaqty);
            // 按次数计费且余量不足时提示
            if (cutType == 1 && balaqty < 10) {
                getBinding()
                        .tvPointsTip.setVisibility(View.VISIBLE);
                if (balaqty <= 0) {
                    getBinding()
                            .tvPointsTip.setText(R.string.points_no_enough);
                } else {
                    getBinding()
                            .tvPointsTip.setText(R.string.points_enough);
                    String tips = PrintDataUtil.getSavedValue("cutBeforeCheck");
                    getBinding()
                            .tvPointsTip.setVisibility("1".equals(tips) ? View.GONE : View.VISIBLE);
                }
            } else {
                getBinding()
                        .tvPointsTip.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupTypeList() {
        if (MApp.appTheme != null && MApp.appTheme.getRvType() == 1) {
            getBinding()
                    .rvType.setLayoutManager(
                    new androidx.recyclerview.widget.GridLayoutManager(this, 2));
            MainTypeGridAdapter gridAdapter = new MainTypeGridAdapter(this);
            getBinding()
                    .rvType.setAdapter(gridAdapter);
        } else {
            getBinding()
                    .rvType.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            LinearDividerItemDecoration dividerDecoration = new LinearDividerItemDecoration(
                    this, RecyclerView.VERTICAL);
            dividerDecoration.setDivider(0, 3);
            getBinding()
                    .rvType.addItemDecoration(dividerDecoration);
            getBinding()
                    .rvType.setAdapter(new MainTypeAdapter(this));
        }
        getBinding()
                .rvType.setItemViewCacheSize(20);
        getBinding()
                .rvType.setDrawingCacheEnabled(true);
        getBinding()
                .rvType.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        getBinding()
                .rvHistory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        getBinding()
                .rvHistory.setAdapter(new CutHistoryAdapter());
    }

    public final void setupSwipeRefresh() {
        getBinding()
                .swipeRefresh.setColorSchemeResources(R.color.theme, R.color.main_green, R.color.grayAcc);
        getBinding()
                .swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (RequestThrottle.isIntervalElapsed(30)) {
                    refreshData();
                } else {
                    getBinding()
                            .swipeRefresh.setRefreshing(false);
                }
            }
        });
    }

    public final void loadFavoritesList() {
        getBinding()
                .rvHistory.setVisibility(View.GONE);
        String json = KeyValueStore.getInstance().getString("CutFavorite", "");
        List<String> partnos = new ArrayList<String>();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<PartHistoryBean>>() {
            }.getType();
            List<PartHistoryBean> partHistoryBeans = gson.fromJson(json, type);
            for (int i = 0; i < partHistoryBeans.size(); i++) {
                partnos.add(partHistoryBeans.get(i)
                                            .getPartno());
            }
            List<PartListBean> favoritePartList = PartListCache.listPartsByPartnos(partnos);
            if (favoritePartList == null) {
                return;
            }
            for (int i = 0; i < favoritePartList.size(); i++) {
                PartListBean partListBean = favoritePartList.get(i);
                for (int j = 0; j < partHistoryBeans.size(); j++) {
                    PartHistoryBean partHistoryBean = partHistoryBeans.get(j);
                    if (partListBean.getPartno()
                                    .equals(partHistoryBean.getPartno())) {
                        partListBean.setSort(partHistoryBean.getSort());
                    }
                }
            }
            Collections.sort(favoritePartList, (o1, o2) -> (o1.getSort() - o2.getSort() > 0) ? -1
                    : 1);
            getBinding()
                    .setHistoryList(favoritePartList);
            getBinding()
                    .rvHistory.setVisibility(View.VISIBLE);
        }
    }


    public final void loadHistoryList() {
        getBinding()
                .rvHistory.setVisibility(View.GONE);
        String json = KeyValueStore.getInstance().getString("CutHistory", "");
        List<String> partnos = new ArrayList<String>();
        if (!TextUtils.isEmpty(json)) {
            Gson gson = new Gson();
            Type type = new TypeToken<List<PartHistoryBean>>() {
            }.getType();
            List<PartHistoryBean> partHistoryBeans = gson.fromJson(json, type);
            Collections.sort(partHistoryBeans,
                             (o1, o2) -> (o1.getSort() - o2.getSort() > 0) ? -1 : 1);
            if (partHistoryBeans.size() > 20) {
                partHistoryBeans = partHistoryBeans.subList(0, 20);
            }
            for (int i = 0; i < partHistoryBeans.size(); i++) {
                partnos.add(partHistoryBeans.get(i)
                                            .getPartno());
            }
            List<PartListBean> historyPartList = PartListCache.listPartsByPartnos(partnos);
            if (historyPartList == null) {
                return;
            }
            for (int i = 0; i < historyPartList.size(); i++) {
                PartListBean partListBean = historyPartList.get(i);
                for (int j = 0; j < partHistoryBeans.size(); j++) {
                    PartHistoryBean partHistoryBean = partHistoryBeans.get(j);
                    if (partListBean.getPartno()
                                    .equals(partHistoryBean.getPartno())) {
                        partListBean.setSort(partHistoryBean.getSort());
                    }
                }
            }
            Collections.sort(historyPartList, (o1, o2) -> (o1.getSort() - o2.getSort() > 0) ? -1
                    : 1);
            getBinding()
                    .setHistoryList(historyPartList);
            getBinding()
                    .rvHistory.setVisibility(View.VISIBLE);
        }
    }

    public final List<TypeItemBean> filterPrivateTypes(List<TypeItemBean> types) {
        List<TypeItemBean> result = new ArrayList<TypeItemBean>();
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i)
                     .isPrivate()) {
                result.add(types.get(i));
            }
        }
        return result;
    }

    public final List<TypeItemBean> filterTypesByWidth(List<TypeItemBean> types) {
        List<TypeItemBean> result = new ArrayList<TypeItemBean>();
        int maxWidth = KeyValueStore.getInstance().getInt("MaxWidth", 0);
        for (int i = 0; i < types.size(); i++) {
            String minWidth = types.get(i)
                                   .getMinWidth();
            if (!TextUtils.isEmpty(minWidth) && Integer.parseInt(minWidth) < maxWidth) {
                result.add(types.get(i));
            }
        }
        return result;
    }

    public void openClassifyBrand(int position) {
        int index = position - 1;
        List<TypeItemBean> types = getBinding()
                .getTypeList();
        if (index >= 0 && types != null && index < types.size()) {
            String language = LanguageUtils.getSavedLanguage();
            TypeItemBean item = types.get(index);
            String displayName = LanguageUtils.getLocalizedTypeName(language, item);
            ClassifyBrandActivity.start(this, displayName, item.getId());
        }
    }

    public final void showNoticeBanner(List<NoticesBean> notices) {
        if (notices.size() == 0) {
            getBinding()
                    .noticeLayout.setVisibility(View.GONE);
        } else {
            getBinding()
                    .noticeLayout.setVisibility(View.VISIBLE);
            getBinding()
                    .noticeBanner.addBannerLifecycleObserver(this);
            getBinding()
                    .noticeBanner.setLoopTime(3000L);
            NoticesBannerAdapter adapter = new NoticesBannerAdapter(notices);
            // 纵向滚动
            getBinding()
                    .noticeBanner.setAdapter(adapter)
                    .setOrientation(Banner.VERTICAL)
                    .setUserInputEnabled(false)
                    .setOnBannerListener((item, position) -> onNoticeBannerClick(item, position));
        }
    }

    private void onNoticeBannerClick(Object item, int position) {
        LogUtils.d("position：" + position);
        NoticeDialog noticeDialog = noticeDialogRef != null ? noticeDialogRef.get() : null;
        if (noticeDialog != null) {
            noticeDialog.dismiss();
        } else {
            noticeDialog = new NoticeDialog();
            noticeDialogRef = new WeakReference<>(noticeDialog);
        }
        NoticesBean noticesBean = (NoticesBean) item;
        noticeDialog.setNotice(noticesBean);
        noticeDialog.show(getSupportFragmentManager(), "notice");
    }

    public final void onAdReady() {
        if (!adListReady || !deviceInfoReady) {
            return;
        }
        if ("1".equals(MApp.updateCheckMode) || "2".equals(MApp.updateCheckMode) || "3".equals(MApp.updateCheckMode)) {
            if (!updateAvailable) {
                ApiRequests.checkAppUpdate(activity, appUpdateLiveData);
                return;
            }
        }
        showAdDialog();
    }

    public final void showAdDialog() {
        if (topAd == null || adDisplayed) {
            return;
        }
        if (updateTipDialogRef != null && updateTipDialogRef.get() != null && updateTipDialogRef.get()
                                                                                                .isVisible()) {
            return;
        }
        AdDialog adDialog = adDialogRef != null ? adDialogRef.get() : null;
        if (adDialog != null) {
            adDialog.dismiss();
        } else {
            adDialog = new AdDialog();
            adDialogRef = new WeakReference<>(adDialog);
            adDialog.setListener(new AdDialog.AdClickListener() {
                           @Override
                           public void onAdClicked(AdBean bean) {
                               openAdLink(bean);
                           }
                       });
        }
        adDialog.setAdBean(topAd);
        adDialog.show(getSupportFragmentManager(), "ad");
        adDisplayed = true;
    }

    public final void showUpdateTipIfNeeded() {
        // 已标记过该版本更新时直接展示广告
        if ("1".equals(MApp.updateCheckMode) && UpdateMarks.isMarked(
                appUpdate.getAppVersion() + appUpdate.getBinVersion())) {
            showAdDialog();
        } else {
            if (AppUtils.getAppVersionCode() >= appUpdate.getAppVersion()) {
                return;
            }
            UpdateTipDialog updateTipDialog = updateTipDialogRef != null ? updateTipDialogRef.get() : null;
            if (updateTipDialog != null) {
                updateTipDialog.dismiss();
            } else {
                updateTipDialog = new UpdateTipDialog();
                updateTipDialogRef = new WeakReference<>(updateTipDialog);
                updateTipDialog.setListener(new UpdateTipDialog.UpdateAction() {
                                      @Override
                                      public void onUpdate() {
                                          showForcedUpdateDialog();
                                      }
                                  });
            }
            updateTipDialog.setUpdateBean(appUpdate);
            updateTipDialog.show(getSupportFragmentManager(), "updateTip");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String hint) {
        if (hint.equals("classifyDBData")) {
            classifyViewModel.refresh();
        } else if (hint.equals(ApiRequests.LOGGED_IN)) {
            // 设备登录后（首次启动时服务器此时才知道）重新拉取首页数据
            ApiRequests.uploadTags();
            ApiRequests.syncThreeLevelData();
            refreshData();
            ApiRequests.getFilmGuidePin(filmGuidePinLiveData);
        }
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSerialPortEvent(SerialPortDataEvent event) {
        String data = event.getData();
        LogUtils.d("serialData:" + data);
        if (data.startsWith("HVER=")) {
            boolean isSaveFlag = CommandParser.saveVersionField(data);
            if (isSaveFlag) {
                byte[] bytes = CommandBuilder.queryInfoCommand(2);
                sendCommand(bytes);
            }
        } else if (data.startsWith("MODE=")) {
            boolean isSaveFlag = CommandParser.saveVersionField(data);
            if (isSaveFlag) {
                byte[] bytes = CommandBuilder.buildCommand9();
                sendCommand(bytes);
            }
        } else if (data.startsWith("URL=")) {
            boolean isSaveFlag = CommandParser.saveUrlAndCompNo(data);
            if (isSaveFlag) {
                byte[] bytes = CommandBuilder.queryCommand33();
                sendCommandWithTimeout(bytes, 600);
            }
        } else if (data.startsWith("RCMD=33")) {
            CommandParser.loadBoardList(data);
            MApp.bindStateReady = false;
            byte[] bytes = CommandBuilder.buildCommand50();
            sendCommand(bytes);
            byte[] modeCommand = CommandBuilder.cmdMode3;
            sendCommand(modeCommand);
            byte[] bytes1 = CommandBuilder.queryKnifeDepth();
            sendCommand(bytes1);
        } else if (data.startsWith("RSTR=3")) {
            handleSwitchResult(data);
        } else if (data.startsWith("RCMD=110,1")) {
            // 切割机报出授权计数：切割页切割前检查剩余授权
            MApp.isFirstLaunch = true;
            if (commandReady) {
                handleAuthNumberCmd(data);
            }
        } else if (data.startsWith(";;;RSTR=3")) {
            ApiRequests.ensureCutAuth(bindId, data.equals(";;;RSTR=3,0;") ? "0" : "1", data);
            if (!MApp.bindStateReady) {
                sendCommand(CommandBuilder.cmdMode0);
            }
            if (data.equals(";;;RSTR=3,0;")) {
                MApp.bindStateReady = true;
            }
        } else if (data.startsWith("RCMD=110,0")) {
            String macAddress = CommandParser.formatDeviceNo(data);
            CommandParser.saveDevNo("DEVNO=" + macAddress);
            macAddress = JniUtils.bindFirmwareCmd(macAddress, KeyValueStore.getInstance()
                                                                            .getString("PID", ""));
            sendCommandWithTimeout(macAddress.getBytes(), 3000);
        } else if (data.startsWith(";;;RSTR=4")) {
            if (data.equals(";;;RSTR=4,0;")) {
                if (MApp.bindStateReady) {
                    sendCommand(CommandBuilder.cmdMode1);
                }
            } else {
                runOnUiThread(() -> showBinVerifyErrorFromThread());
            }
        } else if (data.contains("RCMD=50")) {
            MApp.cmd50Received = true;
        } else if (data.startsWith("RCMD=101,13")) {
            MApp.rotateKnifeQueried = true;
            sendCommandRepeatedly(CommandBuilder.queryRotateStatus(), 1000, 15);
        } else if (data.startsWith("RCMD=45")) {
            handleKnifeRotationStatus(data);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (panelOpen) {
            panelOpen = false;
            hideAdPanelAnimated();
        }
        return false;
    }

    public void switchToRightTab() {
        leftPanelShown = false;
        panelOpen = !panelOpen;
        if (panelOpen) {
            showAdPanelAnimated();
        } else {
            hideAdPanelAnimated();
        }
        getBinding()
                .tvHistory.setVisibility(View.GONE);
        getBinding()
                .tvPanelTitle.setText(R.string.fav_list);
        loadFavoritesList();
    }

    public void switchToLeftTab() {
        leftPanelShown = true;
        panelOpen = !panelOpen;
        if (panelOpen) {
            showAdPanelAnimated();
        } else {
            hideAdPanelAnimated();
        }
        getBinding()
                .tvFavorite.setVisibility(View.GONE);
        getBinding()
                .tvPanelTitle.setText(R.string.history_list);
        loadHistoryList();
    }

    public final void showAdPanelAnimated() {
        getBinding()
                .panelLayout.setVisibility(View.VISIBLE);
        if (leftPanelShown) {
            getBinding()
                    .tvHistory.setVisibility(View.GONE);
        } else {
            getBinding()
                    .tvFavorite.setVisibility(View.GONE);
        }
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        anim.setDuration(1000L);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (leftPanelShown) {
                    getBinding()
                            .tvHistory.setVisibility(View.VISIBLE);
                } else {
                    getBinding()
                            .tvFavorite.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        getBinding()
                .panelLayout.setAnimation(anim);
    }

    public final void hideAdPanelAnimated() {
        if (leftPanelShown) {
            getBinding()
                    .tvHistory.setVisibility(View.GONE);
        } else {
            getBinding()
                    .tvFavorite.setVisibility(View.GONE);
        }
        TranslateAnimation anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        anim.setDuration(1000L);
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                getBinding()
                        .tvHistory.setVisibility(View.VISIBLE);
                getBinding()
                        .tvFavorite.setVisibility(View.VISIBLE);
                getBinding()
                        .panelLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        getBinding()
                .panelLayout.setAnimation(anim);
    }

    private void onTickReceived(Long time) {
        if (!KeyValueStore.getInstance().getBoolean("ID_abnormal", true)) {
            checkBaiduLocation(time);
        }
    }

    public final void checkBaiduLocation(Long ts) {
        String isBaiduMap = KeyValueStore.getInstance()
                                         .getString("baiduMap", "0");
        int days = 0;
        try {
            days = Integer.parseInt(isBaiduMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (days > 0) {
            long lastLocationTime = KeyValueStore.getInstance()
                                                 .getLong("lastBaiduMapLocationTime", -1L);
            if (lastLocationTime != -1L) {
                float intervalMs = days * 24 * 60 * 60 * 1000.0F;
                if (ts - lastLocationTime > intervalMs) {
                    startLocation();
                    startBaiduLocation();
                }
            } else {
                startLocation();
                startBaiduLocation();
            }
        }
    }

    public final void uploadLocation(BDLocation location) {
        String address = location.getAddrStr();
        String city = location.getCity();
        String cityCode = location.getCityCode();
        String country = location.getCountry();
        String province = location.getProvince();
        String district = location.getDistrict();
        String districtCode = location.getAdCode();
        String latitude = String.valueOf(location.getLatitude());
        String longitude = String.valueOf(location.getLongitude());
        LogUtils.d("上报的用户当前地理位置信息如下：");
        LogUtils.d(
                "地址：" + address + "\n" + "城市：" + city + "\n" + "城市编码：" + cityCode + "\n" + "国家："
                + country + "\n" + "省份：" + province + "\n" + "区县镇：" + district + "\n" + "区县镇编号："
                + districtCode + "\n" + "纬度：" + latitude + "\n" + "经度：" + longitude);
        ApiRequests.reportUserLocation(address, city, cityCode, country, province, district,
                districtCode, latitude, longitude);
    }

    public final void startPeriodicTimer() {
        ApiRequests.getFilmGuidePin(filmGuidePinLiveData);
        timerDisposable = Observable.interval(60L, 60L, TimeUnit.SECONDS)
                                    .subscribe(tick -> onPeriodicTick(tick));
    }

    private void onPeriodicTick(Long tick) throws JSONException {
        if (cutType == 0) {
            long currentTime = KeyValueStore.getInstance()
                                            .getLong("cutCurrentTime", 0L);
            currentTime += 60 * 1000L;
            KeyValueStore.getInstance()
                         .putLong("cutCurrentTime", currentTime);
        }
        if (NetworkUtils.isConnected()) {
            List<AppendBean> appendBeans = AppendBeanCache.queryUnsyncedAppendBeans();
            if (appendBeans != null && appendBeans.size() > 0) {
                AppendBean appendBean = appendBeans.get(0);
                String json = appendBean.getJson();
                JSONObject reader = new JSONObject(json);
                String productId = "";
                String partno = "";
                if (reader.has("partno")) {
                    partno = reader.getString("partno");
                } else {
                    productId = reader.getString("productId");
                }
                String remark = reader.getString("remark");
                String uuid = reader.getString("uuid");
                String packageType = "";
                if (reader.has("packageType")) {
                    packageType = reader.optString("packageType");
                }
                String code = "";
                if (reader.has("code")) {
                    code = reader.optString("code");
                }
                String feedBack = "";
                if (reader.has("feedBack")) {
                    feedBack = reader.optString("feedBack");
                }
                String highHardnessFilmId = "";
                if (reader.has("highHardnessFilmId")) {
                    highHardnessFilmId = reader.optString("highHardnessFilmId");
                }
                String pressure = "";
                if (reader.has("pressure")) {
                    pressure = reader.optString("pressure");
                }
                String speed = "";
                if (reader.has("speed")) {
                    speed = reader.optString("speed");
                }
                String pltCode = "";
                if (reader.has("pltCode")) {
                    pltCode = reader.optString("pltCode");
                }
                String pltVersion = "";
                if (reader.has("pltVersion")) {
                    pltVersion = reader.optString("pltVersion");
                }

                String filmId = "";
                if (reader.has("filmId")) {
                    filmId = reader.optString("filmId");
                }
                ApiRequests.submitCutRecord("off", productId, partno, remark, uuid, packageType,
                        code, feedBack, highHardnessFilmId, pressure, speed, pltCode,
                        pltVersion, filmId, null, appendBean);
            }
            List<OfflinePrintBean> mOfflinePrintBeans = new ArrayList<OfflinePrintBean>();
            mOfflinePrintBeans.addAll(OfflinePrintCache.listOfflinePrints());
            int i = 0;
            for (; i < mOfflinePrintBeans.size(); i++) {
                OfflinePrintBean offlinePrintBean = mOfflinePrintBeans.get(i);
                ApiRequests.uploadOfflinePrint(offlinePrintBean.getPrinterSerialNum(),
                        offlinePrintBean.getPrinterBrand(), offlinePrintBean.getPrinterModel(),
                        offlinePrintBean.getPrinterState(), offlinePrintBean.getImageMd5Hex(),
                        offlinePrintBean.getUuid(), offlinePrintBean.getProductId(),
                        offlinePrintBean.getRemark(), offlinePrintBean.getMoreInfo());
            }
            // 上传绑定结果命令缓存的数据
            uploadBindFlagList();
        }
    }

    public final void uploadBindFlagList() {
        String bindsJson = KeyValueStore.getInstance()
                                        .getString("cutAuthNumBindFlag", "");
        if (!TextUtils.isEmpty(bindsJson)) {
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            List<String> bindList = new Gson().fromJson(bindsJson, listType);
            if (bindList.size() > 0) {
                String json = bindList.get(0);
                Type mapType = new TypeToken<HashMap<String, String>>() {
                }.getType();
                HashMap<String, String> map = new Gson().fromJson(json, mapType);
                bindList.remove(0);
                KeyValueStore.getInstance()
                             .putString("cutAuthNumBindFlag", GsonUtils.toJson(bindList));
                ApiRequests.ensureCutAuth(map.get("id"), map.get("enable"), map.get("info"));
            }
        }
    }

    public final void startBaiduLocation() {
        try {
            if (locationClient != null) {
                locationClient.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void stopBaiduLocation() {
        try {
            if (locationClient != null) {
                locationClient.stop();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void clearLocationClient() {
        if (locationClient != null) {
            locationClient = null;
        }
    }

    private void openAdLink(AdBean ad) {
        if (TextUtils.isEmpty(ad.getRouterType()) || Integer.parseInt(ad.getRouterType()) == 0) {
            return;
        }
        dismissAdDialog();
        AdRouter.getInstance()
                .handleAdClick(this, ad);
    }

    public final void dismissAdDialog() {
        try {
            if (adDialogRef != null && adDialogRef.get() != null) {
                adDialogRef.get()
                           .dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理广告列表：区分弹窗广告（T）和 Banner 广告（L）。
     *
     * @param ads 广告列表
     */
    public final void handleAdList(List<AdBean> ads) {
        AdBean sidebarAd = null;
        for (int i = 0; i < ads.size(); i++) {
            AdBean adBean = ads.get(i);
            if (this.topAd == null && adBean.getType()
                                            .equals("T")) {
                this.topAd = adBean;
            } else if (sidebarAd == null && adBean.getType()
                                              .equals("L")) {
                sidebarAd = adBean;
            }
        }
        if (sidebarAd != null) {
            getBinding()
                    .adLayout.setVisibility(View.VISIBLE);
            getBinding()
                    .adBanner.addBannerLifecycleObserver(this);
            getBinding()
                    .adBanner.setLoopTime(3000L);
            getBinding()
                    .adBanner.setIndicator(new CircleIndicator(this));
            getBinding()
                    .adBanner.setAdapter(new AdBannerAdapter(this, sidebarAd.getImages(), sidebarAd));
        } else {
            getBinding()
                    .adLayout.setVisibility(View.GONE);
        }
    }

    public final void loadDataTxtIfNeeded() {
        if (!TextUtils.isEmpty(KeyValueStore.getInstance()
                                            .getString("data_time", ""))) {
            return;
        }
        new Thread(() -> downloadDataTxt()).start();
    }

    private void downloadDataTxt() {
        String url = ApiRequests.onServer("http://cutter.example/dl/cutter/offLine/txt/allTxt.txt?")
                     + System.currentTimeMillis();
        String dir = AppPaths.dataDir;
        String fileName = "dataTxt.txt";
        ApiRequests.downloadFile(url, dir, fileName);

        String json = FileIOUtils.readFile2String(dir + fileName);

        if (!TextUtils.isEmpty(json)) {
            OffDataTxtBean bean = GsonUtils.fromJson(json, new OffDataTxtTypeToken(this)
                    .getType());
            if (bean != null) {
                runOnUiThread(() -> showDataTxtProgress(bean));
            }
        }
    }

    private void showDataTxtProgress(OffDataTxtBean bean) {
        DataTxtDownloadProgressDialog dataTxtDialog = dataTxtDialogRef != null ? dataTxtDialogRef.get() : null;
        if (dataTxtDialog != null) {
            dataTxtDialog.dismiss();
        } else {
            dataTxtDialog = new DataTxtDownloadProgressDialog();
            dataTxtDialogRef = new WeakReference<>(dataTxtDialog);
        }
        dataTxtDialog.setTxtBean(bean);
        dataTxtDialog.show(getSupportFragmentManager(), "dataTxtDownload");
    }

    public final void handleAuthNumberCmd(String data) {
        String cmd = data.replace("RCMD=110,1,", "");
        cmd = cmd.replace(";", "");
        String[] params = cmd.split(",");
        if (params.length != 3) {
            return;
        }
        try {
            String authNumber = params[0];
            long allNumber = Long.parseLong(params[1]);
            MApp.startTime = Long.parseLong(params[2]);
            KeyValueStore.getInstance()
                         .putString("cutAuthNumber", authNumber);
            KeyValueStore.getInstance()
                         .putLong("cutAuthNumAll", allNumber);
            KeyValueStore.getInstance()
                         .putLong("cutAuthNumResidue", MApp.startTime);
            if (allNumber * 0.1f < (float) MApp.startTime) {
                return;
            }
            lastCmdData = data;
            sendPending = !NetworkUtils.isConnected();
            ApiRequests.queryAppConfig(data, bindInfoLiveData);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void handleSwitchResult(String data) {
        String value = data.replace("RSTR=3,", "");
        value = value.replace(";", "");
        if (!value.equals("1")) {
            MApp.bindStateReady = true;
            byte[] command = CommandBuilder.cmdMode0;
            sendCommand(command);
        } else {
            MApp.bindStateReady = false;
            lastCmdData = data;
            sendPending = !NetworkUtils.isConnected();
            ApiRequests.queryAppConfig(data, bindInfoLiveData);
        }
    }

    private void showForcedUpdateDialog() {
        ForcedUpdateDialog forcedUpdateDialog = forcedUpdateDialogRef != null ? forcedUpdateDialogRef.get() : null;
        if (forcedUpdateDialog != null) {
            forcedUpdateDialog.dismiss();
        } else {
            forcedUpdateDialog = new ForcedUpdateDialog();
            forcedUpdateDialogRef = new WeakReference<>(forcedUpdateDialog);
        }
        forcedUpdateDialog.setUpdateBean(appUpdate);
        forcedUpdateDialog.show(getSupportFragmentManager(), "forcedUpdate");
    }

    public final void checkSpeechPermission() {
        boolean isSpeech = KeyValueStore.getInstance()
                                        .getBoolean("IS_speech", false);
        int speechType = KeyValueStore.getInstance()
                                      .getInt("IS_NET_SPEECH", 0);
        if (!isSpeech || speechType == 0) {
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || Settings.canDrawOverlays(context)) {
            try {
                SpeechOverlay.getInstance()
                             .showMic();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
                    Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 5004);
        }
    }

    public final void handleBindCommand(String info) {
        if (!TextUtils.isEmpty(info)) {
            Type mapType = new TypeToken<HashMap<String, String>>() {
            }.getType();
            HashMap<String, String> map = new Gson().fromJson(info, mapType);
            String id = map.get("id");
            String cmd = map.get("info");
            if (isDeviceConnected()) {
                sendCommand(cmd.getBytes());
                ApiRequests.ensureCutAuth(id, "0", cmd);
            }
        }
    }

    public final void handleKnifeRotationStatus(String data) {
        if (!commandReady) {
            return;
        }
        LogUtils.d("当前旋转刀状态：" + data);
        String cmd = data.replace(";", "");
        String[] parts = cmd.split(",");
        if (parts.length == 2) {
            switch (parts[1]) {
                case "2":
                    MApp.printCount = 2;
                    break;
                case "1":
                    MApp.printCount = 1;
                    break;
                case "0":
                    MApp.printCount = 0;
                    break;
                case "200":
                    ToastUtils.showLong(getString(R.string.no_support_rotate_knife));
                    break;
                case "10":
                    sendCommandRepeatedly(CommandBuilder.queryRotateStatus(), 1000, 15);
                    break;
            }
        } else if (parts.length == 3) {
            String statusCode = parts[2];
            if ("0".equals(statusCode)) {
                MApp.printCount = 0;
            } else if ("1".equals(statusCode)) {
                MApp.printCount = 1;
            } else if ("2".equals(statusCode)) {
                MApp.printCount = 2;
            }
        }
    }

    private void showBinVerifyErrorFromThread() {
        showBinVerifyErrorDialog();
    }

    // 切割机蓝牙列表：已配对的设备，以及搜索发现的设备（ACTION_FOUND）
    public Dialog bluetoothDialog;
    public BluetoothsAdapter bluetoothsAdapter;

    @SuppressLint("MissingPermission")
    public final void showBluetoothDialog() {
        BluetoothAdapter adapter = BluetoothManager2.getInstance().getAdapter();
        DialogBuletoothsBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_buletooths, null, false);
        binding.setAppTheme(MApp.appTheme);
        bluetoothsAdapter = new BluetoothsAdapter();
        bluetoothsAdapter.setData(new ArrayList<>(adapter.getBondedDevices()));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(bluetoothsAdapter);
        // 刷新 / 停止 / 断开 / 关闭
        binding.btnFirst.setOnClickListener(v -> {
            bluetoothsAdapter.setData(new ArrayList<>(adapter.getBondedDevices()));
            adapter.startDiscovery();
        });
        binding.btnSecond.setOnClickListener(v -> adapter.cancelDiscovery());
        binding.btnThird.setOnClickListener(v -> {
            BleManager.getInstance().disconnect();
            MApp.appHelper.disconnect();
        });
        binding.btnFourth.setOnClickListener(v -> bluetoothDialog.dismiss());
        bluetoothDialog = new Dialog(this, R.style.CustomDialog);
        bluetoothDialog.setContentView(binding.getRoot());
        bluetoothDialog.show();
    }

    public final void showBinVerifyErrorDialog() {
        CustomDialog customDialog = customDialogRef != null ? customDialogRef.get() : null;
        if (customDialog != null) {
            customDialog.dismiss();
        } else {
            customDialog = new CustomDialog();
            customDialogRef = new WeakReference<>(customDialog);
        }
        customDialog.setButtonVisibility(View.GONE);
        customDialog.setCancelable(false);
        customDialog.setListener(new CustomDialog.DialogListener() {
               @Override
               public void onConfirm() {
                   sendCommand(CommandBuilder.cmdMode0);
               }

               @Override
               public void onCancel() {

               }
           });
        customDialog.setContent(getString(R.string.bind_verify_error));
        customDialog.show(getSupportFragmentManager(), "customBinVerifyErrDialog");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.e("requestCode:" + requestCode);
        LogUtils.e("resultCode:" + resultCode);
        if (requestCode == 5004) {
            try {
                SpeechOverlay.getInstance()
                             .showMic();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBluetoothEvent(MessageEvent event) {
        switch (event.getEvent()) {
            case "ACTION_ACL_DISCONNECTED":
            case "STATE_OFF":
                getBinding()
                        .ivBluetooth.setImageResource(R.drawable.bluetooth_disconnected);
                break;
            case "ACTION_ACL_CONNECTED":
            case "BOND_BONDED":
                BluetoothDevice device = (BluetoothDevice) event.getData();
                getBinding()
                        .ivBluetooth.setImageResource(R.drawable.bluetooth_connected);
                break;
            case "ACTION_FOUND":
                BluetoothDevice found = (BluetoothDevice) event.getData();
                if (bluetoothsAdapter != null && !bluetoothsAdapter.getData().contains(found)) {
                    List<BluetoothDevice> devices = new ArrayList<>(bluetoothsAdapter.getData());
                    devices.add(found);
                    bluetoothsAdapter.setData(devices);
                }
                break;
            case "SPEECH_RECOGNIZE":
                boolean flag = (boolean) event.getData();
                if (flag) {
                    checkSpeechPermission();
                } else {
                    SpeechOverlay.getInstance()
                                 .removeMic();
                }
                break;
        }
    }

    public final void applyTheme(DeviceInfoBean info) {
        if ("0".equals(info.themeId)) {
            AsyncTask.execute(() -> {
                FileUtils.delete(AppPaths.themeDir);
                KeyValueStore.getInstance()
                             .putString("theme_version", "");

            });
            return;
        }

        if (TextUtils.isEmpty(info.getThemeUrl())) {
            return;
        }

        String currentVersion = KeyValueStore.getInstance()
                                             .getString("theme_version", "");
        String newVersion = info.themeId + "/" + info.themeVersion;
        if (!currentVersion.equals(newVersion)) {
            AsyncTask.execute(() -> {
                downloadTheme(info, newVersion);
            });
        }
    }

    private void downloadTheme(DeviceInfoBean info, String version) {
        String dir = AppPaths.themeDir;
        FileUtils.createOrExistsDir(dir);
        boolean ok = ApiRequests.downloadFile(info.getThemeUrl(), dir, "theme.zip");
        if (ok) {
            ZipUtil.unzip(dir, dir + "theme.zip", new ThemeUnzipCallback(this, version));
        } else {
            ToastUtils.showLong(getResources().getString(R.string.theme_dowload_error));
        }
    }
}
