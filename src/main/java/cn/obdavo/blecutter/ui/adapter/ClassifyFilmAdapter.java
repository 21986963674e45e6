package cn.obdavo.blecutter.ui.adapter;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.databinding.ItemClassifyFilmBinding;
import cn.obdavo.blecutter.ui.activity.ClassifyFilmActivity;

import app.util2.LanguageUtils;

import binding.BindingAdapters;

/**
 * 膜片页的膜片宫格，点击交给所在的 ClassifyFilmActivity.onItemClick（位置从 1 开始）
 */
public class ClassifyFilmAdapter extends BaseDataBindingAdapter<PartListBean, ItemClassifyFilmBinding> {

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
        holder.getBinding().getRoot().setOnClickListener(v -> ((ClassifyFilmActivity) v.getContext())
                .onItemClick(holder.getBindingAdapterPosition() + 1));
    }
}
