package cn.obdavo.blecutter.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Locale;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.data.bean.HeatClerkDataBean;
import cn.obdavo.blecutter.ui.activity.setting.ClerkModelStatisticsActivity;

/**
 * 店员统计列表：排名、姓名、单数，以及所选天数（setDays）内的日均单数；点一行打开该店员的分款统计
 */
public class HeatClerkAdapter extends BaseQuickAdapter<HeatClerkDataBean.DataBean, BaseViewHolder> {
    private int days = 7;

    public HeatClerkAdapter(int layoutResId, List<HeatClerkDataBean.DataBean> data) {
        super(layoutResId, data);
    }

    public void setDays(String days) {
        this.days = (int) PieDataAdapter.count(days);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HeatClerkDataBean.DataBean item) {
        holder.setText(R.id.tv_ranking, String.valueOf(getItemPosition(item) + 1));
        holder.setText(R.id.tv_name, item.getName());
        holder.setText(R.id.tv_count, item.getSumcnt());
        float perDay = days > 0 ? PieDataAdapter.count(item.getSumcnt()) / days : 0f;
        holder.setText(R.id.tv_achievement, String.format(Locale.ROOT, "%.1f", perDay));
        holder.itemView.setOnClickListener(v -> ClerkModelStatisticsActivity.start(v.getContext(), item.getName(),
                item.getShopUserId(), item.getSumcnt(), String.valueOf(days)));
    }
}
