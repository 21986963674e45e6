/*
 * Receives the result of one file upload posted by UvPrintActivity.uploadFile and hands it to the
 * UI thread. A network failure or a reply that is not JSON becomes an UploadFailRunnable, and a
 * parsed JSON reply becomes an UploadSuccessRunnable carrying its "type" value. The activity, file
 * path and mode are kept so a success can start the next upload of the same file.
 */
package cn.obdavo.blecutter.ui.activity;

import com.blankj.utilcode.util.LogUtils;

import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class FileUploadCallback implements Callback {
    public final UvPrintActivity activity;

    public final String filePath;
    /**
     * Upload mode as given to uploadFile (1 from the print button, 0 from the copy button), passed
     * back unchanged for each further copy.
     */
    public final int mode;

    public FileUploadCallback(UvPrintActivity activity, String filePath, int mode) {
        this.activity = activity;
        this.filePath = filePath;
        this.mode = mode;
    }


    @Override
    public void onFailure(Call call, IOException e) {
        // 请求失败的处理
        activity.runOnUiThread(new UploadFailRunnable(this));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // 获取服务器返回的响应内容
        String body = response.body().string();
        LogUtils.v("---+++++5:" + body);

        LogUtils.v("===body" + body);

        // 解析JSON字符串
        try {
            // Only "type" is passed on. A body that is not JSON prints its stack trace and is
            // handled as a failed request.
            JSONObject json = new JSONObject(body);
            // 获取content和type的值
            json.optString("content");
            String type = json.optString("type");

            activity.runOnUiThread(new UploadSuccessRunnable(this, type));

        } catch (JSONException e) {
            e.printStackTrace();
            activity.runOnUiThread(new UploadFailRunnable(this));
        }
    }

}
