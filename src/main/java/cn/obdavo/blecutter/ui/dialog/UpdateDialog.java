/*
 * Downloads either a device firmware image or an app APK, chosen by an action code set before the
 * dialog is shown, then either installs the APK or streams the firmware to the cutter.
 * startDownload records the action in downloadStr, which also serves as the request tag that
 * dismiss cancels. The DownloadCallback methods update the UI on the main thread, and onSuccess
 * hands firmware to processFirmware on a worker thread. That thread resends the firmware header
 * until an EventBus event sets firmwareReady, after which onMessageEvent sends the body. A second
 * event either chains the app download or closes the dialog.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.content.DialogInterface;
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
import cn.obdavo.blecutter.databinding.LayoutDialogUpdateBinding;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UpdateDialog extends BaseDataBindingDialogFragment<LayoutDialogUpdateBinding> implements DownloadCallback {
    /**
     * Action code chosen by the caller. onUpdateClick maps "1212" and "1313" to downloads from
     * updateBean, and "1414" and "1515" to downloads from a given path.
     */
    public String str;
    /**
     * Firmware body left after the header is stripped. processFirmware sets it and onMessageEvent
     * reads it.
     */
    public byte[] firmwareBytes;
    public String downloadStr;
    public String binPath;
    /**
     * Used only by the "1515" action. It is a public field with no setter here, so callers assign
     * it directly.
     */
    public String apkPath;
    public AppUpdateBean updateBean;

    public void setActionAndUpdate(String action, AppUpdateBean updateBean){
        str=action;
        this.updateBean=updateBean;
    }

    public void setActionAndPath(String action, String binPath){
        str=action;
        this.binPath=binPath;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_update;
    }
    /**
     * Both flags are volatile because the header loop in processFirmware polls them on a worker
     * thread while the main thread sets them.
     */
    public volatile boolean firmwareReady=false;
    private volatile boolean dialogClosed=false;
    
    /**
     * Any failure while checking or reading the firmware is reported through onFailure, which
     * brings the update button back.
     */
    private void processFileSafely(File file) {
        try {
            processFirmware(file);
        } catch (Exception e) {
            e.printStackTrace();
            onFailure(String.valueOf(e), downloadStr);
        }
    }
    
    private void installFile(File file) {
        installApk(file);
    }

    @Override
    public void initView() {
        getBinding().setAppTheme(MApp.appTheme);
        getDialog().setCanceledOnTouchOutside(false);
        getBinding().btnUpdate.setOnClickListener(this::onUpdateClick);
        getBinding().btnCancel.setOnClickListener(this::onCancelClick);
    }

    private void onUpdateClick(View view) {
        // An unknown code does nothing. str must be set by one of the setters before the click,
        // because a null str fails on equals.
        if(str.equals("1212")){
            downloadBin(str);
        }else if(str.equals("1313")){
            downloadApp(str);
        }else if(str.equals("1414")){
            downloadBinFromPath(binPath,str);
        }else if(str.equals("1515")){
            downloadAppFromPath(apkPath,str);
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }


    public final void startDownload(String filePath,String fileName,String action){
        // The update button is hidden first so it cannot start a second download. It reappears
        // when the URL is empty or the download fails.
        getBinding().btnUpdate.setVisibility(View.GONE);
        
        getBinding().btnCancel.setVisibility(View.VISIBLE);
        getBinding().doneView.setVisibility(View.GONE);
        
        if(TextUtils.isEmpty(filePath)){
          getBinding().btnUpdate.setVisibility(View.VISIBLE);
          ToastUtils.showShort(R.string.tip_download_url_dec_fail);
          return;
        }
        
        
        getBinding().progressBar.setVisibility(View.VISIBLE);
        FileUtils.createOrExistsDir(AppPaths.downloadDir);
        // 新的升级：等待切割机对新固件头部的 PGREADY
        firmwareReady=false;
        dialogClosed=false;
        downloadStr=action;
        // Downloads into the app cache directory under fileName. The action is passed along so the
        // callbacks know what was fetched.
        ApiRequests.downloadWithResume(filePath, fileName, MApp.getInstance().getCacheDir().getPath(), action, this);
    }
    
    public final void installApk(File file){
        AppUtils.installApp(file);
        dismiss();
    }

    public final void downloadBin(String action){
        getBinding().tvTip.setText(R.string.tip_update_bin);
        startDownload(updateBean.getBinFilePath(),"device.bin",action);
    }

    public final void downloadBinFromPath(String path,String action){
        getBinding().tvTip.setText(R.string.tip_update_bin);
        startDownload(path,"device.bin",action);
    }

    public final void downloadApp(String action){
        getBinding().tvTip.setText(R.string.tip_update_app);
        startDownload(updateBean.getAppFilePath(),"cut.apk",action);
    }

    public final void downloadAppFromPath(String path,String action){
        getBinding().tvTip.setText(R.string.tip_update_app);
        startDownload(path,"cut.apk",action);
    }
    
    @Override
    public void dismiss() {
        // After the dialog closes, the pending request tagged with the current action is
        // cancelled.
        super.dismiss();
        ApiRequests.cancelRequest(downloadStr);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Setting dialogClosed lets the firmware header loop stop however the dialog is closed.
        dialogClosed=true;
        super.onDismiss(dialog);
    }
    
    @Override
    public void onProgress(int p) {
        LogUtils.e("p:"+p);
        // Callbacks can arrive after the fragment is detached; with no activity, the UI update is
        // skipped.
        if(getActivity()==null)return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getBinding().progressBar.setProgress(p);
            }
        });
    }

    @Override
    public void onFailure(String errorMsg, String action) {
        LogUtils.e("onError:"+errorMsg);
        if(getActivity()==null)return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getBinding().progressBar.setVisibility(View.GONE);
                getBinding().tvTip.setVisibility(View.GONE);
                getBinding().btnUpdate.setVisibility(View.VISIBLE);
            }
        });
    }
    
    @Override
    public void onSuccess(File file, String action) {
        LogUtils.e("onCompleted:"+action);
        if(getActivity()!=null){
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getBinding().progressBar.setProgress(100);
                    getBinding().progressBar.setVisibility(View.GONE);
                    getBinding().doneView.setVisibility(View.VISIBLE);
                    getBinding().btnCancel.setVisibility(View.GONE);
                }
            });
        }

        // Firmware actions go to a new thread because processFirmware blocks in a sleep loop. APK
        // actions install after a one-second delay posted on the progress bar's view, so the done
        // state shows first.
        if("1212".equals(action)||"1414".equals(action)){
            new Thread(()->processFileSafely(file)).start();
        }else if("1313".equals(action)||"1515".equals(action)){
            getBinding().progressBar.postDelayed(()->installFile(file),1000);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment lifetime so device events reach the dialog while
        // firmware is being sent.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        LogUtils.e("qaz :"+event.getEvent());
        // The header has been accepted: this stops the header loop and sends the body, through
        // BleManager chunks when defaultMode is 2 and through appHelper otherwise.
        if (event.getEvent().equals("firmware_update_one")) {
            firmwareReady=true;
            if(MApp.defaultMode==2){
                BleManager.getInstance().writeInChunks(firmwareBytes);
            }else{
                MApp.appHelper.sendFirmwareData(firmwareBytes);
            }
        }else if(event.getEvent().equals("firmware_update_two")){
            // str still holds the action originally chosen. A firmware update started with "1212"
            // therefore continues with an app download under "1313", which onSuccess then
            // installs.
            if(str.equals("1212")){
              downloadApp("1313");
            }else{
              dismiss();
            }
        }
    }

    /**
     * 处理固件
     * 
     * @param file
     * @throws IOException
     * @throws InterruptedException
     */
    public final void processFirmware(File file) throws IOException, InterruptedException {
        // MD5 is checked only when updateBean is present and carries a non-empty expected hash;
        // path-based updates without a bean skip the check. Only the local side is lowercased
        // before comparing.
        if (updateBean != null) {
            //对比MD5
            String localMD5 = FileUtils.getFileMD5ToString(file).toLowerCase(Locale.ROOT);
            if (!TextUtils.isEmpty(updateBean.getBinFileMd5()) && !updateBean.getBinFileMd5().equals(localMD5)) {
                ToastUtils.showLong(R.string.tip_update_bin_file_no_exists);
                FileUtils.delete(file);
                dismiss();
                return;
            }
        }
        
        FileInputStream fis = new FileInputStream(file);
        byte[] b;
        try {
            // 获取文件的大小
            int s = fis.available();
            // 创建字节数组来存储文件内容
            b = new byte[s];

            fis.read(b);
        } finally {
            fis.close();
        }
        // The header is found by converting the bytes to text with the default charset. Its byte
        // length matches the raw prefix only when the header round-trips unchanged, as ASCII does.
        String content=new String(b);
        String splitStr=";;;;";
        if (content.contains(splitStr)) {
            String[] strs = content.split(splitStr);
            // A file that ends right after the separator, such as "HDR;;;;", splits into one part
            // because split drops trailing empty strings, and it is left unprocessed.
            if(strs.length<2){
                return;
            }
            // The header keeps one semicolon: for "HDR;;;;DATA", head is "HDR;" (4 bytes) and
            // firmwareBytes holds the remaining 7 bytes, ";;;DATA".
            byte[] head= (strs[0] +";")
                    .getBytes();
            firmwareBytes = new byte[b.length - head.length];
            System.arraycopy(b, head.length, firmwareBytes, 0, b.length - head.length);
            // The header is resent every 100 ms until the device's ready event arrives or the
            // dialog closes. Without the dialogClosed check, this thread would keep looping after
            // a dismissal.
            while (true) {
                if (firmwareReady || dialogClosed) {
                    break;
                }
                if(MApp.defaultMode==2){
                    BleManager.getInstance().writeBytes(head);
                }else{
                    MApp.appHelper.sendFirmwareHead(head);
                }
                Thread.sleep(100);
            }
        } else {
            ToastUtils.showLong(R.string.tip_update_bin_file_no_exists);
            dismiss();
        }
    }
}
