package cn.obdavo.blecutter.ui.adapter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import app.util2.LanguageUtils;
import cn.obdavo.blecutter.data.bean.NoticesBean;

/**
 * 首页公告轮播：每页一行公告标题（按所选语言），点击由轮播的 OnBannerListener 处理
 */
public class NoticesBannerAdapter extends BannerAdapter<NoticesBean, NoticesBannerAdapter.NoticeHolder> {

    public NoticesBannerAdapter(List<NoticesBean> notices) {
        super(notices);
    }

    @Override
    public NoticeHolder onCreateHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setSingleLine(true);
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return new NoticeHolder(text);
    }

    @Override
    public void onBindView(NoticeHolder holder, NoticesBean data, int position, int size) {
        boolean chinese = LanguageUtils.CHINESE.equals(LanguageUtils.getSavedLanguage());
        ((TextView) holder.itemView).setText(chinese ? data.getNameCn() : data.getNameEn());
    }

    public static class NoticeHolder extends RecyclerView.ViewHolder {
        public NoticeHolder(TextView view) {
            super(view);
        }
    }
}
