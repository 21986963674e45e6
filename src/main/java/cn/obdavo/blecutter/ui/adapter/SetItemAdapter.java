package cn.obdavo.blecutter.ui.adapter;

import android.content.Context;
import android.content.Intent;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.data.bean.SetBean;
import cn.obdavo.blecutter.databinding.ItemSetBinding;
import cn.obdavo.blecutter.ui.activity.setting.DataUpdateActivity;
import cn.obdavo.blecutter.ui.activity.setting.FactoryTestActivity;
import cn.obdavo.blecutter.ui.activity.setting.FeedbackActivity;
import cn.obdavo.blecutter.ui.activity.setting.JPrintConfigActivity;
import cn.obdavo.blecutter.ui.activity.setting.MachineConfigActivity;
import cn.obdavo.blecutter.ui.activity.setting.PrintStatisticsActivity;
import cn.obdavo.blecutter.ui.activity.setting.RechargeActivity;
import cn.obdavo.blecutter.ui.activity.setting.RestartShutdownActivity;
import cn.obdavo.blecutter.ui.activity.setting.SelectHighHardnessActivity;
import cn.obdavo.blecutter.ui.activity.setting.SpeechRechargeActivity;
import cn.obdavo.blecutter.ui.activity.setting.StatisticsActivity;
import cn.obdavo.blecutter.ui.activity.setting.SystemInfoActivity;
import cn.obdavo.blecutter.ui.activity.setting.UserInfoActivity;

/**
 * 设置列表：点击语言条目交给 onLanguageClick，打印队列（按图片码打印）交给 onImgCodeClick，
 * 其余交给 onItemAction；handleItemAction 打开所点条目的页面
 */
public class SetItemAdapter extends BaseDataBindingAdapter<SetBean, ItemSetBinding> {
    // 最近点击的条目和它所在的页面
    public SetBean clickedItem;
    public Context context;

    @Override
    public int getLayoutId() {
        return R.layout.item_set;
    }

    @Override
    public int getVariableId() {
        return 145;
    }

    @Override
    public void convert(BindingViewHolder<ItemSetBinding> holder, SetBean item) {
        holder.getBinding().setTheme(MApp.appTheme);
        super.convert(holder, item);
        holder.getBinding().getRoot().setOnClickListener(v -> onRowClick(v.getContext(), item));
    }

    public void onRowClick(Context context, SetBean item) {
        this.context = context;
        clickedItem = item;
        if (item.getType() == 4) {
            onLanguageClick();
        } else if (item.getType() == 12) {
            onImgCodeClick();
        } else {
            onItemAction();
        }
    }

    public void onItemAction() {
    }

    public void onImgCodeClick() {
    }

    public void onLanguageClick() {
    }

    /**
     * 打开最近点击条目的页面（条目类型见 SettingActivity 的列表）
     */
    public void handleItemAction() {
        if (clickedItem == null || context == null) {
            return;
        }
        switch (clickedItem.getType()) {
            case 0:
                RechargeActivity.start(context);
                break;
            case 1:
                MachineConfigActivity.start(context);
                break;
            case 2:
                JPrintConfigActivity.start(context);
                break;
            case 3:
                context.startActivity(new Intent(context, SystemInfoActivity.class));
                break;
            case 5:
                RestartShutdownActivity.start(context);
                break;
            case 6:
                FactoryTestActivity.start(context);
                break;
            case 7:
                context.startActivity(new Intent(context, StatisticsActivity.class));
                break;
            case 8:
                FeedbackActivity.start(context, clickedItem.getName());
                break;
            case 9:
                UserInfoActivity.start(context);
                break;
            case 10:
                DataUpdateActivity.start(context);
                break;
            case 11:
                context.startActivity(new Intent(context, SpeechRechargeActivity.class));
                break;
            case 13:
                PrintStatisticsActivity.start(context);
                break;
            case 15:
                SelectHighHardnessActivity.start(context);
                break;
        }
    }
}
