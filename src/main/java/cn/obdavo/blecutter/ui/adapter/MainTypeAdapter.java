package cn.obdavo.blecutter.ui.adapter;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.databinding.ItemMainTypeBinding;
import cn.obdavo.blecutter.ui.activity.MainActivity;

import app.util2.LanguageUtils;

import binding.BindingAdapters;

/**
 * 首页一级分类列表，点击打开该分类的品牌页（位置从 1 开始）
 */
public class MainTypeAdapter extends BaseDataBindingAdapter<TypeItemBean, ItemMainTypeBinding> {
    private final MainActivity activity;

    public MainTypeAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_main_type;
    }

    @Override
    public int getVariableId() {
        return 102;
    }

    @Override
    public void convert(BindingViewHolder<ItemMainTypeBinding> holder, TypeItemBean item) {
        holder.getBinding().setTheme(MApp.appTheme);
        super.convert(holder, item);
        holder.getBinding().tvName.setText(LanguageUtils.getLocalizedTypeName(LanguageUtils.getSavedLanguage(), item));
        BindingAdapters.setImage(holder.getBinding().ivIcon, item.getIconCn());
        holder.getBinding().getRoot().setOnClickListener(
                v -> activity.openClassifyBrand(holder.getBindingAdapterPosition() + 1));
    }
}
