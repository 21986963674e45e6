/*
 * Collects free-text feedback, checks it locally and submits it with the title passed in through
 * start. initView must run before submitFeedback because it creates and observes
 * submitResultLiveData. The reply hides the loading dialog. On success it shows a toast and closes
 * the page after 500 ms; on failure it shows a toast and leaves the text in place for another try.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.LayoutActivityFeedbackBinding;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util2.DebouncedClickListener;
import app.util2.LoadingManager;

/**
 * 模块名：反馈问题<br>
 */
public class FeedbackActivity extends BaseDataBindingActivity<LayoutActivityFeedbackBinding> {
    /**
     * Taken from the "title" extra; null when the activity was started without it.
     */
    public String title;
    public MutableLiveData<Boolean> submitResultLiveData;

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        title = getIntent().getStringExtra("title");
        getBinding().btnSubmit.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                submitFeedback();
            }
        });

        submitResultLiveData = new MutableLiveData<>();
        // Registered with this activity as owner, so results are delivered only while it is at
        // least started.
        submitResultLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                LoadingManager.getInstance().dismiss();
                if (aBoolean) {
                    //提交成功
                    ToastUtils.showLong(getString(R.string.txt_submit_feedback_success));
                    //提交成功后延迟500毫秒关闭页面
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 500L);
                } else {
                    //提交失败
                    ToastUtils.showLong(getString(R.string.txt_update_failed));
                }
            }
        });
    }

    /**
     * 提交反馈内容
     */
    public final void submitFeedback() {
        // Trimmed before the checks, so "   hi   " counts as 2 characters.
        String msg = getBinding().etContent.getText().toString().trim();

        if (TextUtils.isEmpty(msg)) {
            //输入内容为空，直接提示
            ToastUtils.showLong(getString(R.string.txt_input_content_cannot_be_empty));
            return;
        }

        // Text shorter than 20 characters after trimming is rejected before any network check.
        if (msg.length() < 20) {
            ToastUtils.showLong(getString(R.string.txt_feedback_content_information_too_short));
            return;
        }

        try {
            //检查网络连接状态
            if (NetworkUtils.isConnected()) {
                // The cancelable loading dialog appears only when connected; without a connection
                // just a toast is shown and nothing is sent.
                LoadingManager.getInstance().showLoadingCancelable(this, true);

                ApiRequests.sendFeedback(msg, title, submitResultLiveData);
            } else {
                ToastUtils.showLong(getString(R.string.tip_no_network_open_device_network));
            }
        } catch (Exception e) {
            // Any exception from the connection check or the request call is only printed.
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_feedback;
    }
}
