package cn.obdavo.blecutter.ui.adapter;

import android.net.nsd.NsdServiceInfo;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.databinding.ItemJPrintBinding;

/**
 * 局域网中搜索到的 J 打印机（mDNS 服务）列表，点击的服务交给 onServiceClick
 */
public class JPrintSearchAdapter extends BaseDataBindingAdapter<NsdServiceInfo, ItemJPrintBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.item_j_print;
    }

    @Override
    public int getVariableId() {
        return 103;
    }

    @Override
    public void convert(BindingViewHolder<ItemJPrintBinding> holder, NsdServiceInfo item) {
        super.convert(holder, item);
        holder.getBinding().getRoot().setOnClickListener(v -> onServiceClick(item));
    }

    public void onServiceClick(NsdServiceInfo info) {
    }
}
