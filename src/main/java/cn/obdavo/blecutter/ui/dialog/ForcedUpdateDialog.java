/*
 * Runs a forced update in two stages inside a dialog that cannot be closed by tapping outside it.
 * First it downloads a firmware file, checks its MD5 and sends it to the connected device. Then,
 * once the device reports back through EventBus, it downloads and installs a new app package.
 * Download callbacks arrive through DownloadCallback and are told apart by the tags 1212
 * (firmware) and 1313 (app). The firmware is sent from a worker thread that repeats a header until
 * the main-thread event handler sets oneReady, and the handler then writes the stored body.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.data.bean.AppUpdateBean;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.data.net.DownloadCallback;
import cn.obdavo.blecutter.databinding.LayoutDialogForcedUpdateBinding;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import ble.BleManager;

import config.AppPaths;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ForcedUpdateDialog extends BaseDataBindingDialogFragment<LayoutDialogForcedUpdateBinding> implements DownloadCallback {

    /**
     * Holds the firmware and app download URLs and the expected firmware MD5; it must be set
     * through setUpdateBean before initView starts the download, since downloadBinFile reads it
     * without a null check.
     */
    public AppUpdateBean updateBean;

    /**
     * Firmware body that follows the header, filled by sendFirmwareFile on the worker thread and
     * written to the device only when the firmware_update_one event arrives.
     */
    public byte[] updateFirmwareFileData;
    /**
     * Set on the main thread by the firmware_update_one event and read by the header loop on the
     * worker thread; volatile so the loop sees the change and stops resending.
     */
    public volatile boolean oneReady = false;
    /**
     * Set in onDestroy so the header loop ends if the dialog goes away before the device answers.
     */
    private volatile boolean destroyed = false;
    /**
     * Tag of the latest download, used by dismiss to cancel that request; not updated when the URL
     * is empty.
     */
    public String downloadTag;

    /**
     * Starts a resumable download into the app cache directory, with results coming back through
     * onProgress, onSuccess or onFailure; an empty URL only shows a toast, leaving the progress
     * bar hidden.
     */
    public final void downloadFile(String url,String saveName,String tag) {
        getBinding().download.setVisibility(View.GONE);
        if(TextUtils.isEmpty(url)){
            ToastUtils.showShort(R.string.err_link_empty);
            return;
        }
        getBinding().dlProgress.setVisibility(View.VISIBLE);
        FileUtils.createOrExistsDir(AppPaths.downloadDir);
        downloadTag = tag;
        ApiRequests.downloadWithResume(url,saveName,MApp.getInstance().getCacheDir().getPath(),tag,this);
    }

    public final void downloadAppPackage() {
        getBinding().title.setText(R.string.download_app_package);
        // Tag 1313 makes onSuccess install the finished file instead of sending it to the device.
        downloadFile(updateBean.getAppFilePath(),"cut.apk","1313");
    }

    public final void downloadBinFile() {
        getBinding().title.setText(R.string.download_firmware);
        // Tag 1212 routes the finished file to parseFirmwareFile on a new thread.
        downloadFile(updateBean.getBinFilePath(),"obdavo.bin","1212");
    }

    //线程执行
    private void parseFirmwareFile(File binFile) {
        // Runs on the thread started by onSuccess; an I/O failure, an interruption or any other
        // exception from sending ends in a verify-fail toast and a dismiss posted to the UI
        // thread.
        try {
            sendFirmwareFile(binFile);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showLong(R.string.verify_fail);
            if(getActivity() != null) {
                getActivity().runOnUiThread(this::dismiss);
            }
        }
    }

    private void installAppDelayed(File file){
        installApp(file);
    }

    public final void installApp(File file) {
       // Hands the APK to the system installer, then closes the dialog, which also cancels the
       // tagged request.
       AppUtils.installApp(file);
       dismiss();
    }

    //在子线程中调用，以免阻塞主线程
    public final void sendFirmwareFile(File binFile) throws IOException,InterruptedException{
        // The MD5 check runs only when an update bean is set and carries an expected hash; the
        // computed hash is lower-cased first, so the expected value must be lower-case hex to
        // match.
        if(updateBean != null) {
            String md5 = FileUtils.getFileMD5ToString(binFile).toLowerCase(Locale.ROOT);
            if (!TextUtils.isEmpty(updateBean.getBinFileMd5())) {
                if (!updateBean.getBinFileMd5().equals(md5)) {
                    ToastUtils.showLong(R.string.verify_fail);
                    dismiss();
                    return;
                }
            }
        }

        // The file is read into one buffer sized by available(), then decoded as a string only to
        // look for the separator.
        FileInputStream fis = new FileInputStream(binFile);
        int len = fis.available();
        byte[] fileData = new byte[len];
        fis.read(fileData);
        fis.close();
        String fileContent = new String(fileData);
        //分隔符之前的头部数据作为数据校验，需先发送。其余放入成员变量，待设备响应校验成功后才发送。
        if (fileContent.contains(";;;;")) {
            // Example with ASCII content ABC;;;;DATA: the header is ABC, headerData is ABC; (4
            // bytes), and the stored body is the remaining 7 bytes ;;;DATA. A file like ABC;;;;
            // splits into a single part, so nothing is sent.
            String[] parts = fileContent.split(";;;;");
            if (parts.length >= 2) {
                String header = parts[0];
                String headerString = header + ";";
                byte[] headerData = headerString.getBytes();
                updateFirmwareFileData = new byte[len - headerData.length];
                System.arraycopy(fileData, headerData.length, updateFirmwareFileData, 0, len - headerData.length);

                //发送头部校验数据
                while (!oneReady && !destroyed){
                    // Repeats the header every 100 ms until firmware_update_one sets oneReady or
                    // the dialog is destroyed; defaultMode 2 writes through BleManager, any other
                    // mode through MApp.appHelper, matching the choice in onMessageEvent.
                    if(MApp.defaultMode == 2) {
                        BleManager.getInstance().writeBytes(headerData);
                    }else{
                        MApp.appHelper.writeBytes(headerData);
                    }
                    Thread.sleep(100);
                }
            }
        }else{
            ToastUtils.showLong(R.string.verify_fail);
            dismiss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared on each creation so a value left from an earlier destroy does not stop the
        // header loop; registering here pairs with the unregister in onDestroy.
        destroyed = false;
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Set before anything else so a worker thread still sending the header stops at its next
        // check.
        destroyed = true;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /*
    * 事件：firmware_update_one:可以进行主数据传输了； firmware_update_two：下载新的应用安装包。
    **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // firmware_update_one sends the body stored by sendFirmwareFile in chunks over the same
        // link as the header; firmware_update_two starts the app-package download.
        if(event.getEvent().equals("firmware_update_one")){
            oneReady = true;
            if(MApp.defaultMode == 2) {
                BleManager.getInstance().writeInChunks(updateFirmwareFileData);
            }else{
                MApp.appHelper.writeInChunks(updateFirmwareFileData);
            }
        }else if(event.getEvent().equals("firmware_update_two")){
            downloadAppPackage();
        }
    }

    @Override
    public void onProgress(int progress) {
        LogUtils.e("p:"+progress);
        // The progress bar is updated through runOnUiThread; without an attached activity the
        // value is only logged.
        if(getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getBinding().dlProgress.setProgress(progress);
                }
            });
        }
    }

    @Override
    public void onSuccess(File saveFile,String tag) {
        LogUtils.e("onCompleted:"+tag);
        if(getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getBinding().dlProgress.setProgress(100);
                    getBinding().dlProgress.setVisibility(View.GONE);
                    getBinding().download.setVisibility(View.VISIBLE);
                }
            });
        }
        // The UI reset is posted, while the tag check runs at once: firmware goes to a new thread
        // because sending sleeps in a loop, and the app package is installed one second later
        // through the progress bar's handler.
        if(tag.equals("1212")){//bin
            new Thread(()->{
                parseFirmwareFile(saveFile);
            }).start();
        }else if(tag.equals("1313")){//app
            getBinding().dlProgress.postDelayed(()->{
                installAppDelayed(saveFile);
            },1000);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The request is cancelled after the dialog is dismissed; downloadTag is null if no
        // download was started.
        ApiRequests.cancelRequest(downloadTag);
    }

    @Override
    public void onFailure(String statusCode, String errorMsg) {
        LogUtils.e("onError");
        // Any download failure closes the whole dialog; the status code and message are not shown.
        if(getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.layout_dialog_forced_update;
    }

    @Override
    public void initView() {
        // The firmware download starts as soon as the view is ready, so the update begins without
        // user input.
        getDialog().setCanceledOnTouchOutside(false);
        downloadBinFile();
    }

    public void setUpdateBean(AppUpdateBean updateBean) {
        this.updateBean = updateBean;
    }

}
