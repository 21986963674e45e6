/*
 * Shows a preview of the image file named in the launching intent and sends that file to an HTTP
 * print endpoint at a user-entered IP address and port. onCreate reads the file path and template
 * id from the intent and wires the buttons, and initData decodes the preview and prefills the
 * address from KeyValueStore keys "print_ip" and "print_port". The print, save and delete paths
 * read the same two text fields. Print and delete also write those two keys back. A shared loading
 * dialog is shown before each request and dismissed in each of its callbacks. A successful print
 * finishes this screen and the image editor.
 */
package cn.obdavo.blecutter.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.databinding.LayoutActivityPcPrintBinding;
import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;
import cn.obdavo.blecutter.ui.dialog.CustomDialog;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import image.ImageLoader;

import app.util2.LoadingManager;
import app.util2.KeyValueStore;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import wifi.WifiConnector;

/**
 * 打印机PC端打印
 */
public class PcPrintActivity extends BaseDataBindingActivity<LayoutActivityPcPrintBinding> implements View.OnClickListener {
    /**
     * filePath names the image to preview and upload, and tempId is sent as the productId form
     * field; both come from the "filePath" and "iTempId" intent extras.
     */
    public String filePath,tempId;
    /**
     * Holds the last copy count accepted by printFile, from 1 to 10, and 0 when validation failed.
     */
    public int copyCount = 1;
    public InputMethodManager inputMethodManager;

    /**
     * Created on the first connectPrinter call and reused after that, so its listener is
     * registered only once.
     */
    public WifiConnector connectionHelper;
    /**
     * Decoded preview kept so onDestroy can recycle it.
     */
    public Bitmap bitmap;

    @Override
    public void initData() {
        // Must be set before clearInputFocus runs, because isInputActive calls it without a null
        // check.
        inputMethodManager = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
        // A missing or empty path only shows a toast; the address fields are still filled and
        // printing can still be tried.
        if(!TextUtils.isEmpty(filePath) && FileUtils.isFileExists(filePath)){
            bitmap = BitmapFactory.decodeFile(filePath);
            getBinding().ivPreview.setImageBitmap(bitmap);
        }else {
            ToastUtils.showLong(getString(R.string.img_nonentity));
        }
         // Stored values overwrite the fields only when they are non-empty.
         loadSavedAddress();

        // 清空输入框焦点
        clearInputFocus();
    }

    /**
     * Connect Printer
     */
    public void connectPrinter() {
        // Initialize the connection helper if not already initialized
        if (connectionHelper == null) {
            connectionHelper = new WifiConnector(this);
            // The connector's callbacks are wrapped in runOnUiThread because they dismiss the
            // dialog and show toasts.
            connectionHelper.setConnectListener(new WifiConnector.ConnectListener() {
                @Override
                public void onSuccess() {
                    // Hide the loading dialog and show a success message
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingManager.getInstance().dismiss();
                            // Refills the fields after a successful connection so they show the
                            // stored address.
                            loadSavedAddress(); // Reload the saved IP address and port
                            ToastUtils.showLong(getString(R.string.wif_con_successfully));
                        }
                    });
                }

                @Override
                public void onFail() {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingManager.getInstance().dismiss();
                            // Show failure message
                            ToastUtils.showLong(getString(R.string.try_connect_again));
                        }
                    });
                }
            });
        }

        // Check whether a WiFi SSID is available
        String ssid = connectionHelper.getSsid();
        // A non-empty SSID starts the connection behind a loading dialog; otherwise the user is
        // asked to join a Wi-Fi network first.
        if (!TextUtils.isEmpty(ssid)) {
            // Show loading dialog
            LoadingManager.getInstance().showLoading(PcPrintActivity.this, getString(R.string.main_loading));

            // Start the connection process
            connectionHelper.connect(true);

        } else {
            // The dialog is held by a weak reference. A live instance is dismissed and then shown
            // again with fresh content, so at most one copy is visible. A collected or absent one
            // is replaced by a new instance.
            CustomDialog dialog = customDialogRef != null ? customDialogRef.get() : null;
            if (dialog != null) {
                dialog.dismiss();
            } else {
                dialog = new CustomDialog();
                customDialogRef = new WeakReference<>(dialog);
            }

            // Set Dialog Listener
            dialog.setListener(new CustomDialog.DialogListener() {
                @Override
                public void onConfirm() {
                    // Jump To WiFi List
                    Intent intent = new Intent();
                    // Opens the system Wi-Fi picker. FLAG_ACTIVITY_CLEAR_TASK only takes effect
                    // when combined with FLAG_ACTIVITY_NEW_TASK, which is not set here.
                    intent.setAction("android.net.wifi.PICK_WIFI_NETWORK");
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra(":settings:show_fragment_as_subsetting", true);
                    startActivity(intent);
                }

                @Override
                public void onCancel() {
                }
            });

            // Set Dialog Content
            dialog.setTitle(getString(R.string.dialog_info));
            dialog.setContent(getString(R.string.print_wifi));
            dialog.setConfirmText(getString(R.string.go_setting));
            dialog.setCancelText(getString(R.string.cancel));

            // Show Dialog
            dialog.show(getSupportFragmentManager(), "customdialog");

        }
    }

    /**
     * Flips the extension panel between GONE and VISIBLE. Any other state, such as INVISIBLE, is
     * treated as open and is hidden.
     */
    public final void toggleExtendPanel() {
        if (View.GONE == getBinding().layoutExtend.getVisibility()) {
            getBinding().layoutExtend.setVisibility(View.VISIBLE);
            getBinding().btnExtend.setImageDrawable(getResources().getDrawable(R.drawable.ic_print_extend_up));
            // Sets the local arrow drawable first as a fallback; updateExtendIcon replaces it with
            // the theme image only when a theme is loaded.
            updateExtendIcon(true);
        } else {
            getBinding().layoutExtend.setVisibility(View.GONE);
            getBinding().btnExtend.setImageDrawable(getResources().getDrawable(R.drawable.ic_print_extend_down));
            updateExtendIcon(false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindClickListeners();
        // Both extras may be null. printFile reports a null path through its catch block.
        filePath = getIntent().getStringExtra("filePath");
        tempId = getIntent().getStringExtra("iTempId");
    }

    /**
     * Closes this screen and, through its static instance field, the editor screen that led here.
     * Called after a confirmed print.
     */
    public final void finishAllActivities() {
        //关闭EditImageActivity
        finish();
        if (EditImageActivity.instance != null) {
            EditImageActivity.instance.finish();
        }
    }

    public void clearInputFocus() {
        // The keyboard is hidden only when a view has focus and the input method is active. The
        // three text fields lose selection and focus either way.
        if (getCurrentFocus() != null && isInputActive()) {
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        getBinding().etIp.setSelected(false);
        getBinding().etIp.clearFocus();
        getBinding().etPort.setSelected(false);
        getBinding().etPort.clearFocus();
        getBinding().etCopies.setSelected(false);
        getBinding().etCopies.clearFocus();
    }

    // 从持久化存储加载 IP 和端口
    public void loadSavedAddress() {
        // An empty default means "nothing saved", and in that case the field keeps whatever text
        // it already has.
        String savedIp = KeyValueStore.getInstance().getString("print_ip", "");
        if (savedIp != null && savedIp.length() > 0) {
            getBinding().etIp.setText(savedIp);
        }

        String savedPort = KeyValueStore.getInstance().getString("print_port", "");
        if (savedPort != null && savedPort.length() > 0) {
            getBinding().etPort.setText(savedPort);
        }
    }
    
    /**
     * All five buttons share this activity's onClick, which routes on view id.
     */
    public void bindClickListeners() {
        getBinding().btnPrint.setOnClickListener(this);
        getBinding().btnConfirm.setOnClickListener(this);
        getBinding().btSave.setOnClickListener(this);
        getBinding().btnConnect.setOnClickListener(this);
        getBinding().btnExtend.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        // Recycled before super.onDestroy so the pixel memory is released while the activity is
        // closing.
        if (bitmap != null) {
            bitmap.recycle(); // 释放位图资源
            bitmap = null; // 可选：将引用置为 null，帮助 GC
        }
        super.onDestroy();
    }

    public boolean isInputActive() {
        return inputMethodManager.isActive();
    }

    @Override
    public void onClick(View v) {
        // Runs on every click before routing; ids with no matching branch do nothing further.
        MApp.getInstance().snapFloat();
        int id = v.getId();
        if(id == R.id.btn_extend){
            toggleExtendPanel();
        }else if(id == R.id.btn_print){
            printFile();
        }else if(id == R.id.btn_confirm){
            validateAndDeleteCloudImages();
        }else if(id == R.id.btn_connect){
            connectPrinter();
        }else if(id == R.id.bt_save){
            saveAddress();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_pc_print;
    }

    public void printFile() {
        // Reset first, so any early return below leaves 0.
        copyCount = 0;
        String content = getBinding().etCopies.getText().toString().trim();
        // Checks run in this order: copies present, copies in range, IP present, port present.
        // Only the first failure is reported.
        if (TextUtils.isEmpty(content)) {
            // 显示 Toast 提示用户输入打印份数
            ToastUtils.showLong(getString(R.string.cycle_tips));
            return; // 不继续执行，等待用户输入
        }
        // 用户已输入内容，继续进行打印
        int num;
        try {
            // Input that is not a number falls through as 0. For example, "abc" becomes 0 and
            // fails the range check, and "12" also fails it. "3" passes and sets copyCount to 3.
            num = Integer.parseInt(content);
        } catch (NumberFormatException e) {
            // 无法解析的份数按无效输入处理
            num = 0;
        }
        // 确保打印份数在 1 到 10 之间
        if (num >= 1 && num <= 10) {
            copyCount = num;
            // 用户输入有效，继续执行
        } else {
            ToastUtils.showLong(getString(R.string.input_tip));
            return;
        }

        // 获取用户输入的 IP 地址和端口
        String ipAddress = getBinding().etIp.getText().toString().trim();
        String port = getBinding().etPort.getText().toString().trim();

        // 如果 IP 地址为空，显示 Toast 提示用户输入 IP 地址
        if (TextUtils.isEmpty(ipAddress)) {
            ToastUtils.showLong(getString(R.string.please_ip));
            return;
        }

        // 如果端口为空，显示 Toast 提示用户输入端口
        if (TextUtils.isEmpty(port)) {
            ToastUtils.showLong(getString(R.string.please_port));
            return;
        }

        // 保存输入的 IP 地址和端口到持久化存储
        KeyValueStore.getInstance().putString("print_ip", ipAddress);
        // Both values are stored before the upload starts, so they are kept even if the upload
        // then fails.
        KeyValueStore.getInstance().putString("print_port", port); // 同时保存端口

        // 显示加载对话框
        LoadingManager.getInstance().showLoading(this, getString(R.string.main_loading));

        // Upload the file to the server
        new Thread(new Runnable() {
            // Runs off the main thread, and any exception thrown while building the file or
            // request is turned into a failure toast. uploadFile reads the IP and port fields
            // again from this thread.
            @Override
            public void run() {
                try {
                    // A null filePath makes the File constructor throw NullPointerException, which
                    // the catch below reports to the user.
                    File file = new File(filePath); // filePath is set from the intent
                    uploadFile(file);
                } catch (Exception e) {
                    // Handle the exception
                    e.printStackTrace();
                    runOnUiThread(() -> {
                        LoadingManager.getInstance().dismiss();
                        ToastUtils.showLong(getString(R.string.image_fail));
                    });
                }
            }
        }).start();
    }

    // 保存 IP 地址和端口
    public void saveAddress() {
        // Unlike printFile, each field is checked and saved on its own, so a valid IP is stored
        // even when the port is empty.
        String ip = getBinding().etIp.getText().toString().trim();
        String port = getBinding().etPort.getText().toString().trim();
        boolean ipCheck = true;
        boolean portCheck = true;
        if (TextUtils.isEmpty(ip)) {
            ToastUtils.showLong(getString(R.string.please_ip));
            ipCheck = false;
        } else {
            KeyValueStore.getInstance().putString("print_ip", ip);
        }
        if (TextUtils.isEmpty(port)) {
            ToastUtils.showLong(getString(R.string.please_port));
            portCheck = false;
        } else {
            KeyValueStore.getInstance().putString("print_port", port);
        }

        // The success toast appears only when both values were stored.
        if ((ipCheck) && (portCheck)) {
            ToastUtils.showLong(getString(R.string.save_parameter_successfully));
        }
    }

    /**
     * 更新扩展图标
     */
    public final void updateExtendIcon(boolean up) {
        // Without a loaded theme, the button keeps the drawable toggleExtendPanel set.
        if (MApp.appTheme != null) {
            if (up) {
                ImageLoader.load(getBinding().btnExtend, MApp.appTheme.getPrintExtendUpImg());
            } else {
                ImageLoader.load(getBinding().btnExtend, MApp.appTheme.getPrintExtendDownImg());
            }
        }
    }

    /**
     * Sends a fixed serial number and product id to the delete endpoint. The caller is expected to
     * have shown the loading dialog, which both callbacks dismiss.
     */
    public final void deleteCloudImages() {
        // 获取用户输入的 IP 地址和端口
        String ipAddress = getBinding().etIp.getText().toString().trim();
        String port = getBinding().etPort.getText().toString().trim();

        // 如果 IP 地址为空，显示 Toast 提示用户输入 IP 地址
        if (TextUtils.isEmpty(ipAddress)) {
            ToastUtils.showLong(getString(R.string.please_ip));
            return;
        }

        // 如果端口为空，显示 Toast 提示用户输入端口
        if (TextUtils.isEmpty(port)) {
            ToastUtils.showLong(getString(R.string.please_port));
            return;
        }

        // Create OkHttpClient instance with increased timeout settings
        OkHttpClient client = new OkHttpClient.Builder()
                .writeTimeout(120, TimeUnit.SECONDS) // 设置写入超时时间
                .build();

        String serialNo = "SY202008150X494O";
        String productId = "6615";

        // Form data for the request
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("serialNo", serialNo)
                .addFormDataPart("productId", productId)
                .build();

        // Prepare the request to the local server
        String url = "http://" + ipAddress + ":" + port + "/print/cloud/appDelImage";
        LogUtils.v("=====3:"+url);
        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)
                .build();

        // Execute the request asynchronously
        client.newCall(request).enqueue(new Callback() {

            // Reached only for transport errors such as an unreachable host or timeout, not for
            // HTTP error codes.
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> {
                    LogUtils.v("=====deleteUserUploadImage:"+e.getMessage());
                    ToastUtils.showLong(getString(R.string.delete_failed));
                    LoadingManager.getInstance().dismiss();
                });
            }

            // Any HTTP response, whatever its status code or body, is reported as a successful
            // delete.
            @Override
            public void onResponse(Call call, Response response) {
                // Closed without reading, since the body is not used.
                response.close();
                // Hide the loading dialog and show a success message on the main thread
                runOnUiThread(() -> {
                    LoadingManager.getInstance().dismiss();
                    ToastUtils.showLong(getString(R.string.delete_successed));
                });

                // Runs on the OkHttp callback thread and stores the address only after the server
                // has answered.
                KeyValueStore.getInstance().putString("print_ip", ipAddress);
                KeyValueStore.getInstance().putString("print_port", port);
            }
        });


    }

    /**
     * Validates before showing the loading dialog, so an empty field never leaves a dialog
     * waiting. deleteCloudImages repeats the same checks.
     */
    public void validateAndDeleteCloudImages() {
        // 获取用户输入的 IP 地址和端口
        String ipAddress = getBinding().etIp.getText().toString().trim();
        String port = getBinding().etPort.getText().toString().trim();

        // 如果 IP 地址为空，显示 Toast 提示用户输入 IP 地址
        if (TextUtils.isEmpty(ipAddress)) {
            ToastUtils.showLong(getString(R.string.please_ip));
            return;
        }

        // 如果端口为空，显示 Toast 提示用户输入端口
        if (TextUtils.isEmpty(port)) {
            ToastUtils.showLong(getString(R.string.please_port));
            return;
        }

        // 显示加载对话框
        LoadingManager.getInstance().showLoading(this, getString(R.string.main_loading));

        // 调用删除云图片的逻辑
        deleteCloudImages();
    }

    /**
     * Posts the file as multipart form data with serialNo taken from the "COMPNO" key and
     * productId from tempId. The file is deleted once any response arrives. When the IP or port is
     * empty nothing is sent, and the callbacks that would dismiss the loading dialog never run.
     */
    public final void uploadFile(File file) {
        // Get the IP Address and port from EditText fields
        String ipAddress = getBinding().etIp.getText().toString().trim();
        String port = getBinding().etPort.getText().toString().trim();

        // Check if the IP address and port are not empty
        if (ipAddress != null && !ipAddress.isEmpty() && port != null && !port.isEmpty()) {
            // Create OkHttpClient instance with increased timeout settings
            OkHttpClient client = new OkHttpClient.Builder()
                    .writeTimeout(120, TimeUnit.SECONDS) // 设置写入超时时间
                    .build();
            // The file is streamed as raw bytes, with no image-specific content type.
            RequestBody requestFile = RequestBody.create(MediaType.parse("application/octet-stream"), file);

            String serialNo = KeyValueStore.getInstance().getString("COMPNO", "");
            // Multipart request body
            MultipartBody requestBody = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("serialNo", serialNo)
                    .addFormDataPart("productId", tempId+"")
                    .addFormDataPart("file", file.getName(), requestFile)
                    .build();
            // Prepare the request to the local server
            String url = "http://" + ipAddress + ":" + port + "/print/pcPrint/uploadFile";
            LogUtils.v("---+++++3:"+url);
            Request request = new Request.Builder()
                    .url(url)
                    .post(requestBody)
                    .build();

            // The request is asynchronous, so the calling background thread returns as soon as it
            // is queued.
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Hide the loading dialog and show an error message on the main thread
                    runOnUiThread(new Runnable() {
                        public void run() {
                            LogUtils.v("---+++++6:");
                            ToastUtils.showLong(getString(R.string.image_fail));
                            LoadingManager.getInstance().dismiss();
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is read in full before the file is deleted and parsed.
                    String body = response.body().string();
                    // The upload source is removed whatever the reply says, so printing again
                    // after a failure finds no file.
                    file.delete();
                    LogUtils.v("---+++++5:"+body);
                    LogUtils.v("===body"+body);
                    try {
                        // A body that is not JSON lands in the catch below and shows the failure
                        // toast.
                        JSONObject jsonObject = new JSONObject(body);
                        String msg = jsonObject.optString("msg");
                        // optBoolean gives false when "success" is missing or not a boolean, so
                        // only an explicit true counts as printed.
                        boolean success = jsonObject.optBoolean("success");
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if(success){
                                    LoadingManager.getInstance().dismiss();
                                    ToastUtils.showLong(getString(R.string.print_successed));
                                    // Closes both this screen and the editor after a confirmed
                                    // print.
                                    finishAllActivities();
                                }else {
                                    LoadingManager.getInstance().dismiss();
                                    ToastUtils.showLong(getString(R.string.image_fail));
                                }

                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                        runOnUiThread(() -> {
                            LoadingManager.getInstance().dismiss();
                            ToastUtils.showLong(getString(R.string.image_fail));
                        });
                    }
                }
            });
        }
    }
}
