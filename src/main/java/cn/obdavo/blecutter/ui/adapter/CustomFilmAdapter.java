package cn.obdavo.blecutter.ui.adapter;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.databinding.ItemClassifyFilmBinding;

import app.util2.LanguageUtils;

import binding.BindingAdapters;

/**
 * 自定义膜片宫格（与膜片页同一行布局），点击的膜片交给 onItemClick
 */
public class CustomFilmAdapter extends BaseDataBindingAdapter<PartListBean, ItemClassifyFilmBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.item_classify_film;
    }

    @Override
    public int getVariableId() {
        return 102;
    }

    @Override
    public void convert(BindingViewHolder<ItemClassifyFilmBinding> holder, PartListBean item) {
        holder.getBinding().setTheme(MApp.appTheme);
        holder.getBinding().setTitle(LanguageUtils.getPartName(LanguageUtils.getSavedLanguage(), item));
        super.convert(holder, item);
        BindingAdapters.setImage(holder.getBinding().ivFilm, item.getDetailIcon());
        holder.getBinding().getRoot().setOnClickListener(v -> onItemClick(item));
    }

    public void onItemClick(PartListBean bean) {
    }
}
