/*
 * Screen that shows the image passed in the "filePath" extra and sends it to a printer over plain
 * HTTP at the IP and port typed by the user, which are kept in KeyValueStore. Startup loads the
 * image, then restores the stored address, then tries GET /rest/connect. The print buttons go
 * through startPrint, which checks the copy count and address and then calls uploadFile.
 * uploadFile POSTs the file to /rest/createOrderByFile, and FileUploadCallback with its runnables
 * calls uploadFile again until the shared copies field reaches zero, then finishPrinting. Other
 * buttons ask the printer to run tool 1 or 2, join Wi-Fi, save the address or toggle an extra
 * panel.
 */
package cn.obdavo.blecutter.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.databinding.LayoutActivityUvPrintBinding;
import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;
import cn.obdavo.blecutter.ui.dialog.CustomDialog;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util2.KeyValueStore;
import app.util2.LoadingManager;

import binding.BindingAdapters;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import wifi.WifiConnector;

public class UvPrintActivity extends BaseDataBindingActivity<LayoutActivityUvPrintBinding> implements View.OnClickListener {

    public String filePath;
    public Bitmap bitmap;
    /**
     * Copies still to send in the current job. startPrint sets it to a value from 1 to 10, and
     * UploadSuccessRunnable lowers it by one after each successful upload.
     */
    public int copies = 1;

    /**
     * Base64 text of the image, filled by startPrint before each job starts.
     */
    public String fileBase64;
    /**
     * Created on the first connectWifi call and then kept, so its connect listener is set only
     * once.
     */
    public WifiConnector printHelper;
    public InputMethodManager inputMethodManager;
    /**
     * True only after a connect reply with type "success" and content "vip"; a failed connect
     * request sets it back to false.
     */
    public boolean vip = false;

    /**
     * Returns null for an empty path or when opening or reading the file throws. The buffer is
     * sized by available() and filled with one read, and Base64.DEFAULT adds line breaks to the
     * encoded text.
     */
    public static String encodeFileToBase64(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        FileInputStream fileInputStream = null;
        String base64String = null;

        try {
            fileInputStream = new FileInputStream(filePath);
            byte[] buffer = new byte[fileInputStream.available()];
            fileInputStream.read(buffer);
            base64String = android.util.Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed in finally so a failed read still releases the file.
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return base64String;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_uv_print;
    }

    @Override
    public void initView() {
        // Listeners are bound before initData, which may start a network request and show loading.
        bindClickListeners();
        initData();
    }

    /**
     * Order matters: restoreAddress fills the IP and port fields before connectPrinter reads them,
     * so a saved address is used to connect on opening. With nothing saved, connectPrinter returns
     * without a request.
     */
    public void initData() {
        filePath = getIntent().getStringExtra("filePath");

        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // An empty or missing path leaves bitmap null and only shows a toast; the rest of the
        // setup still runs.
        if (!TextUtils.isEmpty(filePath) && FileUtils.isFileExists(filePath)) {
            bitmap = BitmapFactory.decodeFile(filePath);
            getBinding().ivImage.setImageBitmap(bitmap);
        } else {
            ToastUtils.showLong(getString(R.string.image_load_failed));
        }
        restoreAddress();
        connectPrinter();

        hideKeyboard();
    }

    public void bindClickListeners() {
        getBinding().btnConnect.setOnClickListener(this);
        getBinding().tvUvPrint.setOnClickListener(this);
        getBinding().btnPrint.setOnClickListener(this);
        getBinding().clUvPrintConnect2.setOnClickListener(this);
        getBinding().btnCopy.setOnClickListener(this);
        getBinding().btnSaveInfo.setOnClickListener(this);
        getBinding().tvUploadCopy.setOnClickListener(this);
        getBinding().vRight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        MApp.getInstance().snapFloat();

        switch (v.getId()) {
            case R.id.v_right:
                togglePanel();
                break;
            case R.id.tv_upload_copy:
                // The dialog is held through a weak reference and reused. A live one is dismissed
                // first, otherwise a new one is made and remembered, and its listener and text are
                // set again before each show.
                CustomDialog dialog = customDialogRef != null ? customDialogRef.get() : null;
                if (dialog != null) {
                    dialog.dismiss();
                } else {
                    dialog = new CustomDialog();
                    customDialogRef = new WeakReference<>(dialog);
                }
                dialog
                    .setListener(new CustomDialog.DialogListener() {
                        @Override
                        public void onConfirm() {
                            sendPrintTool2();
                        }

                        @Override
                        public void onCancel() {

                        }
                    })
                    .setContent(getString(R.string.prompt_print_tool_hint2))
                    .show(getSupportFragmentManager(), "customdialog");
                break;
            case R.id.tv_uv_print:
                // Same dialog reuse as the copy-tool case, but confirming runs sendPrintTool1 with
                // the tool-1 hint.
                CustomDialog printDialog = customDialogRef != null ? customDialogRef.get() : null;
                if (printDialog != null) {
                    printDialog.dismiss();
                } else {
                    printDialog = new CustomDialog();
                    customDialogRef = new WeakReference<>(printDialog);
                }
                printDialog
                    .setListener(new CustomDialog.DialogListener() {
                        @Override
                        public void onConfirm() {
                            sendPrintTool1();
                        }

                        @Override
                        public void onCancel() {

                        }
                    })
                    .setContent(getString(R.string.prompt_print_tool_hint1))
                    .show(getSupportFragmentManager(), "customdialog");
                break;
            case R.id.cl_uv_print_connect2:
                connectWifi();
                break;

            case R.id.btn_print:
                // Mode 1 is sent by uploadFile as form type "2".
                startPrint(1);
                break;
            case R.id.btn_copy:
                // Mode 0 is sent by uploadFile as form type "1".
                startPrint(0);
                break;
            case R.id.btn_save_info:
                saveAddress();
                break;

            case R.id.btn_connect:
                checkAndConnect();
                break;
        }
    }

    /**
     * The current visibility of extendPanel decides the direction, and both panels always change
     * together. The arrow icon is set first, then updateExtendImage may replace it with a theme
     * image.
     */
    public final void togglePanel() {
        if (View.GONE == getBinding().extendPanel.getVisibility()) {
            getBinding().extendPanel.setVisibility(View.VISIBLE);
            getBinding().extendPanel2.setVisibility(View.VISIBLE);
            getBinding().vRight.setImageDrawable(getResources().getDrawable(R.drawable.icon_down));

            updateExtendImage(true);
        } else {
            getBinding().extendPanel.setVisibility(View.GONE);
            getBinding().extendPanel2.setVisibility(View.GONE);
            getBinding().vRight.setImageDrawable(getResources().getDrawable(R.drawable.icon_up));

            updateExtendImage(false);
        }
    }

    /**
     * Closes this screen, and also the image editor when its static instance is set, so the user
     * does not land back in the editor after printing.
     */
    public final void finishPrinting() {
        finish();
        Activity editImageActivity = EditImageActivity.instance;
        if (editImageActivity != null) {
            editImageActivity.finish();
        }
    }

    /**
     * With a known SSID, shows loading and asks WifiConnector to connect. Otherwise it offers a
     * dialog that opens the system Wi-Fi picker.
     */
    public void connectWifi() {

        if (printHelper == null) {
            printHelper = new WifiConnector(this);
            printHelper.setConnectListener(new WifiConnector.ConnectListener() {

                @Override
                public void onSuccess() {
                    // The listener's results are posted to the UI thread before the loading
                    // indicator and toasts are touched.
                    UvPrintActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingManager.getInstance().dismiss();
                            // After joining, the stored IP and port are put back into the fields.
                            restoreAddress();
                            ToastUtils.showLong(getString(R.string.prompt_wifi_connect_success));
                        }
                    });
                }

                @Override
                public void onFail() {
                    UvPrintActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LoadingManager.getInstance().dismiss();
                            ToastUtils.showLong(getString(R.string.prompt_wifi_connect_fail));
                        }
                    });
                }

            });
        }

        if (!TextUtils.isEmpty(printHelper.getSsid())) {
            // Any indicator already showing is dismissed before the device search shows its own.
            LoadingManager.getInstance().dismiss();
            LoadingManager.getInstance().showLoading(this, getString(R.string.finding_device));
            printHelper.connect(true);
        } else {
            CustomDialog dialog = customDialogRef != null ? customDialogRef.get() : null;
            if (dialog != null) {
                dialog.dismiss();
            } else {
                dialog = new CustomDialog();
                customDialogRef = new WeakReference<>(dialog);
            }
            dialog.setListener(new CustomDialog.DialogListener() {
                @Override
                public void onConfirm() {
                    Intent intent = new Intent();
                    intent.setAction(android.net.wifi.WifiManager.ACTION_PICK_WIFI_NETWORK);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra(":settings:show_fragment_as_subsetting", true);
                    startActivity(intent);
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.setTitle(getString(R.string.prompt_title));
            dialog.setContent(getString(R.string.prompt_wifi_hint));
            dialog.setConfirmText(getString(R.string.prompt_go_to_connection));
            dialog.setCancelText(getString(R.string.back_root_cancel));
            dialog.show(getSupportFragmentManager(), "customdialog");
        }
    }

    /**
     * Returns silently when either field is empty, unlike checkAndConnect. A GET to /rest/connect
     * with a 120 second connect timeout sets vip and shows the connected layout on success.
     */
    public final void connectPrinter() {
        String ipAddress = getBinding().etIp.getText().toString().trim();
        String port = getBinding().etPort.getText().toString().trim();

        if (ipAddress == null || ipAddress.isEmpty() || port == null || port.isEmpty()) {
            return;
        }
        LoadingManager.getInstance().showLoading(this, getString(R.string.finding_device));

        OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .build();

        String url = "http://" + ipAddress + ":" + port + "/rest/connect";

        Request request = new Request.Builder()
            .url(url)
            .get()
            .build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> dismissLoading());
                // Set from OkHttp's callback thread, not the UI thread.
                vip = false;
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read here, off the UI thread, and only the text is handed to the UI
                // thread.
                String body = response.body().string();
                runOnUiThread(() -> handleConnectResponse(body));
            }

            // Example: {"type":"success","content":"vip"} sets vip to true and shows
            // layoutConnected. Any other type leaves both as they were, but the connect hint toast
            // still shows whenever the body parses as JSON.
            private void handleConnectResponse(String body) {
                LoadingManager.getInstance().dismiss();
                try {
                    JSONObject json = new JSONObject(body);
                    String content = json.optString("content");
                    String type = json.optString("type");
                    if (type.equals("success")) {
                        vip = content.equals("vip");
                        getBinding().layoutConnected.setVisibility(View.VISIBLE);
                    }
                    ToastUtils.showLong(getString(R.string.prompt_connect_hint));
                } catch (JSONException e) {
                    LoadingManager.getInstance().dismiss();
                    e.printStackTrace();
                }
            }

            private void dismissLoading() {
                LoadingManager.getInstance().dismiss();
            }
        });
    }

    /**
     * Asks the printer to run tool 1 with GET /rest/printTool/1 and toasts the reply's "content".
     * A network failure or a reply that is not JSON is only logged, with no message to the user.
     */
    public void sendPrintTool1() {
        String ipAddress = getBinding().etIp.getText().toString().trim();
        String port = getBinding().etPort.getText().toString().trim();

        if (TextUtils.isEmpty(ipAddress) || TextUtils.isEmpty(port)) {
            ToastUtils.showLong(getString(R.string.prompt_ip_port_hint));
            return;
        }

        // 创建OkHttpClient对象
        OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .build();

        String url = "http://" + ipAddress + ":" + port + "/rest/printTool/1";

        // 创建Request请求对象
        Request request = new Request.Builder()
            .url(url)
            .get()
            .build();

        // 发起请求
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.v("=====uploadFile:" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                LogUtils.v("===body" + body);
                // 解析JSON字符串
                try {
                    JSONObject json = new JSONObject(body);
                    // 获取content和type的值
                    String content = json.optString("content");
                    json.optString("type");

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showLong(content);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Same as sendPrintTool1, but against /rest/printTool/2.
     */
    public void sendPrintTool2() {
        String ipAddress = getBinding().etIp.getText().toString().trim();
        String port = getBinding().etPort.getText().toString().trim();

        if (TextUtils.isEmpty(ipAddress) || TextUtils.isEmpty(port)) {
            ToastUtils.showLong(getString(R.string.prompt_ip_port_hint));
            return;
        }

        // 创建OkHttpClient对象
        OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .build();

        String url = "http://" + ipAddress + ":" + port + "/rest/printTool/2";

        // 创建Request请求对象
        Request request = new Request.Builder()
            .url(url)
            .get()
            .build();

        // 发起请求
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.v("=====uploadFile:" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                LogUtils.v("===body" + body);
                // 解析JSON字符串
                try {
                    JSONObject json = new JSONObject(body);
                    // 获取content和type的值
                    String content = json.optString("content");
                    json.optString("type");

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showLong(content);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * Checks the IP first, then the port, and toasts a hint for whichever is missing before
     * connecting.
     */
    public void checkAndConnect() {
        String ipAddress = getBinding().etIp.getText().toString().trim();
        String port = getBinding().etPort.getText().toString().trim();

        if (TextUtils.isEmpty(ipAddress)) {
            ToastUtils.showLong(getString(R.string.prompt_ip_hint));
            return;
        }

        if (TextUtils.isEmpty(port)) {
            ToastUtils.showLong(getString(R.string.prompt_port_hint));
            return;
        }
        connectPrinter();
    }

    /**
     * Each field is saved on its own. Example: IP filled and port empty saves the IP, shows the
     * port hint and skips the success toast.
     */
    public void saveAddress() {//保存地址

        boolean a = false, b = false;
        String ipAddress = getBinding().etIp.getText().toString().trim();
        String port = getBinding().etPort.getText().toString().trim();

        if (TextUtils.isEmpty(ipAddress)) {
            ToastUtils.showLong(getString(R.string.prompt_ip_hint));
        } else {
            KeyValueStore.getInstance().putString("uvprint_ip", ipAddress);
            a = true;
        }

        if (TextUtils.isEmpty(port)) {
            ToastUtils.showLong(getString(R.string.prompt_port_hint));
        } else {
            KeyValueStore.getInstance().putString("uvprint_port", port);
            b = true;
        }

        if (a && b) {
            ToastUtils.showLong(getString(R.string.prompt_save_success));
        }

    }

    /**
     * Only non-empty stored values overwrite the fields, so typed text stays when nothing was
     * saved; "" is the default when a key is missing.
     */
    public void restoreAddress() {//回显地址
        String ipAddress = KeyValueStore.getInstance().getString("uvprint_ip", "");
        if (ipAddress != null && ipAddress.length() > 0) {
            getBinding().etIp.setText(ipAddress);
        }
        String port = KeyValueStore.getInstance().getString("uvprint_port", "");
        if (port != null && port.length() > 0) {
            getBinding().etPort.setText(port);
        }
    }

    /**
     * copies is zeroed first so rejected input leaves no count from an earlier job.
     * Text that is not an int, such as "abc" or "3000000000", is refused like a count out of range.
     */
    public void startPrint(int type) {

        // Every early return below leaves copies at 0 until a valid count is stored.
        this.copies = 0;

        // 获取输入的打印份数字符串
        String printCountStr = getBinding().etCopies.getText().toString().trim();
        if (TextUtils.isEmpty(printCountStr)) {
            ToastUtils.showLong(getString(R.string.prompt_please_enter_number_of_prints));
            return;
        }

        int copies;
        try {
            copies = Integer.parseInt(printCountStr);
        } catch (NumberFormatException e) {
            ToastUtils.showLong(getString(R.string.prompt_print_count_invalid));
            return;
        }
        // 检查打印份数是否在1到10之间
        if (copies < 1 || copies > 10) {
            ToastUtils.showLong(getString(R.string.prompt_print_count_invalid));
            return;
        } else {
            this.copies = copies;
        }

        // 确认IP和Port
        String ipAddress = getBinding().etIp.getText().toString().trim();
        String port = getBinding().etPort.getText().toString().trim();

        if (TextUtils.isEmpty(ipAddress)) {
            ToastUtils.showLong(getString(R.string.prompt_ip_hint));
            return;
        }

        if (TextUtils.isEmpty(port)) {
            ToastUtils.showLong(getString(R.string.prompt_port_hint));
            return;
        }

        // The address is stored before the job starts, so restoreAddress shows it on the next
        // visit.
        KeyValueStore.getInstance().putString("uvprint_port", port);
        KeyValueStore.getInstance().putString("uvprint_ip", ipAddress);

        // This indicator is dismissed by uploadFile's early returns or by the upload runnables.
        LoadingManager.getInstance().showLoading(this, getString(R.string.finding_device));

        fileBase64 = encodeFileToBase64(filePath);

        uploadFile(filePath, type);

    }

    /**
     * Called once by startPrint and again by UploadSuccessRunnable for each remaining copy. The IP
     * and port are read from the fields on every call, and each early return dismisses the loading
     * indicator so it does not stay on screen.
     */
    public final void uploadFile(String filePath, int type) {

        String ipAddress = getBinding().etIp.getText().toString().trim();
        String port = getBinding().etPort.getText().toString().trim();

        if (ipAddress == null || ipAddress.isEmpty() || port == null || port.isEmpty()) {
            LoadingManager.getInstance().dismiss();
            return;
        }

        if (TextUtils.isEmpty(filePath) || !FileUtils.isFileExists(filePath)) {
            LoadingManager.getInstance().dismiss();
            ToastUtils.showLong(getString(R.string.prompt_image_hint));
            return;
        }
        File file = new File(filePath);

        // Mode 1 becomes form type "2", and any other mode becomes "1".
        String _type = "1";
        if (1 == type) {
            _type = "2";
        }
        // 创建OkHttpClient对象
        OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .build();

        // 创建RequestBody对象，用于上传文件
        RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), file);
        // Multipart form with the "type" field and the raw file under "fileUpload", named after
        // the file.
        MultipartBody requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("type", _type)
            .addFormDataPart("fileUpload", file.getName(), fileBody)
            .build();

        String url = "http://" + ipAddress + ":" + port + "/rest/createOrderByFile";

        LogUtils.v("---+++++3:" + url);
        // 创建Request请求对象
        Request request = new Request.Builder()
            .url(url)
            .post(requestBody)
            .build();

        // 发起请求
        client.newCall(request).enqueue(new FileUploadCallback(this, filePath, type));
    }

    /**
     * The keyboard is hidden only when a view has focus and the input method is active. All three
     * input fields then lose selection and focus.
     */
    public void hideKeyboard() {
        if (getCurrentFocus() != null && isKeyboardActive()) {

            inputMethodManager.hideSoftInputFromWindow(
                getCurrentFocus().getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        }

        //reset focus
        getBinding().etIp.setSelected(false);
        getBinding().etIp.clearFocus();

        getBinding().etPort.setSelected(false);
        getBinding().etPort.clearFocus();

        getBinding().etCopies.setSelected(false);
        getBinding().etCopies.clearFocus();
    }

    public boolean isKeyboardActive() {
        return inputMethodManager.isActive();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // Recycles the bitmap decoded in initData and drops the reference before the activity is
        // torn down.
        if (null != bitmap) {
            bitmap.recycle();
            bitmap = null;
        }
        super.onDestroy();
    }

    /**
     * Acts only when MApp.appTheme is set: true loads the theme's extend-up image and false the
     * extend-down one, over the icon togglePanel has just set.
     */
    public final void updateExtendImage(boolean b) {

        if (MApp.appTheme != null) {
            if (b) {
                BindingAdapters.loadImage(getBinding().vRight, MApp.appTheme.getPrintExtendUpImg());
            } else {
                BindingAdapters.loadImage(getBinding().vRight, MApp.appTheme.getPrintExtendDownImg());
            }
        }
    }

}
