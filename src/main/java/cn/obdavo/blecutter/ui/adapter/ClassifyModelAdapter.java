package cn.obdavo.blecutter.ui.adapter;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;
import cn.obdavo.blecutter.databinding.ItemClassifyModelBinding;
import cn.obdavo.blecutter.ui.activity.ClassifyModelActivity;

import app.util2.LanguageUtils;

import binding.BindingAdapters;

/**
 * 型号页的三级分类列表，点击交给所在的 ClassifyModelActivity.openItem（位置从 1 开始）
 */
public class ClassifyModelAdapter extends BaseDataBindingAdapter<TypeItemBean, ItemClassifyModelBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.item_classify_model;
    }

    @Override
    public int getVariableId() {
        return 102;
    }

    @Override
    public void convert(BindingViewHolder<ItemClassifyModelBinding> holder, TypeItemBean item) {
        holder.getBinding().setTheme(MApp.appTheme);
        super.convert(holder, item);
        holder.getBinding().nameText.setText(LanguageUtils.getLocalizedTypeName(LanguageUtils.getSavedLanguage(), item));
        BindingAdapters.setImage(holder.getBinding().imageView, item.getIconCn());
        holder.getBinding().getRoot().setOnClickListener(v -> ((ClassifyModelActivity) v.getContext())
                .openItem(holder.getBindingAdapterPosition() + 1));
    }
}
