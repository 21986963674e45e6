package cn.obdavo.blecutter.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.data.bean.ProfileCustomBean;

/**
 * 轮廓列表：每项显示轮廓图和序号，选中项高亮；showDelete 为 true 时显示删除按钮
 * （点击由页面的 addChildClickViewIds(profile_delete) 处理）
 */
public class ProfileCustomAdapter extends BaseQuickAdapter<ProfileCustomBean, BaseViewHolder> {
    private final boolean showDelete;

    public ProfileCustomAdapter(int layoutResId, List<ProfileCustomBean> data, boolean showDelete) {
        super(layoutResId, data);
        this.showDelete = showDelete;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ProfileCustomBean item) {
        ImageView image = holder.getViewOrNull(R.id.profile_image);
        if (image != null) {
            image.setImageBitmap(item.getBitmap());
        }
        TextView index = holder.getViewOrNull(R.id.profile_index);
        if (index != null) {
            index.setText(String.valueOf(item.getIndex()));
        }
        View delete = holder.getViewOrNull(R.id.profile_delete);
        if (delete != null) {
            delete.setVisibility(showDelete ? View.VISIBLE : View.GONE);
        }
        holder.itemView.setSelected(item.getbSel());
    }
}
