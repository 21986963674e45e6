/*
 * Takes a recharge code for one printer, typed by the user or filled in from a QR scan, and
 * submits it together with the printer's serial number. The serial number arrives through launch
 * as an intent extra and is read in initData. The screen closes or navigates in response to
 * EventBus messages, not to the submit call directly.
 */
package cn.obdavo.blecutter.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.bertsir.zbar.QrManager;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.data.net.ApiRequests;
import cn.obdavo.blecutter.databinding.LayoutActivityPrintRechargeBinding;

import com.blankj.utilcode.util.ToastUtils;

import app.util2.DebouncedClickListener;
import app.util2.QrConfigFactory;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 打印机充值
 */
public class PrintRechargeActivity extends BaseDataBindingActivity<LayoutActivityPrintRechargeBinding> {
    public String printerSerialNum;

    /**
     * Writes the extra under the same "printerSerialNum" key that initData reads back.
     */
    public static void launch(Context context, String printerSerialNum){
        Intent intent = new Intent(context, PrintRechargeActivity.class);
        intent.putExtra("printerSerialNum",printerSerialNum);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        printerSerialNum = getIntent().getStringExtra("printerSerialNum");
        bindButtons();
    }

    public final void bindButtons() {
        // Both buttons use the debounced listener so that rapid repeat taps are filtered. The
        // scanned text replaces whatever code is already in the field.
        getBinding().btnScan.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                QrManager.getInstance().init(new QrConfigFactory().buildQrConfig(PrintRechargeActivity.this)).startScan(PrintRechargeActivity.this, result -> {
                    String res = result.getContent();
                    getBinding().etCode.setText(res);
                });
            }
        });
        getBinding().btnRecharge.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // Checks the code first and the serial number second, so an empty code is reported
                // even when the printer is also unknown.
                String inputValue = getBinding().etCode.getText().toString();
                if(TextUtils.isEmpty(inputValue)){
                    ToastUtils.showLong(getResources().getString(R.string.tip_recharge_code));
                }else if(TextUtils.isEmpty(printerSerialNum)){
                    ToastUtils.showLong(getResources().getString(R.string.printer_invalid));
                }else{
                    // The outcome is not handled here; the screen closes only when a
                    // "recharge_print_code" event reaches onEvent.
                    ApiRequests.rechargePrintCount(printerSerialNum,inputValue);
                }
            }
        });
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        String msg = event.getEvent();
        if(msg.equals("recharge_print_code")){
            finish();
        }
        if (msg.equals("back")) {
            finish();
        }
        if (msg.equals("home")) {
            goHome();
        }
        super.onEvent(event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_print_recharge;
    }
}
