/*
 * Shows the printer network reset step with back, help and Next buttons. Next leads on to the
 * Bluetooth scan screen, returning to it if it is already open.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import cn.obdavo.blecutter.data.net.ApiRequests;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.databinding.LayoutActivityJPrintNetResetBinding;

import com.blankj.utilcode.util.ActivityUtils;

import app.util2.DebouncedClickListener;

public class JPrintNetResetActivity extends BaseDataBindingActivity<LayoutActivityJPrintNetResetBinding> {

    public static void start(Context context) {
        Intent intent = new Intent(context, JPrintNetResetActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_j_print_net_reset;
    }

    @Override
    public void initViews() {
        bindClickListeners();
    }

    public final void bindClickListeners() {
        getBinding().ivBack.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });
        getBinding().ivHelp.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                WebActivity.startWithUrl(JPrintNetResetActivity.this, ApiRequests.onServer("http://help.example/dl/help/jprt.html"));
            }
        });
        getBinding().btnNext.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // If the scan screen is already in the back stack, finishing returns toward it
                // instead of opening a second copy. This mirrors the scan screen's own
                // reset-button check.
                if (ActivityUtils.isActivityExistsInStack(JPrintConfigSearchActivity.class)) {
                    finish();
                } else {
                    JPrintConfigSearchActivity.start(JPrintNetResetActivity.this);
                }
            }
        });
    }
}
