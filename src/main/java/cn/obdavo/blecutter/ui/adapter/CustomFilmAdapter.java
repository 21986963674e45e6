package cn.obdavo.blecutter.ui.adapter;

import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.databinding.ItemClassifyFilmBinding;

/**
 * 自定义膜片宫格（与膜片页同一行布局与绑定），点击的膜片交给 onItemClick
 */
public class CustomFilmAdapter extends ClassifyFilmAdapter {

    @Override
    public void convert(BindingViewHolder<ItemClassifyFilmBinding> holder, PartListBean item) {
        super.convert(holder, item);
        holder.getBinding().getRoot().setOnClickListener(v -> onItemClick(item));
    }

    public void onItemClick(PartListBean bean) {
    }
}
