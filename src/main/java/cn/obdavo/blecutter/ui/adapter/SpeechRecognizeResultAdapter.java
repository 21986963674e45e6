package cn.obdavo.blecutter.ui.adapter;

import androidx.annotation.NonNull;

import app.speech.SpeechOverlay;
import app.util2.LanguageUtils;
import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.data.bean.TypeThreeBean;
import cn.obdavo.blecutter.databinding.ItemRecognizeResultBinding;
import cn.obdavo.blecutter.ui.activity.ClassifyFilmActivity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * 语音识别的候选型号列表：每行带序号的 "品牌 系列 型号"（按所选语言），点击打开该型号的膜列表并隐藏候选框
 */
public class SpeechRecognizeResultAdapter extends BaseDataBindingAdapter<TypeThreeBean, ItemRecognizeResultBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.item_recognize_result;
    }

    @Override
    public int getVariableId() {
        return 182;
    }

    @Override
    public void onBindViewHolder(@NonNull BindingViewHolder<ItemRecognizeResultBinding> holder, int position) {
        TypeThreeBean item = getData().get(position);
        boolean chinese = LanguageUtils.CHINESE.equals(LanguageUtils.getSavedLanguage());
        String name = chinese
                ? item.categoryOneNameCn + " " + item.categoryTwoNameCn + " " + item.nameCn
                : item.categoryOneNameEn + " " + item.categoryTwoNameEn + " " + item.nameEn;
        holder.getBinding().setTitle((position + 1) + ". " + name);
        holder.getBinding().executePendingBindings();
        holder.getBinding().getRoot().setOnClickListener(v -> {
            SpeechOverlay.getInstance().hideResult();
            ClassifyFilmActivity.start(ActivityUtils.getTopActivity(), chinese ? item.nameCn : item.nameEn, String.valueOf(item.id));
        });
    }
}
