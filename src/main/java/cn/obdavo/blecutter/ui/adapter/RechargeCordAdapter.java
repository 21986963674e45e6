package cn.obdavo.blecutter.ui.adapter;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.data.bean.RechargesRecordBean;
import cn.obdavo.blecutter.databinding.ItemRechargeCordBinding;

/**
 * 充值记录列表：每行充值码、次数、使用时间（主题的三列颜色）
 */
public class RechargeCordAdapter extends BaseDataBindingAdapter<RechargesRecordBean, ItemRechargeCordBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.item_recharge_cord;
    }

    @Override
    public int getVariableId() {
        return 49;
    }

    @Override
    public void convert(BindingViewHolder<ItemRechargeCordBinding> holder, RechargesRecordBean item) {
        holder.getBinding().setTheme(MApp.appTheme);
        super.convert(holder, item);
    }
}
