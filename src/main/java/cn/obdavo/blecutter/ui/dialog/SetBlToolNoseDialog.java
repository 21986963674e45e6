/*
 * Lets the user choose a tool nose position from a numbered grid and sends it to the device. Start
 * sends a rotate-status query and swaps the preparation panel for the selection grid. Confirm
 * sends the chosen number, and Cancel closes the dialog. The grid holds the numbers 1 to
 * toolCount, 25 by default. A ToolNoseDismissListener, if set, is told when the dialog closes.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.databinding.LayoutDialogSetBlToolNoseBinding;
import cn.obdavo.blecutter.ui.adapter.BlToolNoseAdapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;

import bluetooth.CommandBuilder;

import java.util.ArrayList;
import java.util.List;

public class SetBlToolNoseDialog extends BaseDataBindingDialogFragment<LayoutDialogSetBlToolNoseBinding> {
    /**
     * Number of grid cells; setToolCount accepts only positive values.
     */
    public int toolCount = 25;
    /**
     * Created along with the dialog, so setToolCount can update its data before the view exists.
     */
    public BlToolNoseAdapter noseAdapter = new BlToolNoseAdapter();
    public ToolNoseDismissListener dismissListener;

    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_set_bl_tool_nose;
    }

    @Override
    public void initView() {
        getDialog().setCanceledOnTouchOutside(false);
        getBinding().setAppTheme(MApp.appTheme);
        setupGrid();
        getBinding().btnStart.setOnClickListener(this::onStartClick);
        getBinding().btnConfirm.setOnClickListener(this::onConfirmClick);
        getBinding().btnCancel.setOnClickListener(this::onCancelClick);
    }

    public final void setupGrid() {
        GridLayoutManager gridLayoutManager;
        if (ScreenUtils.isPortrait()) {
            // Five columns in portrait and ten in landscape, so 25 tools fill five rows or three
            // rows.
            gridLayoutManager = new GridLayoutManager(getContext(), 5);
        } else {
            gridLayoutManager = new GridLayoutManager(getContext(), 10);
        }
        getBinding().rvToolNose.setLayoutManager(gridLayoutManager);
        getBinding().rvToolNose.setAdapter(noseAdapter);
        noseAdapter.setData(buildNumberList(toolCount));
    }

    /**
     * Returns 1 to count in order; for example, 3 gives [1, 2, 3], and a count of 0 gives an empty
     * list.
     */
    public final List<Integer> buildNumberList(int count) {
        List<Integer> list = new ArrayList<>(count);
        for (int i = 0; i < count; i ++){
            list.add(i + 1);
        }
        return list;
    }

    private void onStartClick(View v) {
        sendCommandWithTimeout(CommandBuilder.queryRotateStatus(), 1000, 15);
        getBinding().layoutPrepare.setVisibility(View.GONE);
        getBinding().layoutSelect.setVisibility(View.VISIBLE);
    }

    private void onConfirmClick(View v) {
        // The adapter position is 0-based and a negative value means nothing is selected; position
        // 4 sends tool number 5.
        if (noseAdapter.getSelectedPosition() >= 0) {
            writeCommand(CommandBuilder.buildCommand102(noseAdapter.getSelectedPosition() + 1));
            ToastUtils.showLong(getString(R.string.success));
        }else{
            ToastUtils.showLong(getString(R.string.please_select_one));
        }
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    public void applyToolNose(){
        // A print count of 0 stops with a toast and sends nothing.
        if (MApp.printCount == 0){
            ToastUtils.showLong(getString(R.string.please_set_tool));
            return;
        }
        sendCommand(CommandBuilder.buildCommand102_0());
    }

    public void setToolCount(int count) {
        // Zero or negative counts are ignored, which leaves the current grid unchanged.
        if (count > 0){
            this.toolCount = count;
            noseAdapter.setData(buildNumberList(toolCount));
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (null != dismissListener) {
            dismissListener.onDismiss();
        }
    }

    public interface ToolNoseDismissListener {
        void onDismiss();
    }
}
