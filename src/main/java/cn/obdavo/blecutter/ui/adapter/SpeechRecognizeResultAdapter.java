package cn.obdavo.blecutter.ui.adapter;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.util2.LanguageUtils;
import cn.obdavo.blecutter.data.bean.TypeThreeBean;

/**
 * 语音识别的候选型号列表：每行带序号的 "品牌 系列 型号"（按所选语言）
 */
public class SpeechRecognizeResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<TypeThreeBean> data = new ArrayList<>();

    public void setData(List<TypeThreeBean> items) {
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = Math.round(8 * parent.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TypeThreeBean item = data.get(position);
        boolean chinese = LanguageUtils.CHINESE.equals(LanguageUtils.getSavedLanguage());
        String name = chinese
                ? item.categoryOneNameCn + " " + item.categoryTwoNameCn + " " + item.nameCn
                : item.categoryOneNameEn + " " + item.categoryTwoNameEn + " " + item.nameEn;
        ((TextView) holder.itemView).setText((position + 1) + ". " + name);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
