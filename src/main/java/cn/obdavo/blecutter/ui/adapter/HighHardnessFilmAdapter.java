package cn.obdavo.blecutter.ui.adapter;

import android.view.ViewGroup;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.data.bean.HighHardnessFilmBean;
import cn.obdavo.blecutter.databinding.ItemHighHardnessFilmBinding;

/**
 * 高硬度膜列表，点击的膜和位置交给 onItemClick。haveFooter 为 true 时最后一项下方留出空白，
 * 使它不被对话框底部按钮遮住
 */
public class HighHardnessFilmAdapter extends BaseDataBindingAdapter<HighHardnessFilmBean, ItemHighHardnessFilmBinding> {
    private static final int FOOTER_HEIGHT_DP = 60;
    public boolean haveFooter = true;

    @Override
    public int getLayoutId() {
        return R.layout.item_high_hardness_film;
    }

    @Override
    public int getVariableId() {
        return 87;
    }

    @Override
    public void convert(BindingViewHolder<ItemHighHardnessFilmBinding> holder, HighHardnessFilmBean item) {
        holder.getBinding().setTheme(MApp.appTheme);
        super.convert(holder, item);
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            boolean last = holder.getBindingAdapterPosition() == getItemCount() - 1;
            ((ViewGroup.MarginLayoutParams) params).bottomMargin = haveFooter && last
                    ? Math.round(FOOTER_HEIGHT_DP * holder.itemView.getResources().getDisplayMetrics().density) : 0;
            holder.itemView.setLayoutParams(params);
        }
        holder.getBinding().getRoot().setOnClickListener(
                v -> onItemClick(item, holder.getBindingAdapterPosition()));
    }

    public void onItemClick(HighHardnessFilmBean data, int position) {
    }
}
