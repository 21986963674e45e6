package cn.obdavo.blecutter.ui.adapter;

import android.app.Activity;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.databinding.ItemClassifyBrandBinding;
import cn.obdavo.blecutter.ui.activity.ClassifyBrandActivity;

import app.util2.LanguageUtils;

import binding.BindingAdapters;

/**
 * 品牌页的二级分类宫格，点击交给 ClassifyBrandActivity.onItemClick（位置从 1 开始）
 */
public class ClassifyBrandAdapter extends BaseDataBindingAdapter<TypeItemBean, ItemClassifyBrandBinding> {
    private final Activity activity;

    public ClassifyBrandAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_classify_brand;
    }

    @Override
    public int getVariableId() {
        return 102;
    }

    @Override
    public void convert(BindingViewHolder<ItemClassifyBrandBinding> holder, TypeItemBean item) {
        holder.getBinding().setTheme(MApp.appTheme);
        super.convert(holder, item);
        holder.getBinding().tvTitle.setText(LanguageUtils.getLocalizedTypeName(LanguageUtils.getSavedLanguage(), item));
        BindingAdapters.setImage(holder.getBinding().ivBrandLogo, item.getIconCn());
        holder.getBinding().getRoot().setOnClickListener(v -> ((ClassifyBrandActivity) activity)
                .onItemClick(holder.getBindingAdapterPosition() + 1));
    }
}
