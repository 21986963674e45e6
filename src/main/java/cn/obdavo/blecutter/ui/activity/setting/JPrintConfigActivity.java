/*
 * Lets the user choose between two printer network setup routes. Two checkboxes act as a mutually
 * exclusive pair: checking one unchecks the other and stores the choice in printMode. The Next
 * button stays disabled until a choice is made, then opens either the Bluetooth scan screen or the
 * network reset screen. The Avocado SDK is initialised in onCreate, before the base class creation
 * runs.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import cn.obdavo.blecutter.data.net.ApiRequests;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.databinding.LayoutActivityJPrintConfigBinding;

import com.gallanor.avocado.lib.AvocadoManager;

import app.util2.DebouncedClickListener;

public class JPrintConfigActivity extends BaseDataBindingActivity<LayoutActivityJPrintConfigBinding> {
    // 0: 未选择, 1: 蓝牙配网, 2: 重置网络
    public int printMode;

    public static void start(Context context) {
        Intent intent = new Intent(context, JPrintConfigActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_j_print_config;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Initialised with the application instance ahead of super.onCreate, so the SDK is ready
        // before any base-class setup runs.
        AvocadoManager.getInstance().initSDK(MApp.getInstance(), "YOUR_AVOCADO_APP_KEY");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        // A fresh screen has printMode 0, so Next starts disabled; checking either option is what
        // enables it.
        if (printMode == 0) {
            getBinding().btnNext.setEnabled(false);
        }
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
                WebActivity.startWithUrl(JPrintConfigActivity.this, ApiRequests.onServer("http://help.example/dl/help/jprt.html"));
            }
        });
        // Only the checked transition acts. Unchecking the other box fires that box's listener
        // with false, which does nothing, so printMode keeps the newest choice. For example,
        // picking Bluetooth after reset unchecks cbNetReset and changes printMode from 2 to 1.
        getBinding().cbBleConfig.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    getBinding().cbNetReset.setChecked(false);
                    printMode = 1;
                    getBinding().btnNext.setEnabled(true);
                }
            }
        });
        // Mirror of the Bluetooth listener; the order of steps inside differs, but the end state
        // is the same.
        getBinding().cbNetReset.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    getBinding().btnNext.setEnabled(true);
                    getBinding().cbBleConfig.setChecked(false);
                    printMode = 2;
                }
            }
        });
        // Row taps can only check a box, never uncheck it. CompoundButton does not notify when the
        // state is unchanged, so tapping an already selected row has no effect.
        getBinding().layoutBleConfig.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                getBinding().cbBleConfig.setChecked(true);
            }
        });
        getBinding().layoutNetReset.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                getBinding().cbNetReset.setChecked(true);
            }
        });
        getBinding().btnNext.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // With printMode 0 nothing happens, but the button is disabled in that state
                // anyway.
                if (printMode == 1) {
                    JPrintConfigSearchActivity.start(JPrintConfigActivity.this);
                } else if (printMode == 2) {
                    JPrintNetResetActivity.start(JPrintConfigActivity.this);
                }
            }
        });
    }
}
