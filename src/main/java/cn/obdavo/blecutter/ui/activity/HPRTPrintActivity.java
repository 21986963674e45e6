/*
 * Drives one print job for an image file on a networked printer through the CP4Helper singleton,
 * and shows the printer's connection state. initData rebuilds the saved printer from
 * KeyValueStore, or opens the search dialog if none is saved. bindPrinter stores the choice and
 * calls connectPrinter, which connects on an io thread and then registers the print and result
 * listeners on the main thread. startPrint starts a thread that sends the file bytes once and then
 * polls device status about once a second. Listener callbacks set the volatile flags that this
 * loop reads to end the job, and onDestroy stops the loop, clears the CP4Helper listeners and
 * disconnects.
 */
package cn.obdavo.blecutter.ui.activity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import app.util2.DialogHelper;
import app.util2.KeyValueStore;
import app.util2.LoadingManager;
import app.util2.ThemeUtils;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.databinding.LayoutActivityHprtPrintBinding;
import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;
import cn.obdavo.blecutter.ui.dialog.HprtBluetoothDialog;
import cn.obdavo.blecutter.ui.dialog.HprtSearchDialog;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evbelor.cp4lib.CP4Helper;
import com.evbelor.cp4lib.CP4Printer;
import com.evbelor.cp4lib.data.ErrStatus;
import com.evbelor.cp4lib.data.ResultData;
import com.evbelor.cp4lib.exception.CustomerCodeException;
import com.evbelor.cp4lib.listener.AuthorizationListener;
import com.evbelor.cp4lib.listener.ConnectListener;
import com.evbelor.cp4lib.listener.PrintListener;
import com.evbelor.cp4lib.listener.ResultListener;
import com.evbelor.cp4lib.utils.MyUtil;

import io.reactivex.disposables.Disposable;

import ble.BleManager;


import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class HPRTPrintActivity extends BaseDataBindingActivity<LayoutActivityHprtPrintBinding> implements View.OnClickListener {
    /**
     * filePath names the file whose bytes are sent to the printer, and origFilePath names the
     * image decoded only for the preview; both are read from intent extras in onCreate.
     */
    public String filePath, origFilePath;
    public Bitmap bitmap;
    // hprt  打印机实例
    public CP4Printer printer;
    // 打印图片
    public Drawable finishDrawable, waitDrawable, failedDrawable;
    // 文字颜色
    public int textColor, selTextColor;
    // 是否在打印，是否准备好，是否完成，有无错误
    public volatile boolean printing = false, printReady = false, printFinished = false, printError = false, finishAfterPrint = false;
    /**
     * Kept so disposeConnection can cancel a pending connect before a new one starts, and again in
     * onDestroy.
     */
    public Disposable connectDisposable; // 连接蓝牙的订阅
    public HprtBluetoothDialog bluetoothDialog;
    /**
     * Held weakly; showSearchDialog reuses the dialog only while this reference still returns it.
     */
    public WeakReference<HprtSearchDialog> searchDialogRef;
    public Thread printThread;
    /**
     * Cleared only in onDestroy and never set back to true; runPrintLoop checks it on each pass
     * and returns once it is false.
     */
    public volatile boolean running = true;

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_hprt_print;
    }

    /**
     * Called from the connect stream's completion callback, which is observed on the main thread.
     */
    private void registerPrinterListenersOnUi() {
        registerPrinterListeners();
    }

    /**
     * Undoes what startPrint set up: it hides the loading indicator and re-enables btnPrint; it
     * touches views, so callers on printThread post it through runOnUiThread.
     */
    private void resetPrintingUi() {
        LoadingManager.getInstance().dismiss();
        getBinding().btnPrint.setEnabled(true);
    }

    public static void dismissLoading() {
        LoadingManager.getInstance().dismiss();
    }

    /**
     * Runs on printThread and reads the whole file into one byte array for CP4Helper.print. If
     * print returns false, only the UI is reset and printing stays false. Otherwise each pass asks
     * for device status and sleeps; answers arrive through the print listener. Example: status 3
     * arrives during a sleep, printFinished becomes true, the branch below clears all four flags
     * and the loop condition then fails.
     */
    private void runPrintLoop() {
        if (!CP4Helper.INSTANCE.print(MyUtil.fileToByteArray(filePath))) {
            runOnUiThread(() -> resetPrintingUi());
            return;
        }
        printing = true;
        while (printing) {
            if (!running) return;
            LogUtils.e("DevStatus");
            CP4Helper.INSTANCE.getDevStatus();

            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            LogUtils.e("DevStatus1");
            // The loop leaves only through this branch (a finished job or an error) or through
            // running being false. All four flags are reset so the next job starts from a clean state.
            if (printFinished || printError) {
                printing = false;
                printReady = false;
                printFinished = false;
                printError = false;
                runOnUiThread(() -> resetPrintingUi());
                // Only status 7 sets finishAfterPrint, so only that case closes this activity and
                // the editor from printThread.
                if (finishAfterPrint) {
                    finishAfterPrint = false;
                    finishWithEditImage();
                }
            }
        }
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        // 加载打印背景图片等
        loadPrintImages();
        // Without a printable file there is nothing to do, so the screen closes before any printer
        // work starts.
        if (TextUtils.isEmpty(filePath) || !FileUtils.isFileExists(filePath)) {
            ToastUtils.showLong(getString(R.string.print_file_missing));
            finish();
            return;
        }
        // 显示原始图片
        if (!TextUtils.isEmpty(origFilePath) && FileUtils.isFileExists(origFilePath)) {
            bitmap = BitmapFactory.decodeFile(origFilePath);
            getBinding().ivPicture.setImageBitmap(bitmap);
        } else {
            ToastUtils.showLong(getString(R.string.print_file_missing));
            finish();
        }
        // 默认按钮不可点击
        setPrintButtonEnabled(false);
        // 从存储加载打印机
        String ip = KeyValueStore.getInstance().getString("h_print_ip", "");
        String name = KeyValueStore.getInstance().getString("h_print_name", "");
        // A saved address becomes the single entry in MApp.printers and is connected at once; an
        // empty address opens the search dialog instead.
        if (!TextUtils.isEmpty(ip)) {
            printer = new CP4Printer(name, ip);
            MApp.printers.clear();
            MApp.printers.add(printer);
            bindPrinter(printer);
        } else {
            showSearchDialog();
        }
    }

    /**
     * All five views share onClick, which dispatches on the view id.
     */
    public void bindClickListeners() {
        getBinding().btnSearch.setOnClickListener(this);
        getBinding().tvPrinterName.setOnClickListener(this);
        getBinding().layoutPrint.setOnClickListener(this);
        getBinding().btnBluetooth.setOnClickListener(this);
        getBinding().btnPrint.setOnClickListener(this);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        MApp.getInstance().snapFloat();
        switch (v.getId()) {
            case R.id.hprt_search:
                showSearchDialog();
                break;
            case R.id.hprt_bluetooth:
                showBluetoothDialog();
                break;
            // 选择打印机
            case R.id.hprt_printer_name:
                showPrinterChoice();
                break;

            case R.id.hprt_layout_print:
                onPreviewClicked();
                break;

            // 开始打印
            case R.id.hprt_print:
                startPrint();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        bindClickListeners();

        filePath = getIntent().getStringExtra("filePath");
        // 原图路径
        origFilePath = getIntent().getStringExtra("origFilePath");
    }

    /**
     * running is cleared before the interrupt, so a sleep cut short by the interrupt leads to a
     * return instead of another status poll.
     */
    @Override
    public void onDestroy() {
        // 回收图片
        ThemeUtils.recycleBitmap(bitmap);

        // 停止打印队列
        if (printThread != null) {
            running = false;
            printThread.interrupt();
            printThread = null;
        }

        // 解除引用
        if (bluetoothDialog != null) {
            bluetoothDialog.dismiss();
            bluetoothDialog = null;
        }

        // dismissAllowingStateLoss is used because onDestroy can run after the state has been
        // saved, when a plain dismiss would throw.
        if (searchDialogRef != null && searchDialogRef.get() != null) {
            searchDialogRef.get().dismissAllowingStateLoss();
            searchDialogRef = null;
        }

        disposeConnection();

        // 取消监听器
        CP4Helper.INSTANCE.setResultListener(null);
        CP4Helper.INSTANCE.setConnectListener(null);
        CP4Helper.INSTANCE.setAuthorizationListener(null);
        CP4Helper.INSTANCE.setPrintListener(null);

        CP4Helper.INSTANCE.disconnect();
        LoadingManager.getInstance().dismiss();
        super.onDestroy();
    }

    // 显示系统蓝牙
    public final void showBluetoothDialog() {
        // Created once and reused; each show first resets appHelper, disconnects the app's ble
        // BleManager and initialises the fastble BleManager with the application instance.
        if (bluetoothDialog == null) {
            bluetoothDialog = new HprtBluetoothDialog(this);
        }
        MApp.appHelper.reset();
        BleManager.getInstance().disconnect();
        com.clj.fastble.BleManager.getInstance().init(MApp.getInstance());
        bluetoothDialog.show();
    }

    // 打印机连接监听
    public final void connectPrinter() {
        // Any existing connection and pending subscription are dropped first, so at most one
        // connect attempt is in flight. The connect call blocks on an io thread, and its outcome
        // is observed on the main thread: completion registers the listeners, an empty string goes
        // to onPrintSuccess and an error goes to onPrintError.
        if (printer == null) {
            ToastUtils.showLong(getString(R.string.printer_not_selected));
            return;
        }
        if (CP4Helper.INSTANCE.isConnect()) {
            CP4Helper.INSTANCE.disconnect();
        }
        disposeConnection();
        connectDisposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                try {
                    boolean result = CP4Helper.INSTANCE.connectPrinter(printer.getAddr(), new ConnectListener() {
                        @Override
                        public void onConnectFail(Exception e) {
                            // A status write that keeps failing during a job ends up here.
                            if (printing) {
                                printError = true;
                            }
                            runOnUiThread(() -> showConnectFailed());
                        }

                        @Override
                        public void onConnectSuccess() {
                            runOnUiThread(() -> showConnected());
                        }

                        @Override
                        public void onLost() {
                            // A lost link during a job ends it the same way a connect failure
                            // does.
                            if (printing) {
                                printError = true;
                            }
                            runOnUiThread(() -> showLost());
                        }

                        // These helpers touch views, so they are reached only through
                        // runOnUiThread. A connection shows selTextColor with finishDrawable and
                        // enables layoutPrint; a lost link clears the icon and returns to
                        // textColor.
                        private void showConnected() {
                            getBinding().tvPrinterName.setTextColor(selTextColor);
                            getBinding().ivConnectState.setImageDrawable(finishDrawable);
                            setPrintButtonEnabled(true);
                        }

                        private void showConnectFailed() {
                            getBinding().tvPrinterName.setTextColor(selTextColor);
                            getBinding().ivConnectState.setImageDrawable(failedDrawable);
                            setPrintButtonEnabled(false);
                        }

                        private void showLost() {
                            getBinding().ivConnectState.setImageBitmap(null);
                            getBinding().tvPrinterName.setTextColor(textColor);
                            setPrintButtonEnabled(false);
                        }
                    }, new ResultListener() {
                        @Override
                        public void onResult(ResultData data) {
                            LogUtils.e(data.getCode());
                            // The code is a byte, so the constant is cast to byte before
                            // comparing. For this code, which the log names a printer error, the
                            // payload is cast to a list of ErrStatus and each message is toasted.
                            // registerPrinterListeners later installs a second result listener
                            // through setResultListener that shows short toasts.
                            if (data.getCode() == (byte) 0xC3) {
                                LogUtils.e("CMD_PRINTER_ERROR");
                                ArrayList<ErrStatus> status = (ArrayList<ErrStatus>) data.getData();
                                for (int i = 0; i < status.size(); i++) {
                                    ToastUtils.showLong(status.get(i).getMsg());
                                }
                            }
                        }
                    });

                    // Success completes the stream, which registers the print listeners. Failure
                    // emits an empty string, and a CustomerCodeException emits an error.
                    if (result) {
                        emitter.onComplete();
                    } else {
                        // 其它情况
                        emitter.onNext("");
                    }
                } catch (CustomerCodeException e) {
                    e.printStackTrace();
                    if (!emitter.isDisposed()) {
                        emitter.onError(e);
                    }
                }
            }
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(onNext -> {
                    onPrintSuccess(onNext);
                }, onError -> {
                    onPrintError(onError);
                }, () -> {
                    registerPrinterListenersOnUi();
                });
    }

    // 结束后端Activity
    public final void finishWithEditImage() {
        finish();
        // EditImageActivity.instance is a static reference; when it is set, the editor is closed
        // together with this screen.
        if (EditImageActivity.instance != null) {
            EditImageActivity.instance.finish();
        }
    }

    // 结束连接
    public final void disposeConnection() {
        // The field is nulled only when the subscription was still live; an already disposed one
        // stays referenced, which does no harm because the check skips it.
        if (connectDisposable != null && !connectDisposable.isDisposed()) {
            connectDisposable.dispose();
            connectDisposable = null;
        }
    }

    // 注册打印机监听器
    public final void registerPrinterListeners() {
        // Needs a selected printer. It replaces any result, print and authorization listeners held
        // by CP4Helper; the authorization callback ignores its status.
        if (printer == null) {
            ToastUtils.showLong(getString(R.string.printer_not_selected));
            return;
        }
        LogUtils.e("PrintStatus");
        CP4Helper.INSTANCE.setAuthorizationListener(new AuthorizationListener() {
            @Override
            public void onAuthorize(int status) {
            }
        });
        CP4Helper.INSTANCE.setResultListener(new ResultListener() {
            @Override
            public void onResult(ResultData data) {
                LogUtils.e("ResultData:" + data.getCode());
                if (data.getCode() == (byte) 0xC3) {
                    LogUtils.e("CMD_PRINTER_ERROR");
                    ArrayList<ErrStatus> status = (ArrayList<ErrStatus>) data.getData();
                    for (int i = 0; i < status.size(); i++) {
                        ToastUtils.showShort(status.get(i).getMsg());
                    }
                }
            }
        });
        CP4Helper.INSTANCE.setPrintListener(new PrintListener() {
            @Override
            public void onPrintStatus(int status) {
                // 根据打印状态提示并更新打印标志
                String msg = "";
                // Status 0 and 1 only show a message. Status 2 starts a job and clears the
                // finished, error and finishAfterPrint flags; 3 to 6 are finished variants that
                // set printFinished. Status 7, 8 and 15 set printError, and only 7 also sets
                // finishAfterPrint. Any other value leaves msg empty, so nothing is shown and no
                // flag changes.
                switch (status) {
                    case 0:
                        msg = getString(R.string.hprt_status_ready);
                        break;
                    case 1:
                        msg = getString(R.string.hprt_status_printing);
                        break;
                    case 2:
                        msg = getString(R.string.hprt_status_started);
                        printReady = true;
                        printFinished = false;
                        printError = false;
                        finishAfterPrint = false;
                        break;
                    case 3:
                        msg = getString(R.string.hprt_status_finished);
                        printFinished = true;
                        printError = false;
                        break;
                    case 4:
                        msg = getString(R.string.hprt_status_finished_low);
                        printFinished = true;
                        printError = false;
                        break;
                    case 5:
                        msg = getString(R.string.hprt_status_finished_cut);
                        printFinished = true;
                        printError = false;
                        break;
                    case 6:
                        msg = getString(R.string.hprt_status_finished_cooling);
                        printFinished = true;
                        printError = false;
                        break;
                    case 7:
                        msg = getString(R.string.hprt_status_error_closed);
                        printError = true;
                        finishAfterPrint = true;
                        break;
                    case 8:
                        msg = getString(R.string.hprt_status_paper_error);
                        printError = true;
                        finishAfterPrint = false;
                        break;
                    case 15:
                        msg = getString(R.string.hprt_status_ribbon_used_up);
                        printError = true;
                        finishAfterPrint = false;
                        break;
                }
                if (!TextUtils.isEmpty(msg)) {
                    ToastUtils.showShort(msg);
                }
            }
        });
    }

    public final void onPreviewClicked() {
    }

    public final void loadPrintImages() {
        // Resource drawables and plain colours are the defaults; a theme replaces only the items
        // whose value is non-empty.
        finishDrawable = getResources().getDrawable(R.drawable.u_prepare_finish);
        waitDrawable = getResources().getDrawable(R.drawable.u_prepare_wait);
        failedDrawable = getResources().getDrawable(R.drawable.u_prepare_failed);

        textColor = Color.BLACK;
        selTextColor = Color.GREEN;
        if (MApp.appTheme != null) {
            // Each theme image name is joined to this folder; for example, a name "a.png" resolves
            // to rootDir + "img/a.png".
            String url = config.AppPaths.rootDir + "img/";
            String img = MApp.appTheme.getPrintFinishImg();
            if (!TextUtils.isEmpty(img)) {
                String path = url + img;
                finishDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(path));
            }
            img = MApp.appTheme.getPrintWaitImg();
            if (!TextUtils.isEmpty(img)) {
                String path = url + img;
                waitDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(path));
            }

            img = MApp.appTheme.getPrintFailedImg();
            if (!TextUtils.isEmpty(img)) {
                String path = url + img;
                failedDrawable = ImageUtils.bitmap2Drawable(ImageUtils.getBitmap(path));
            }

            String textClr = MApp.appTheme.getButtonTwoTextColor();
            if (!TextUtils.isEmpty(textClr)) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // such as one without a leading # or a known colour name.
                textColor = Color.parseColor(textClr);
            }
            textClr = MApp.appTheme.getButtonTwoSelTextColor();
            if (!TextUtils.isEmpty(textClr)) {
                selTextColor = Color.parseColor(textClr);
            }
        }
    }

    public final void showPrinterChoice() {
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setTitle(getString(R.string.printer_none_selected));
        List<String> list = new ArrayList<>();
        // The names are added in list order, so the index "which" in the click handler maps back
        // to the same entry of MApp.printers; the list must not change while the dialog is open.
        for (CP4Printer p : MApp.printers) {
            list.add(p.getName());
        }
        build.setItems(list.toArray(new String[list.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                bindPrinter(MApp.printers.get(which));
            }
        });
        // applyStyle is given the dialog returned by show, so the styling is applied after the
        // dialog exists.
        DialogHelper.applyStyle(build.show());
    }

    public void startPrint() {
        // Both checks only toast and return, so the button and loading state stay as they were.
        if (printer == null) {
            ToastUtils.showLong(getString(R.string.printer_not_selected));
            return;
        }
        if (TextUtils.isEmpty(filePath) || !FileUtils.isFileExists(filePath)) {
            ToastUtils.showLong(getString(R.string.print_page_missing));
            return;
        }

        // Disabled here and re-enabled only by resetPrintingUi when the job ends or the first send
        // fails.
        getBinding().btnPrint.setEnabled(false);
        LoadingManager.getInstance().showLoading(HPRTPrintActivity.this, getString(R.string.diaphragm_checking));
        LogUtils.v("-----------1");
        // A new thread is made on each call; the reference is kept so onDestroy can stop it.
        printThread = new Thread(() -> {
            runPrintLoop();
        });
        printThread.start();
    }

    public void showSearchDialog() {
        // A dialog that is still referenced is dismissed and shown again as the same instance;
        // otherwise a new one is created and held weakly.
        HprtSearchDialog dialog = searchDialogRef != null ? searchDialogRef.get() : null;
        if (dialog != null) {
            dialog.dismiss();
        } else {
            dialog = new HprtSearchDialog(this);
            searchDialogRef = new WeakReference<>(dialog);
        }
        // Whatever printer the dialog reports is handed to bindPrinter, which saves it and
        // connects.
        dialog.setListener(this::bindPrinter);
        dialog.show(getSupportFragmentManager(), "mHprtSearchDialog");
    }

    public final void bindPrinter(CP4Printer p) {
        this.printer = p;
        // A non-null printer is saved under the two keys that initData reads, so the next visit
        // reconnects to it. Null clears the label, icon and colour and leaves printer null, so
        // startPrint and connectPrinter refuse to run.
        if (p != null) {
            String title = p.getName();
            getBinding().tvPrinterName.setText(title);

            // 保存
            KeyValueStore.getInstance().putString("h_print_ip", p.getAddr());
            KeyValueStore.getInstance().putString("h_print_name", p.getName());

            // 开始连接
            connectPrinter();
        } else {
            getBinding().tvPrinterName.setText(getString(R.string.printer_none_selected));
            getBinding().ivConnectState.setImageBitmap(null);
            getBinding().tvPrinterName.setTextColor(textColor);
        }
    }

    /**
     * Only layoutPrint is toggled here; btnPrint is handled separately by startPrint and
     * resetPrintingUi.
     */
    public final void setPrintButtonEnabled(boolean enable) {
        getBinding().layoutPrint.setEnabled(enable);
    }

    /**
     * Receives the empty string that the connect stream emits when connectPrinter returns false.
     */
    public static void onPrintSuccess(String result) {
    }

    /**
     * Receives the CustomerCodeException forwarded by the connect stream.
     */
    public static void onPrintError(Throwable ex) {
    }
}
