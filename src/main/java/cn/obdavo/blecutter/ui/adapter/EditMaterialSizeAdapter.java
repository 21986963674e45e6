package cn.obdavo.blecutter.ui.adapter;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.databinding.ItemEditMaterialSizeBinding;

/**
 * 材料尺寸列表（如 "210*297"），行内的删除文字（subtitleText）交给 onDeleteClick
 */
public class EditMaterialSizeAdapter extends BaseDataBindingAdapter<String, ItemEditMaterialSizeBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.item_edit_material_size;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void convert(BindingViewHolder<ItemEditMaterialSizeBinding> holder, String item) {
        holder.getBinding().setTheme(MApp.appTheme);
        super.convert(holder, item);
        holder.getBinding().titleText.setText(item);
        holder.getBinding().subtitleText.setOnClickListener(v -> onDeleteClick(item));
    }

    public void onDeleteClick(String size) {
    }
}
