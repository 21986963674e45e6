/*
 * Lets the user add, delete or clear material sizes held on a connected device, using
 * MApp.stringList as the shown list. Each change goes out as a CommandBuilder.rgbCommand through
 * setSize: type 1 adds a width and height, and type 0 removes one or, with zeros, clears them. The
 * list is not edited locally. After a command it posts a re-query (command 33), and the view is
 * rebuilt only when a serial reply starting with "RCMD=33" arrives and is parsed by
 * CommandParser.loadBoardList.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingActivity;
import cn.obdavo.blecutter.data.bean.event.SerialPortDataEvent;
import cn.obdavo.blecutter.databinding.LayoutActivityEditMaterialSizeBinding;
import cn.obdavo.blecutter.ui.adapter.EditMaterialSizeAdapter;
import cn.obdavo.blecutter.ui.dialog.AddMaterialSizeDialog;
import cn.obdavo.blecutter.ui.dialog.CustomDialog;
import cn.obdavo.blecutter.util.LinearDividerItemDecoration;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import bluetooth.CommandBuilder;
import bluetooth.CommandParser;

import app.util2.KeyValueStore;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * 模块名：编辑板材素材尺寸<br>
 */
public class EditMaterialSizeActivity extends BaseDataBindingActivity<LayoutActivityEditMaterialSizeBinding> {
    /**
     * Its listener is attached only when the dialog is created, so a reused dialog keeps the one
     * set at creation.
     */
    public WeakReference<AddMaterialSizeDialog> addDialogRef;

    public static void start(Context context){
        Intent intent = new Intent(context,EditMaterialSizeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        initRecyclerView();
        initClickListeners();
    }

    /**
     * A stored MaxWidth of 0 disables the check; otherwise widths up to MaxWidth + 7 pass.
     * Example: MaxWidth 600 accepts 607 and rejects 608 with a toast, sending nothing.
     */
    private void validateAndApplySize(int width, int height) {
        int maxWidth = KeyValueStore.getInstance().getInt("MaxWidth", 0);
        if (maxWidth > 0 && width > maxWidth + 7) {
            ToastUtils.showLong(R.string.tip_width_too_large);
            return;
        }
        setSize(1, width, height);
    }

    private void refreshSizeList() {
        // Sends the size query half a second later, on top of the 50 ms post in
        // scheduleRefreshSizeList.
        sendCommandDelayed(CommandBuilder.queryCommand33(), 500);
    }

    /**
     * Wired to the add button; it calls MApp.snapFloat first and then opens the add dialog.
     */
    private void onClearClick(View v) {
        MApp.getInstance().snapFloat();
        showAddDialog();
    }

    private void onResetClick(View v) {
        MApp.getInstance().snapFloat();
        // Type 2 clears every size, so no size string is needed.
        showConfirmDialog(2, "");
    }

    public void showAddDialog() {
        // Once 8 sizes are stored, the dialog is refused.
        if (MApp.stringList.size() >= 8) {
            ToastUtils.showLong(getString(R.string.tip_too_many_sizes));
            return;
        }
        AddMaterialSizeDialog addDialog = addDialogRef != null ? addDialogRef.get() : null;
        if (addDialog != null) {
            // A dialog that is still showing is dismissed and shown again rather than opening a
            // second copy.
            addDialog.dismiss();
        } else {
            addDialog = new AddMaterialSizeDialog();
            addDialogRef = new WeakReference<>(addDialog);
            addDialog.setListener((x, y) -> validateAndApplySize(x, y));
        }

        addDialog.show(getSupportFragmentManager(), "addMaterialSize");
    }

    public void showConfirmDialog(int type, String scale) {
        String content;
        if (type == 1) {
            // Deletion needs at least 2 sizes, so the last one cannot be removed; clearing has no
            // such check.
            if (MApp.stringList.size() < 2) {
                ToastUtils.showLong(getString(R.string.tip_not_enough_sizes));
                return;
            }
            content = getString(R.string.delete_custom_size);
        } else {
            content = getString(R.string.clear_dialog_content);
        }

        CustomDialog customDialog = customDialogRef != null ? customDialogRef.get() : null;
        if (customDialog != null) {
            customDialog.dismiss();
        } else {
            customDialog = new CustomDialog();
            customDialogRef = new WeakReference<>(customDialog);
        }

        customDialog.setListener(new CustomDialog.DialogListener() {
            @Override
            public void onConfirm() { //确认后
                if (type == 1) {
                    // Splits on a literal asterisk; the first part becomes y and the second x, so
                    // "300*600" sends setSize(0, 600, 300). Strings without exactly two parts are
                    // ignored.
                    String[] arr = scale.split("\\*");
                    if (2 == arr.length) {
                        int y = Integer.parseInt(arr[0]);
                        int x = Integer.parseInt(arr[1]);
                        setSize(0, x, y);
                    }
                } else {
                    // Zero width and height with type 0 is the clear request.
                    setSize(0, 0, 0);
                }
            }

            @Override
            public void onCancel() {

            }
        });

        customDialog.setContent(content);
        customDialog.show(getSupportFragmentManager(), "custom");
    }

    public final void scheduleRefreshSizeList() {
        // Deferred by 50 ms on the RecyclerView's handler, after which refreshSizeList adds its
        // own 500 ms delay.
        getBinding().recyclerView.postDelayed(() -> refreshSizeList(), 50);
    }

    public final void initRecyclerView() {
        getBinding().recyclerView.setItemViewCacheSize(20);
        getBinding().recyclerView.setDrawingCacheEnabled(true);
        getBinding().recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        LinearDividerItemDecoration decoration = new LinearDividerItemDecoration(this, 1);
        decoration.setDivider(ColorUtils.string2Int("#cecece"), 1);
        getBinding().recyclerView.addItemDecoration(decoration);

        getBinding().recyclerView.setAdapter(new EditMaterialSizeAdapter() {
            @Override
            public void onDeleteClick(String size) {
                showConfirmDialog(1, size);
            }
        });

        // Binds the shared list right away; it is rebound once a command-33 reply arrives.
        getBinding().setSizeList(MApp.stringList);
    }

    public final void initClickListeners() {
        getBinding().btnAdd.setOnClickListener(v -> onClearClick(v));
        getBinding().btnClear.setOnClickListener(v -> onResetClick(v));
    }

    /**
     * Only types 0 and 1 are handled; anything else returns without sending or refreshing. For
     * those types each coordinate must be 0 to 999. The re-query is still scheduled when
     * out-of-range values keep the command from being sent, e.g. setSize(1, 1200, 300).
     */
    public final void setSize(int type, int x, int y) {
        if (type == 0 || 1 == type) {
            if (x < 1000 && x >= 0 && y >= 0 && y < 1000) {
                sendCommand(CommandBuilder.rgbCommand(type, x, y));
            }
        }else {
            return;
        }
        //不在这里手动更新列表UI，而是重新查询后交给串口发送回来的数据来更新
        scheduleRefreshSizeList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_activity_edit_material_size;
    }

    /**
     * Only the add dialog is dismissed here, with state loss allowed, before super.onDestroy runs.
     */
    @Override
    public void onDestroy() {
        //取消弹窗
        if (addDialogRef != null && null != addDialogRef.get()) {
            addDialogRef.get().dismissAllowingStateLoss();
        }
        super.onDestroy();
    }

    /**
     * POSTING mode runs on whichever thread posted the event, so the binding update happens on
     * that thread too. Replies not starting with "RCMD=33" are only logged.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onSerialPortEvent(SerialPortDataEvent event){
        String data = event.getData();
        LogUtils.d("serialData:"+data);
        if (data.startsWith("RCMD=33")) {
            CommandParser.loadBoardList(data);
            getBinding().setSizeList(MApp.stringList);
        }
    }

}
