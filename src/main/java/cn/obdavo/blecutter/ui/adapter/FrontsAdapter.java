package cn.obdavo.blecutter.ui.adapter;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.data.bean.FrontsBean;
import cn.obdavo.blecutter.databinding.ItemFrontBinding;

/**
 * 字体列表，点击的字体交给 onItemSelected（由对话框标记选中）
 */
public class FrontsAdapter extends BaseDataBindingAdapter<FrontsBean, ItemFrontBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.item_front;
    }

    @Override
    public int getVariableId() {
        return 102;
    }

    @Override
    public void convert(BindingViewHolder<ItemFrontBinding> holder, FrontsBean item) {
        holder.getBinding().setTheme(MApp.appTheme);
        super.convert(holder, item);
        holder.getBinding().getRoot().setOnClickListener(v -> onItemSelected(item));
    }

    public void onItemSelected(FrontsBean data) {
    }
}
