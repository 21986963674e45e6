package cn.obdavo.blecutter.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.data.bean.LineDataBean;

/**
 * 按时间统计的列表：每行日期和数量
 */
public class LineDataAdapter extends BaseQuickAdapter<LineDataBean, BaseViewHolder> {

    public LineDataAdapter(int layoutResId, List<LineDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LineDataBean item) {
        holder.setText(R.id.tv_time, item.getSaledate());
        holder.setText(R.id.tv_count, item.getSumcnt());
    }
}
