package cn.obdavo.blecutter.ui.adapter;

import com.evbelor.cp4lib.CP4Printer;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.databinding.ItemHprtBinding;

/**
 * 局域网中搜索到的 HPRT 打印机列表，点击的打印机交给 onPrinterClick
 */
public class HprtSearchAdapter extends BaseDataBindingAdapter<CP4Printer, ItemHprtBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.item_hprt;
    }

    @Override
    public int getVariableId() {
        return 50;
    }

    @Override
    public void convert(BindingViewHolder<ItemHprtBinding> holder, CP4Printer item) {
        super.convert(holder, item);
        holder.getBinding().getRoot().setOnClickListener(v -> onPrinterClick(item));
    }

    public void onPrinterClick(CP4Printer printer) {
    }
}
