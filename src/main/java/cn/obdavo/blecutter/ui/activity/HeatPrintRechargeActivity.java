/*
 * Lets the user type or scan a recharge code and submit it together with an auth code passed in
 * through start. initData reads that extra, creates resultLiveData and observes it, so a true
 * result closes the screen, then binds the two buttons. Submitting hands authCode, the entered
 * code and the LiveData to ApiRequests.rechargeAccount, which reports back through it. EventBus
 * messages "recharge_print_code" and "back" close the screen, and "home" calls goHome.
 */
package cn.obdavo.blecutter.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.util2.DebouncedClickListener;
import app.util2.QrConfigFactory;

import cn.bertsir.zbar.Qr.ScanResult;
import cn.bertsir.zbar.QrManager;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.LayoutActivityPrintRechargeBinding;

import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class HeatPrintRechargeActivity extends BaseDataBindingActivity<LayoutActivityPrintRechargeBinding> {

    public String authCode;
    public MutableLiveData<Boolean> resultLiveData;

    /**
     * The auth code is the only extra, and initData reads it back under the same key.
     */
    public static void start(Context context, String authCode) {
        Intent intent = new Intent(context, HeatPrintRechargeActivity.class);
        intent.putExtra("authCode", authCode);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_print_recharge;
    }

    @Override
    public void initData() {
        authCode = getIntent().getStringExtra("authCode");
        resultLiveData = new MutableLiveData<>();
        // The observer follows this activity's lifecycle; only true closes the screen, and false
        // leaves it open for another try.
        resultLiveData.observe(this, result -> {
            if (result) finish();
        });
        bindClickListeners();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEvent(MessageEvent event) {
        // The three checks are independent, and super.onEvent runs after any of them, including
        // after finish.
        String event_s = event.getEvent();
        //处理充值码不同结果
        if (event_s.equals("recharge_print_code")) {
            finish();
        }

        if (event_s.equals("back")) {
            finish();
        }

        //关闭当前到主页
        if (event_s.equals("home")) {
            goHome();
        }

        super.onEvent(event);
    }

    public final void bindClickListeners() {
        // 扫描
        getBinding().btnScan.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                QrManager.getInstance().init(new QrConfigFactory().buildQrConfig(HeatPrintRechargeActivity.this))
                        .startScan(HeatPrintRechargeActivity.this, this::onScanResult);
            }

            // The scanned content replaces the field text; the user can still edit it before
            // submitting.
            private void onScanResult(ScanResult result) {
                // 获取扫描后的结果
                String mResult = result.getContent(); // 返回结果
                getBinding().etCode.setText(mResult);
            }
        });

        // 提交
        getBinding().btnRecharge.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                String code = getBinding().etCode.getText().toString();

                // An empty code shows a toast from a string resource, and no request is sent.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showLong(getResources().getString(2131821119));
                    return;
                }
                ApiRequests.rechargeAccount(authCode, code, resultLiveData);
            }
        });
    }
}
