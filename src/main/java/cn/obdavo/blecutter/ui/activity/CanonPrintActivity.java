package cn.obdavo.blecutter.ui.activity;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import api.DiscoveryListener;
import api.InkStatus;
import api.JobCallback;
import api.StatusListener;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.databinding.LayoutActivityCanonPrintBinding;
import cn.obdavo.blecutter.imageeditlibrary.editimage.EditImageActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.io.File;

import jp.co.fenrovex.android.print.ij.sdk.CanonPrintDevice;
import jp.co.fenrovex.android.print.ij.sdk.CanonPrintDeviceBase;
import jp.co.fenrovex.android.print.ij.sdk.CanonPrintJob;
import jp.co.fenrovex.android.print.ij.sdk.DeviceInfo;

/**
 * 佳能喷墨打印：搜索局域网打印机，显示它的打印设置和墨水，打印编辑器导出的图片。
 * Started by EditImageActivity with "filePath" (the page to print), "origFilePath" (the preview)
 * and "canonType" (0 the normal page, 1 the alternate 12:19 page). The voice router calls
 * searchPrinter(), print() and refresh().
 */
public class CanonPrintActivity extends BaseDataBindingActivity<LayoutActivityCanonPrintBinding> implements View.OnClickListener {
    public String filePath, origFilePath;
    public int canonType;
    // 当前打印机
    public CanonPrintDevice printer;
    public CanonPrintJob job;
    public boolean searching = false;
    // The SDK holds its callbacks weakly, so the activity keeps them.
    public final DiscoveryListener discoveryListener = new DiscoveryListener() {
        @Override
        public void onDeviceFound(CanonPrintDeviceBase device) {
            // The first printer found is taken; the search goes on until it finishes.
            if (printer == null && device instanceof CanonPrintDevice) {
                runOnUiThread(() -> selectPrinter((CanonPrintDevice) device));
            }
        }

        @Override
        public void onDiscoveryFinished(Boolean result) {
            runOnUiThread(() -> {
                searching = false;
                if (printer == null) {
                    ToastUtils.showLong(getString(R.string.canon_not_found));
                    showPrinter();
                }
            });
        }
    };
    public final StatusListener statusListener = new StatusListener() {
        @Override
        public void onStatusChanged(DeviceInfo info) {
            runOnUiThread(() -> showStatus(info));
        }
    };
    public final JobCallback jobCallback = new JobCallback() {
        @Override
        public void onJobChanged(CanonPrintJob changed) {
            // A job that is no longer busy has ended (succeeded, failed or canceled).
            if (!changed.isBusy()) {
                runOnUiThread(() -> onJobEnded(changed));
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_canon_print;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        filePath = getIntent().getStringExtra("filePath");
        origFilePath = getIntent().getStringExtra("origFilePath");
        canonType = getIntent().getIntExtra("canonType", 0);
    }

    @Override
    public void initData() {
        getBinding().setTheme(MApp.appTheme);
        getBinding().typeInfo.setOnClickListener(this);
        getBinding().printButton.setOnClickListener(this);
        getBinding().extendUpButton.setOnClickListener(this);
        getBinding().typeSet.setOnClickListener(this);
        getBinding().input1Button.setOnClickListener(this);
        getBinding().input2Button.setOnClickListener(this);
        getBinding().typeButton.setOnClickListener(this);
        if (TextUtils.isEmpty(filePath) || !FileUtils.isFileExists(filePath)) {
            ToastUtils.showLong(getString(R.string.canon_file_missing));
            finish();
            return;
        }
        String preview = !TextUtils.isEmpty(origFilePath) && FileUtils.isFileExists(origFilePath) ? origFilePath : filePath;
        getBinding().history.setImageBitmap(BitmapFactory.decodeFile(preview));
        showPrinter();
        searchPrinter();
    }

    @Override
    public void onClick(View v) {
        MApp.getInstance().snapFloat();
        if (v == getBinding().typeInfo) {
            searchPrinter();
        } else if (v == getBinding().printButton) {
            refresh();
        } else if (v == getBinding().extendUpButton) {
            showSettings(getBinding().input1Layout.getVisibility() != View.VISIBLE);
        } else if (v == getBinding().typeSet) {
            loadPrinterSettings();
        } else if (v == getBinding().input1Button) {
            showSettings(false);
        } else if (v == getBinding().input2Button) {
            refresh();
        } else if (v == getBinding().typeButton) {
            print();
        }
    }

    /** Opens or folds the settings panel. */
    public final void showSettings(boolean open) {
        getBinding().input1Layout.setVisibility(open ? View.VISIBLE : View.GONE);
        getBinding().extendUpButton.setImageResource(open ? R.drawable.ic_print_extend_up : R.drawable.ic_print_extend_down);
    }

    /**
     * 搜索打印机：在设置 printer_search_target 指向的地址上发 BJNP 搜索，取第一台。
     */
    public void searchPrinter() {
        if (searching) {
            return;
        }
        printer = null;
        showPrinter();
        searching = CanonPrintDeviceBase.startDiscovery(this, discoveryListener);
        if (searching) {
            ToastUtils.showShort(getString(R.string.canon_searching));
        }
    }

    /** Connects on a worker thread (the SDK talks to the printer), then reads settings and ink. */
    public final void selectPrinter(CanonPrintDevice device) {
        if (printer != null && printer != device) {
            return; // the first one found is kept
        }
        printer = device;
        showPrinter();
        new Thread(() -> {
            boolean connected = device.connect();
            runOnUiThread(() -> {
                showPrinter();
                if (connected) {
                    loadPrinterSettings();
                    refresh();
                }
            });
        }).start();
    }

    /** 刷新打印机状态和墨水。 */
    public void refresh() {
        if (printer == null || !printer.isConnected()) {
            ToastUtils.showShort(getString(R.string.canon_no_printer));
            return;
        }
        printer.getStatus(statusListener);
    }

    /** Fills the settings fields with the printer's current settings. */
    public final void loadPrinterSettings() {
        if (printer == null || !printer.isConnected()) {
            ToastUtils.showShort(getString(R.string.canon_no_printer));
            return;
        }
        CanonPrintDevice device = printer;
        new Thread(() -> {
            CanonPrintJob settings = new CanonPrintJob();
            boolean loaded = settings.loadSettingsFrom(this, device);
            runOnUiThread(() -> {
                if (loaded) {
                    showConfig(getBinding().inputOne, settings, CanonPrintJob.Configuration.PaperSize);
                    showConfig(getBinding().inputTwo, settings, CanonPrintJob.Configuration.MediaType);
                    showConfig(getBinding().inputThree, settings, CanonPrintJob.Configuration.Borderless);
                    showConfig(getBinding().inputFour, settings, CanonPrintJob.Configuration.ColorMode);
                }
            });
        }).start();
    }

    private static void showConfig(android.widget.EditText field, CanonPrintJob settings, CanonPrintJob.Configuration config) {
        int value = settings.getConfig(config);
        field.setText(value == 0xffff ? "" : String.valueOf(value));
    }

    /**
     * 打印：读取打印机的设置，用输入框里填写的值覆盖，准备图片后发送。
     */
    public void print() {
        if (printer == null || !printer.isConnected()) {
            ToastUtils.showLong(getString(R.string.canon_no_printer));
            return;
        }
        if (TextUtils.isEmpty(filePath) || !FileUtils.isFileExists(filePath)) {
            ToastUtils.showLong(getString(R.string.canon_file_missing));
            return;
        }
        if (job != null && job.isBusy()) {
            return; // a job is still running
        }
        getBinding().typeButton.setEnabled(false);
        ToastUtils.showShort(getString(R.string.canon_printing));
        CanonPrintDevice device = printer;
        CanonPrintJob newJob = new CanonPrintJob();
        Integer[] typed = {
                readConfig(getBinding().inputOne), readConfig(getBinding().inputTwo),
                readConfig(getBinding().inputThree), readConfig(getBinding().inputFour),
                readConfig(getBinding().inputFive)};
        job = newJob;
        new Thread(() -> {
            newJob.loadSettingsFrom(this, device);
            applyConfig(newJob, CanonPrintJob.Configuration.PaperSize, typed[0]);
            applyConfig(newJob, CanonPrintJob.Configuration.MediaType, typed[1]);
            applyConfig(newJob, CanonPrintJob.Configuration.Borderless, typed[2]);
            applyConfig(newJob, CanonPrintJob.Configuration.ColorMode, typed[3]);
            applyConfig(newJob, CanonPrintJob.Configuration.Copies, typed[4]);
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, bounds);
            newJob.prepare(Uri.fromFile(new File(filePath)), bounds.outWidth, bounds.outHeight, this);
            boolean started = device.printJob(newJob, jobCallback);
            if (!started) {
                runOnUiThread(() -> {
                    getBinding().typeButton.setEnabled(true);
                    ToastUtils.showLong(getString(R.string.canon_print_failed));
                });
            }
        }).start();
    }

    private static Integer readConfig(android.widget.EditText field) {
        try {
            return Integer.valueOf(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static void applyConfig(CanonPrintJob job, CanonPrintJob.Configuration config, Integer value) {
        if (value != null) {
            job.setConfig(config, value);
        }
    }

    public final void onJobEnded(CanonPrintJob ended) {
        getBinding().typeButton.setEnabled(true);
        if (ended.getStatus() == CanonPrintJob.PrintJobStatus.Succeeded) {
            ToastUtils.showLong(getString(R.string.canon_print_done));
            // 打印完成，关闭打印页和编辑页
            ActivityUtils.finishActivity(EditImageActivity.class);
            finish();
        } else {
            ToastUtils.showLong(getString(R.string.canon_print_failed));
        }
    }

    public final void showPrinter() {
        if (printer == null) {
            getBinding().typeInfo.setText(getString(R.string.hprt_no_printer));
            getBinding().comLabelImg.setImageBitmap(null);
        } else {
            getBinding().typeInfo.setText(printer.getName());
            getBinding().comLabelImg.setImageResource(printer.isConnected() ? R.drawable.icon_print_finish : R.drawable.icon_print_wait);
        }
    }

    /** Shows the printer's state and one line per ink tank. */
    public final void showStatus(DeviceInfo info) {
        if (info == null) {
            return;
        }
        boolean ready = info.getStatus() == CanonPrintDevice.DeviceStatus.Idle;
        getBinding().comLabelImg.setImageResource(ready ? R.drawable.icon_print_finish : R.drawable.icon_print_failed);
        StringBuilder ink = new StringBuilder(getString(R.string.canon_ink)).append(" (").append(info.getStatus()).append(")");
        if (info.capabilities != null) {
            for (InkStatus tank : info.capabilities) {
                ink.append('\n').append(getString(R.string.canon_ink_level, tank.model, tank.level));
            }
        }
        ((android.widget.TextView) findViewById(R.id.canon_ink_text)).setText(ink);
    }

    @Override
    public void onDestroy() {
        if (searching) {
            CanonPrintDeviceBase.stopDiscovery();
        }
        super.onDestroy();
    }
}
