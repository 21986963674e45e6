/*
 * Replaces the locally cached privacy-angle list with one parsed from a JSON string and records
 * the data time once the list is saved. initViews parses the JSON, clears the cache and drops the
 * stored time, then inserts the new list on a background thread. Every path that tries to parse
 * ends by posting an "update_privacy_angle" event. With a null or empty JSON string nothing
 * happens beyond resetting the progress bar.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.os.AsyncTask;
import android.text.TextUtils;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.data.bean.dbBean.PrivacyAngle;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.databinding.DialogCustomProgressBinding;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import app.util2.KeyValueStore;

import java.util.ArrayList;
import java.util.List;

import db.PrivacyAngleCache;

import org.greenrobot.eventbus.EventBus;

public class CustomDownloadProgressBarDialog extends BaseDataBindingDialogFragment<DialogCustomProgressBinding> {

    // 防窥膜角度
    public String privacyAngleJson;
    /**
     * Stored under the time key only after a successful insert.
     */
    public String dataTime;

    public CustomDownloadProgressBarDialog setPrivacyAngleJson(String json) {
        this.privacyAngleJson = json;
        return this;
    }

    public CustomDownloadProgressBarDialog setDataTime(String time) {
        this.dataTime = time;
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_custom_progress;
    }

    @Override
    public void initViews() {
        getBinding().messageText.setText(getResources().getString(R.string.updating_priovcy_anlge_data));
        // 设置对话框不可点击外部取消
        getDialog().setCanceledOnTouchOutside(false);
        getBinding().progressBar.setProgress(0);
        if(!TextUtils.isEmpty(privacyAngleJson)){
            List<PrivacyAngle> privacyAngles = new ArrayList<>();
            Gson gson = new Gson();
            List<PrivacyAngle> parsed = null;
            try {
                // A JSON literal null also yields null here, so it takes the same path as
                // malformed input.
                parsed = gson.fromJson(privacyAngleJson, new TypeToken<List<PrivacyAngle>>(){}.getType());
            } catch (JsonParseException e) {
                LogUtils.e(e);
            }
            // Bad JSON leaves the stored angles as they are; the event still lets the screen close
            // this dialog.
            if (parsed == null) {
                EventBus.getDefault().post(new MessageEvent<>("update_privacy_angle"));
                return;
            }
            privacyAngles.addAll(parsed);
            // 清空本地数据库中的防窥膜角度数据
            PrivacyAngleCache.deleteAllPrivacyAngles();
            getBinding().progressBar.setProgress(50);

            // Removed before inserting, so a failed insert leaves no recorded time rather than an
            // outdated one.
            KeyValueStore.getInstance().removeKey("current_privacy_angle_data_time");
            // The bar reaches 100 before the background insert has run.
            getBinding().progressBar.setProgress(100);
            // 开启异步线程插入本地数据库
            AsyncTask.execute(() -> savePrivacyAngles(privacyAngles));
        }
    }

    private void savePrivacyAngles(List<PrivacyAngle> items) {
        // 插入全部数据至数据库
        boolean rest = PrivacyAngleCache.insertPrivacyAngles(items);
        // Only the stored time depends on the insert succeeding; the event below is posted either
        // way.
        if(rest){
            LogUtils.d("成功将" + items.size() + "条防窥膜角度信息添加至数据库！");
            KeyValueStore.getInstance().putString("current_privacy_angle_data_time", dataTime);
        }

        // Posted from the background thread that ran the insert.
        EventBus.getDefault().post(new MessageEvent<>("update_privacy_angle"));
    }
}
