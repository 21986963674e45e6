package cn.obdavo.blecutter.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;
import java.util.Locale;

import app.util2.LanguageUtils;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.data.bean.PieDataBean;

/**
 * 统计列表：每行名称（按所选语言）、数量，布局有 tv_percent 时再显示占全部的百分比
 */
public class PieDataAdapter extends BaseQuickAdapter<PieDataBean, BaseViewHolder> {

    public PieDataAdapter(int layoutResId, List<PieDataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PieDataBean item) {
        boolean chinese = LanguageUtils.CHINESE.equals(LanguageUtils.getSavedLanguage());
        holder.setText(R.id.tv_name, chinese ? item.getNameCn() : item.getNameEn());
        holder.setText(R.id.tv_count, item.getSumcnt());
        TextView percent = holder.getViewOrNull(R.id.tv_percent);
        if (percent != null) {
            float total = 0;
            for (PieDataBean bean : getData()) {
                total += count(bean.getSumcnt());
            }
            float share = total > 0 ? count(item.getSumcnt()) * 100f / total : 0f;
            percent.setText(String.format(Locale.ROOT, "%.1f%%", share));
        }
    }

    static float count(String sumcnt) {
        try {
            return Float.parseFloat(sumcnt);
        } catch (RuntimeException e) {
            return 0f;
        }
    }
}
