package cn.obdavo.blecutter.ui.adapter;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.databinding.ItemBannerHistoryFilmBinding;
import cn.obdavo.blecutter.ui.activity.FilmCutActivity;

import app.util2.LanguageUtils;

import binding.BindingAdapters;

/**
 * 首页切割历史（横向），点击直接进入该膜片的切割页
 */
public class CutHistoryAdapter extends BaseDataBindingAdapter<PartListBean, ItemBannerHistoryFilmBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.item_banner_history_film;
    }

    @Override
    public int getVariableId() {
        return 102;
    }

    @Override
    public void convert(BindingViewHolder<ItemBannerHistoryFilmBinding> holder, PartListBean item) {
        super.convert(holder, item);
        holder.getBinding().tvName.setText(LanguageUtils.getPartName(LanguageUtils.getSavedLanguage(), item));
        BindingAdapters.setImage(holder.getBinding().ivFilm, item.getDetailIcon());
        holder.getBinding().getRoot().setOnClickListener(v -> FilmCutActivity.start(v.getContext(),
                item.getPartno(), item.getPltCode(), item.getPltVersion()));
    }
}
