package cn.obdavo.blecutter.ui.adapter;

import app.util2.LanguageUtils;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.data.bean.BasicDeviceInfo;
import cn.obdavo.blecutter.databinding.ItemMainTypeBinding;

/**
 * 选择机型对话框的列表：每行显示品牌和型号（按所选语言），点击的机型交给 onItemClick
 */
public class ModelListAdapter extends BaseDataBindingAdapter<BasicDeviceInfo, ItemMainTypeBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.item_model;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void convert(BindingViewHolder<ItemMainTypeBinding> holder, BasicDeviceInfo item) {
        super.convert(holder, item);
        boolean chinese = LanguageUtils.CHINESE.equals(LanguageUtils.getSavedLanguage());
        holder.getBinding().tvName.setText(chinese
                ? item.getBrandNameCn() + " " + item.getModelNameCn()
                : item.getBrandNameEn() + " " + item.getModelNameEn());
        holder.getBinding().getRoot().setOnClickListener(v -> onItemClick(item));
    }

    public void onItemClick(BasicDeviceInfo deviceInfo) {
    }
}
