/*
 * Runs a print job for one prepared image file on a networked printer picked from a list fetched
 * from a server, gated by a stored authorization code and an optional per-operator password.
 * Intent extras supply the file paths and product data; initData checks the files, loads theme
 * styling, and then either opens the printer configuration dialog or fetches printers. Network
 * results arrive through MutableLiveData fields whose observers, registered in initObservers,
 * update the UI and trigger the next step. Submitting yields an address, the address starts a
 * ten-second task-state poll, and a terminal state stops the poll. Printing also requires
 * remainingCount above zero, which is set only after the authorization login reports success.
 */
package cn.obdavo.blecutter.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.LKPrinterBean;
import cn.obdavo.blecutter.data.bean.LKPrinterStatusBean;
import cn.obdavo.blecutter.data.bean.UserForSonData;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.LayoutActivityLkPrintBinding;
import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;
import cn.obdavo.blecutter.ui.dialog.HeatTransferLoginDialog;
import cn.obdavo.blecutter.ui.dialog.LKConfigDialog;
import cn.obdavo.blecutter.ui.dialog.LKSettingMenuDialog;
import cn.obdavo.blecutter.ui.dialog.SelectOpClerkDialog;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import app.util2.DialogHelper;
import app.util2.KeyValueStore;
import app.util2.LoadingManager;
import app.util2.ThemeUtils;

import config.AppPaths;

import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class LKPrintActivity extends BaseDataBindingActivity<LayoutActivityLkPrintBinding> implements View.OnClickListener {
    /**
     * Operator list after disabled entries are removed; it backs the operator selection dialog.
     */
    public List<UserForSonData> sonUsers;
    public MutableLiveData<Boolean> countRefreshLive;
    /**
     * Receives the printer list; its observer auto-selects the first entry.
     */
    public MutableLiveData<List<LKPrinterBean>> printersLive;
    public MutableLiveData<List<UserForSonData>> sonUsersLive = new MutableLiveData<>();
    public MutableLiveData<String> addressLive;
    /**
     * Receives task state strings from each poll tick; REVOKED, FAILURE and SUCCESS end the poll.
     */
    public MutableLiveData<String> taskStateLive;
    public MutableLiveData<LKPrinterStatusBean> statusLive;
    public List<LKPrinterBean> printers;
    public LKPrinterBean selectedPrinter;

    public String filePath;
    public String origFilePath;
    public String productId;
    public String productCode;
    /**
     * Random UUID generated once per activity in initData and sent with the usage report after a
     * successful print.
     */
    public String taskId;
    public String authCode;
    public String printerAddress;
    /**
     * Total minus used count from the key-value store; startPrint refuses to submit unless it is
     * above zero, and it stays 0 until updateRemainingCount runs.
     */
    public int remainingCount;
    public Bitmap printBitmap;
    public Drawable finishImage, failedImage;
    public int normalTextColor, selectedTextColor;
    /**
     * Handle of the running poll; cancelPolling disposes it and sets it to null so at most one
     * poll is active.
     */
    public Disposable pollDisposable;
    /**
     * Weak references let a dialog be collected when nothing else holds it; a new one is then
     * built on the next request.
     */
    public WeakReference<HeatTransferLoginDialog> loginDialogRef = null;
    public WeakReference<SelectOpClerkDialog> selectDialogRef = null;
    /**
     * Id of the operator chosen in the selection dialog, sent with the usage report; it stays -1
     * until an operator is picked.
     */
    public long userId = -1L;
    public LKSettingMenuDialog settingMenuDialog;

    /**
     * 获取当前布局ID
     *
     * @return 布局ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_lk_print;
    }

    /**
     * 绑定点击监听器
     */
    public void bindClickListeners() {
        // Each button routes to onClick, which dispatches by view id.
        getBinding().firstButton.setOnClickListener(this);
        getBinding().confirmButton.setOnClickListener(this);
        getBinding().backButton.setOnClickListener(this);
        getBinding().secondButton.setOnClickListener(this);
        getBinding().actionButton.setOnClickListener(this);
    }

    /**
     * 处理消息事件
     *
     * @param event 消息事件
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only the "home" event is handled here; every other event goes to the superclass handler.
        if (event.getEvent().equals("home")) {
            // home事件显示设置菜单
            showSettingMenu();
        } else {
            super.onEvent(event);
        }
    }

    /**
     * 初始化Activity数据
     */
    @Override
    public void initData() {
        // A fresh id per activity instance, so each print session reports under its own task id.
        taskId = UUID.randomUUID().toString();
        getBinding().setTitle(getResources().getStringArray(R.array.material_list)[0]);
        // Observers must exist before loadPrinters, because the request is handed printersLive and
        // a null field would be passed otherwise.
        initObservers();
        loadPrintStyle();
        // filePath is the file submitted to the printer and must exist; otherwise the activity
        // closes with a toast before any network call.
        if (TextUtils.isEmpty(filePath) || !FileUtils.isFileExists(filePath)) {
            ToastUtils.showLong(getString(R.string.bad_material_file));
            finish();
            return;
        }
        // origFilePath is used only for the preview image, yet a missing file still aborts the
        // screen in the same way.
        if (!TextUtils.isEmpty(origFilePath) && FileUtils.isFileExists(origFilePath)) {
            printBitmap = BitmapFactory.decodeFile(origFilePath);
            getBinding().leftImage.setImageBitmap(printBitmap);
        } else {
            ToastUtils.showLong(getString(R.string.bad_material_file));
            finish();
            return;
        }

        ((ImageButton) findViewById(R.id.btn_cut)).setImageResource(R.drawable.ic_print_black_24dp);
        String sn = KeyValueStore.getInstance().getString("LK_SN", "");
        String key = KeyValueStore.getInstance().getString("LK_KEY", "");
        // Both the serial and the key must be stored; if either is empty the configuration dialog
        // is shown instead of fetching printers.
        if (TextUtils.isEmpty(sn) || TextUtils.isEmpty(key)) {
            showConfigDialog();
        } else {
            loadPrinters();
        }
        // When the network operator list arrives, the loading dialog opened in loadSonUsers is
        // closed; a null list stops the flow there. The full list is cached before disabled
        // entries are removed, so the cache keeps every operator and each later cached load
        // filters again.
        sonUsersLive.observe(this, (list) -> {
            LoadingManager.getInstance().dismiss();
            if (list != null) {
                this.sonUsers = list;
                saveSonUsers();
                removeDisabledUsers();
                showSonDataSelectDialog();
            }
        });
    }

    /**
     * 删除禁用用户
     */
    public final void removeDisabledUsers() {
        // Iterator.remove is used so entries can be dropped while iterating without a
        // ConcurrentModificationException; an enable value of 2 marks an operator as disabled.
        for (Iterator<UserForSonData> iterator = sonUsers.iterator();
             iterator.hasNext(); ) {
            UserForSonData id = iterator.next();
            if (2 == id.getEnable()) {
                iterator.remove();
            }
        }
    }

    /**
     * 显示设置菜单
     */
    public final void showSettingMenu() {
        // The menu dialog is built once and reused; onDestroy dismisses it and clears the field.
        if (settingMenuDialog == null) {
            settingMenuDialog = new LKSettingMenuDialog(this);
            settingMenuDialog.setCallback(new LKSettingMenuDialog.MenuCallback() {
                @Override
                public void onOptionOne() {
                    showConfigDialog();
                }

                @Override
                public void onOptionTwo() {
                    HeatPrintRechargeActivity.start(LKPrintActivity.this, authCode);
                }
            });
        }
        settingMenuDialog.show();
    }

    /**
     * 显示子用户选择对话框
     */
    public final void showSonDataSelectDialog() {
        // An existing live dialog is dismissed and shown again with a fresh title and listener; a
        // collected or never-built one is recreated from the current sonUsers.
        SelectOpClerkDialog dialog = selectDialogRef != null ? selectDialogRef.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new SelectOpClerkDialog(context, sonUsers);
            selectDialogRef = new WeakReference<>(dialog);
        }
        dialog.setTitle(getResources().getString(R.string.submit_target_op_clerk));
        dialog.setListener((data, password) -> verifyUserPassword(data, password));
        dialog.show(getSupportFragmentManager(), "sonDataSelectDialog");
    }

    /**
     * 验证用户密码
     *
     * @param data     子用户数据
     * @param password 输入的密码
     */
    private void verifyUserPassword(UserForSonData data, String password) {
        // userId is recorded before the password check, so it holds the last operator picked even
        // when the check fails.
        userId = data.getId();
        String dbPwd = data.getUserPwd();
        // An operator with an empty stored password passes without a check; otherwise the entered
        // text must match exactly, and a null or empty entry is rejected.
        if (!TextUtils.isEmpty(dbPwd)) {
            // 存在密码时需要校对登录的用户密码
            if (TextUtils.isEmpty(password) || !password.equals(dbPwd)) {
                ToastUtils.showLong(getResources().getString(R.string.toast_input_error_password));
                return;
            }
        }
        // Passes 1 as the openFeeding value of the submitted task.
        startPrint(1);
    }

    /**
     * 保存子用户信息
     */
    public final void saveSonUsers() {
        Gson gson = new Gson();
        String jsonData = gson.toJson(sonUsers);
        KeyValueStore.getInstance().putString("printUser", jsonData);
    }

    /**
     * 加载子用户
     */
    public final void loadSonUsers() {
        String jsonData = KeyValueStore.getInstance().getString("printUser", "");
        // The network request runs only when nothing is cached under "printUser"; once a list has
        // been saved, later taps reuse it and never refetch.
        if (TextUtils.isEmpty(jsonData)) {
            // The loading dialog stays up until the sonUsersLive observer dismisses it.
            LoadingManager.getInstance().showLoadingCancelable(this, true);
            ApiRequests.getUserForSonList(authCode, sonUsersLive);
        } else {
            Gson gson = new Gson();
            sonUsers = gson.fromJson(jsonData, new TypeToken<List<UserForSonData>>() {
            }.getType());
            removeDisabledUsers();
            showSonDataSelectDialog();
        }
    }

    /**
     * 初始化观察者
     */
    public final void initObservers() {
        printersLive = new MutableLiveData<>();
        printersLive.observe(this, new Observer<List<LKPrinterBean>>() {
            @Override
            public void onChanged(List<LKPrinterBean> printerBeans) {
                // A null or empty list keeps the current selection; the loading dialog is
                // dismissed in either case.
                if (printerBeans != null && printerBeans.size() > 0) {
                    printers = printerBeans;
                    applyPrinter(printers.get(0));
                }
                LoadingManager.getInstance().dismiss();
            }
        });
        addressLive = new MutableLiveData<>();
        addressLive.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String addr) {
                printerAddress = addr;
                if (!TextUtils.isEmpty(addr)) {
                    // selectedPrinter must be non-null here; startPrint checks this before
                    // submitting the task that produces the address. An empty address starts no
                    // poll.
                    startPolling(printerAddress, selectedPrinter.getPort());
                }
                LoadingManager.getInstance().dismiss();
            }
        });
        taskStateLive = new MutableLiveData<>();
        taskStateLive.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String taskState) {
                LogUtils.e("taskState=" + taskState);
                // States not listed below leave msg empty, so their toast carries no text.
                String msg = "";
                switch (taskState) {
                    case "REVOKED":
                        msg = getString(R.string.task_state_revoked);
                        cancelPolling();
                        break;
                    case "READY":
                        msg = getString(R.string.task_state_ready);
                        break;
                    case "SET_REVOKE":
                        msg = getString(R.string.task_state_set_revoke);
                        break;
                    case "PARSING":
                        msg = getString(R.string.task_state_parsing);
                        break;
                    case "SENDING":
                        msg = getString(R.string.task_state_sending);
                        break;
                    case "FAILURE":
                        msg = getString(R.string.task_state_failure);
                        cancelPolling();
                        // On failure the printer's hardware status is also requested, which may
                        // add a jam, paper, ink or pause toast.
                        queryPrinterStatus();
                        break;
                    case "SUCCESS":
                        // Reports the finished job with the task id, product and operator id,
                        // passing countRefreshLive so a true result refreshes the remaining count.
                        // Both this screen and the image editor then close.
                        ApiRequests.verifyAuthCode(authCode, taskId, productId, "" + userId, productCode, countRefreshLive);
                        msg = getString(R.string.task_state_success);
                        cancelPolling();
                        finishActivityAndEditor();
                        break;
                }
                ToastUtils.showLong(msg);
            }
        });
        statusLive = new MutableLiveData<>();
        statusLive.observe(this, new Observer<LKPrinterStatusBean>() {
            @Override
            public void onChanged(LKPrinterStatusBean statusBean) {
                // Checks run in priority order and only the first true flag is shown; a jammed
                // printer that is also out of paper shows only the jam message.
                if (statusBean.getPaperJam()) {
                    ToastUtils.showLong(R.string.tip_paper_jam);
                } else if (statusBean.getOutOfPaper()) {
                    ToastUtils.showLong(R.string.tip_out_of_paper);
                } else if (statusBean.getOutOfInk()) {
                    ToastUtils.showLong(R.string.tip_out_of_ink);
                } else if (statusBean.getPause()) {
                    ToastUtils.showLong(R.string.tip_is_pause);
                }
            }
        });
    }

    /**
     * 加载打印机列表
     */
    public void loadPrinters() {
        LoadingManager.getInstance().showLoading(this, getString(R.string.loading));
        ApiRequests.getPrinterList(printersLive);
    }

    /**
     * 检查热转印相关授权
     */
    public final void checkHeatAuthorization() {
        // Re-read on every call because the login dialog or another screen may have stored a new
        // code; with no code, no login request is made and countRefreshLive stays null.
        authCode = KeyValueStore.getInstance().getString("heat_auth_code", "");
        if (!TextUtils.isEmpty(authCode)) {
            // Created and observed only once, so repeated onResume calls do not stack observers on
            // the same owner.
            if (countRefreshLive == null) {
                countRefreshLive = new MutableLiveData<>();
                countRefreshLive.observe(this, new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean b) {
                        // Only a true value refreshes the count display; false leaves the previous
                        // numbers shown.
                        if (b) {
                            updateRemainingCount();
                        }
                    }
                });
            }
            ApiRequests.heatAuthLogin(authCode, countRefreshLive);
        }
    }

    /**
     * 应用选中的打印机
     *
     * @param printerBean 打印机信息
     */
    public final void applyPrinter(LKPrinterBean printerBean) {
        selectedPrinter = printerBean;
        if (printerBean != null) {
            String name = printerBean.getPrinter_name();
            getBinding().confirmButton.setText(name);
            // A driver type of 1 gets the finish image and selected color; any other type gets the
            // failed image and normal color. A null printer clears the image and shows the select
            // prompt.
            if (printerBean.getDriver_type() == 1) {
                getBinding().rightImage.setImageDrawable(finishImage);
                getBinding().confirmButton.setTextColor(selectedTextColor);
            } else {
                getBinding().rightImage.setImageDrawable(failedImage);
                getBinding().confirmButton.setTextColor(normalTextColor);
            }
        } else {
            getBinding().confirmButton.setText(getString(R.string.select_printer));
            getBinding().rightImage.setImageBitmap(null);
            getBinding().confirmButton.setTextColor(normalTextColor);
        }
    }

    /**
     * 连接打印机
     */
    public final void connectPrinter() {
        if (selectedPrinter == null) {
            ToastUtils.showLong(getString(R.string.nodata_printer));
            return;
        }
        // Uses the last address received on addressLive, which is null until a print task has been
        // submitted.
        ApiRequests.sendPrintCommand(printerAddress, selectedPrinter.getPort());
    }

    /**
     * 加载打印样式
     */
    public final void loadPrintStyle() {
        // Built-in drawables and black/green colors are defaults; a loaded theme overrides each
        // value only when its field is non-empty.
        finishImage = getResources().getDrawable(R.drawable.rec_green_24dp);
        failedImage = getResources().getDrawable(R.drawable.cir_red_24dp);
        normalTextColor = Color.BLACK;
        selectedTextColor = Color.GREEN;
        if (MApp.appTheme != null) {
            // Theme image names are resolved relative to the img folder under AppPaths.rootDir.
            String resRoot = AppPaths.rootDir + "img/";
            String finishImg = MApp.appTheme.getPrintFinishImg();
            if (!TextUtils.isEmpty(finishImg)) {
                finishImage = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(resRoot + finishImg));
            }
            String failedImg = MApp.appTheme.getPrintFailedImg();
            if (!TextUtils.isEmpty(failedImg)) {
                failedImage = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(resRoot + failedImg));
            }
            String colorHex = MApp.appTheme.getButtonTwoTextColor();
            if (!TextUtils.isEmpty(colorHex)) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so a malformed theme color fails here.
                normalTextColor = Color.parseColor(colorHex);
            }
            colorHex = MApp.appTheme.getButtonTwoSelTextColor();
            if (!TextUtils.isEmpty(colorHex)) {
                selectedTextColor = Color.parseColor(colorHex);
            }
        }
    }

    /**
     * 处理点击事件
     *
     * @param v 点击的视图
     */
    @Override
    public void onClick(View v) {
        // Called on every click before the view id is dispatched.
        MApp.getInstance().snapFloat();
        switch (v.getId()) {
            case R.id.fl_cancel://取消
                doNothing();
                break;
            case R.id.fl_printer://连接设备
                loadPrinters();
                break;
            case R.id.fl_target_printer://选择设备
                showPrinterSelectDialog();
                break;
            case R.id.fl_submit://确定
                // The code is read fresh on each submit: with none stored, the login dialog runs
                // first; otherwise the operator list is loaded and selecting an operator leads to
                // startPrint.
                authCode = KeyValueStore.getInstance().getString("heat_auth_code", "");
                if (TextUtils.isEmpty(authCode)) {
                    showUserLoginDialog();
                } else {
                    loadSonUsers();
                }
                break;
            case R.id.btn_connect:
                connectPrinter();
                break;
        }
    }

    /**
     * 显示用户登录对话框
     */
    public final void showUserLoginDialog() {
        // Same reuse pattern as the operator dialog; the verified-code listener is attached only
        // when a new dialog is built, and a reused one keeps its original listener.
        HeatTransferLoginDialog dialog = loginDialogRef != null ? loginDialogRef.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new HeatTransferLoginDialog();
            loginDialogRef = new WeakReference<>(dialog);
            dialog.setListener(new HeatTransferLoginDialog.OnCodeVerifiedListener() {
                @Override
                public void onCodeVerified() {
                    // A verified code triggers the authorization login, which fills remainingCount
                    // through countRefreshLive.
                    checkHeatAuthorization();
                }
            });
        }
        dialog.show(getSupportFragmentManager(), "loginDialog");
    }

    public final void doNothing() {
    }

    /**
     * 初始化数据
     *
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindClickListeners();
        filePath = getIntent().getStringExtra("filePath");
        origFilePath = getIntent().getStringExtra("origFilePath");
        productId = getIntent().getStringExtra("productId");
        productCode = getIntent().getStringExtra("code");
    }

    /**
     * 销毁数据
     */
    @Override
    public void onDestroy() {
        // Bitmap, poll and dialogs are released before the superclass teardown; dismissing the
        // dialogs keeps their windows from outliving the activity.
        ThemeUtils.recycleBitmap(printBitmap);
        cancelPolling();
        LoadingManager.getInstance().dismiss();
        if (configDialog != null) {
            configDialog.dismiss();
            configDialog = null;
        }
        if (settingMenuDialog != null) {
            settingMenuDialog.dismiss();
            settingMenuDialog = null;
        }
        super.onDestroy();
    }

    /**
     * 恢复时检查授权
     */
    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, such as returning from the recharge screen, so the remaining count
        // shown reflects the latest stored totals.
        checkHeatAuthorization();
    }

    /**
     * 取消轮询
     */
    public final void cancelPolling() {
        // Clearing the field after disposing lets a later startPolling begin cleanly; an already
        // disposed handle is left in place.
        if (pollDisposable != null && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
            pollDisposable = null;
        }
    }

    /**
     * 查询打印机状态
     */
    public final void queryPrinterStatus() {
        // Boolean.TRUE.equals treats a null support flag as unsupported without unboxing it.
        if (selectedPrinter == null || !Boolean.TRUE.equals(selectedPrinter.getSupport_status())) {
            return;
        }
        ApiRequests.getPrinterStatus(selectedPrinter.getDriver_name(), statusLive);
    }

    /**
     * 显示打印机选择对话框
     */
    public final void showPrinterSelectDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle(getString(R.string.select_printer));
        List<String> items = new ArrayList<>();
        if (printers != null) {
            for (LKPrinterBean printerBean : printers) {
                items.add(printerBean.getPrinter_name());
            }
        }
        alertDialogBuilder.setItems(items.toArray(new String[items.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // The dialog index maps straight into printers because the item names were added
                // in the same order; a null list yields an empty dialog.
                applyPrinter(printers.get(id));
            }
        });
        AlertDialog loginDialog = alertDialogBuilder.show();
        DialogHelper.applyStyle(loginDialog);
    }

    /**
     * 更新剩余打印次数显示
     */
    public final void updateRemainingCount() {
        getBinding().rootLayout.setVisibility(View.VISIBLE);
        // With a total of 10 and 3 used, remainingCount becomes 7, statusText shows "3" and
        // hintText shows "7".
        int total = KeyValueStore.getInstance().getInt("heat_total_count", 0);
        int used = KeyValueStore.getInstance().getInt("heat_use_count", 0);
        remainingCount = total - used;
        getBinding().statusText.setText(used + "");
        getBinding().hintText.setText(remainingCount + "");
    }

    /**
     * 完成活动和编辑器
     */
    public final void finishActivityAndEditor() {
        finish();
        // The editor is reached through its static instance field and closed too, so the user does
        // not land back on the edited image after a successful print.
        Activity editImageActivity = EditImageActivity.instance;
        if (editImageActivity != null) {
            editImageActivity.finish();
        }
    }

    /**
     * 开始打印
     *
     * @param openFeeding 提交给打印任务的参数
     */
    public final void startPrint(int openFeeding) {
        if (selectedPrinter == null) {
            ToastUtils.showLong(getString(R.string.nodata_printer));
            return;
        }
        // A count of zero or below blocks the submit with the no-ribbon toast; the loading dialog
        // shown here is dismissed by the addressLive observer.
        if (remainingCount > 0) {
            LoadingManager.getInstance().showLoading(this, getString(R.string.loading));
            ApiRequests.submitPrintTask(selectedPrinter.getDriver_name(), selectedPrinter.getPort(), filePath, openFeeding, addressLive);
        } else {
            ToastUtils.showLong(getString(R.string.tip_no_ribbon));
        }
    }

    /**
     * 配置对话框
     */
    public LKConfigDialog configDialog;

    /**
     * 显示配置对话框
     */
    public final void showConfigDialog() {
        // Created once and reused; onDestroy dismisses it and clears the reference.
        if (configDialog == null) {
            configDialog = new LKConfigDialog(this);
        }
        configDialog.show();
    }

    /**
     * 开始轮询任务状态
     *
     * @param address   打印机地址
     * @param port      端口
     */
    public final void startPolling(String address, String port) {
        // Cancelling first ensures a new address replaces the old poll instead of adding a second
        // one.
        cancelPolling();
        // The first tick fires immediately and then every 10 seconds; observeOn moves each query
        // onto the main thread, which posts results to taskStateLive.
        pollDisposable = Observable.interval(0L, 10L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        ApiRequests.queryPrintTaskState(address, port, taskStateLive);
                    }
                });
    }
}
