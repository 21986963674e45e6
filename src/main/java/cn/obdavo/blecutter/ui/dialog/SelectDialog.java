/*
 * Lists device models in a RecyclerView and reports the one the user taps to the rest of the app
 * through an EventBus event. The list comes from setDeviceInfoList and is handed to the layout
 * binding in initView, so it must be set before the dialog is shown. show and onDismiss hide and
 * restore the floating view. They also toggle the same "is_show_qr_code_dialog" store key and
 * write the same log text as the QR code dialog, so that flag is true while either dialog is open.
 */
package cn.obdavo.blecutter.ui.dialog;

import android.content.DialogInterface;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingDialogFragment;
import cn.obdavo.blecutter.data.bean.BasicDeviceInfo;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.databinding.LayoutDialogSelectBinding;
import cn.obdavo.blecutter.ui.adapter.ModelListAdapter;
import cn.obdavo.blecutter.util.LinearDividerItemDecoration;

import com.blankj.utilcode.util.LogUtils;

import app.util2.DebouncedClickListener;
import app.util2.DialogHelper;
import app.util2.KeyValueStore;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class SelectDialog extends BaseDataBindingDialogFragment<LayoutDialogSelectBinding> {
    /**
     * Models to list; null until setDeviceInfoList is called.
     */
    public List<BasicDeviceInfo> deviceInfoList;
    @Override
    public int getLayoutId() {
        return R.layout.layout_dialog_select;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        getBinding().rvModels.setLayoutManager(layoutManager);
        LinearDividerItemDecoration itemDecoration = new LinearDividerItemDecoration(getContext(), 1);
        itemDecoration.setDivider(getContext().getResources().getColor(R.color.opaque_white_1), 3);
        try {
            itemDecoration.setDivider(getResources().getColor(R.color.divider_horizontal), 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        getBinding().rvModels.addItemDecoration(itemDecoration);
        // The list reaches the adapter through the layout's data binding, not by being passed to
        // the adapter directly.
        getBinding().setModelList(deviceInfoList);
        getBinding().rvModels.setAdapter(new ModelListAdapter(){
            @Override
            public void onItemClick(BasicDeviceInfo deviceInfo) {
                super.onItemClick(deviceInfo);
                // The dialog is dismissed before the event is posted, so subscribers run with it
                // already closing; subscribers match on the "select_model" key and receive the
                // tapped model.
                SelectDialog.this.dismiss();
                EventBus.getDefault().post(new MessageEvent<>("select_model", deviceInfo));
            }
        });
        getBinding().btnClose.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();
            }
        });
    }


    @Override
    public void onStart() {
        super.onStart();
        // Same window sizing as the QR code dialog.
        DialogHelper.setWindowSize(getDialog(), 480, 480, 0.4f);
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        super.show(manager, tag);
        MApp.getInstance().hideFloatView();
        KeyValueStore.getInstance().putBoolean("is_show_qr_code_dialog", Boolean.TRUE);
        LogUtils.d("---------- 展示二维码对话框！----------");
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Unlike the QR code dialog, this shows and snaps the floating view without checking
        // whether floating is enabled.
        MApp.getInstance().showFloatView();
        MApp.getInstance().snapFloat();
        KeyValueStore.getInstance().putBoolean("is_show_qr_code_dialog", Boolean.FALSE);
        LogUtils.d("---------- 关闭二维码对话框！----------");
    }

    public void setDeviceInfoList(List<BasicDeviceInfo> deviceInfoList) {
        this.deviceInfoList = deviceInfoList;
    }
}
