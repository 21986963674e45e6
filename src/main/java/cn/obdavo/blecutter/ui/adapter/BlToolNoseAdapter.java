package cn.obdavo.blecutter.ui.adapter;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.databinding.ItemBlToolNoseBinding;

/**
 * 刀头编号列表（1..n），点击选中一项；getSelectedPosition 为选中项的位置，未选时为 -1
 */
public class BlToolNoseAdapter extends BaseDataBindingAdapter<Integer, ItemBlToolNoseBinding> {
    private int selectedPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.item_bl_tool_nose;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void convert(BindingViewHolder<ItemBlToolNoseBinding> holder, Integer item) {
        super.convert(holder, item);
        holder.getBinding().tvNose.setText(String.valueOf(item));
        holder.getBinding().tvNose.setSelected(holder.getBindingAdapterPosition() == selectedPosition);
        holder.getBinding().getRoot().setOnClickListener(v -> {
            selectedPosition = holder.getBindingAdapterPosition();
            notifyDataSetChanged();
        });
    }
}
