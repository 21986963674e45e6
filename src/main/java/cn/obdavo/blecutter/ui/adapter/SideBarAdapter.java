package cn.obdavo.blecutter.ui.adapter;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.data.bean.SideBarBean;
import cn.obdavo.blecutter.databinding.ItemSideBarBinding;

/**
 * 首字母索引栏：点击的字母设为选中，其余取消，页面在 onItemClick 中按字母筛选
 */
public class SideBarAdapter extends BaseDataBindingAdapter<SideBarBean, ItemSideBarBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.item_side_bar;
    }

    @Override
    public int getVariableId() {
        return 86;
    }

    @Override
    public void convert(BindingViewHolder<ItemSideBarBinding> holder, SideBarBean item) {
        holder.getBinding().setTheme(MApp.appTheme);
        super.convert(holder, item);
        holder.getBinding().getRoot().setOnClickListener(v -> onItemClick(item));
    }

    public void onItemClick(SideBarBean bean) {
        for (SideBarBean other : getData()) {
            other.setSelect(other == bean);
        }
    }
}
