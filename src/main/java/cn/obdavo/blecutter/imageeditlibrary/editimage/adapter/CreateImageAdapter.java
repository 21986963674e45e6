package cn.obdavo.blecutter.imageeditlibrary.editimage.adapter;

import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.data.bean.event.MessageEvent;
import cn.obdavo.blecutter.databinding.ItemCreateImageBinding;
import cn.obdavo.blecutter.imageeditlibrary.editimage.model.CreateImageBean;

/**
 * AI 生成图片列表，选择模式（两列宫格）与预览模式（横向缩略图条）共用。
 * 点击选中一张（单选）并发出 ai_image_select 事件
 */
public class CreateImageAdapter extends BaseDataBindingAdapter<CreateImageBean, ItemCreateImageBinding> {
    /** 预览模式下缩略图的宽度（dp） */
    private static final int THUMB_WIDTH_DP = 80;
    private boolean selectMode = true;

    @Override
    public int getLayoutId() {
        return R.layout.item_create_image;
    }

    @Override
    public int getVariableId() {
        return 54;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public CreateImageBean getSelectedItem() {
        for (CreateImageBean item : getData()) {
            if (item.isSelect()) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void convert(BindingViewHolder<ItemCreateImageBinding> holder, CreateImageBean item) {
        super.convert(holder, item);
        byte[] bytes = Base64.decode(item.b64_image, Base64.DEFAULT);
        holder.getBinding().imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (params != null) {
            params.width = selectMode ? ViewGroup.LayoutParams.MATCH_PARENT
                    : Math.round(THUMB_WIDTH_DP * holder.itemView.getResources().getDisplayMetrics().density);
            holder.itemView.setLayoutParams(params);
        }
        holder.itemView.setOnClickListener(v -> {
            for (CreateImageBean other : getData()) {
                other.setSelect(other == item);
            }
            EventBus.getDefault().post(new MessageEvent<>("ai_image_select"));
        });
    }
}
