package cn.obdavo.blecutter.ui.adapter;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.base.BaseDataBindingAdapter;
import cn.obdavo.blecutter.base.BindingViewHolder;
import cn.obdavo.blecutter.data.bean.UserForSonData;
import cn.obdavo.blecutter.databinding.ListItemUserSonBinding;

/**
 * 热转印账号的子用户列表，每行的【编辑】【删除】交给 onEditClick / onDeleteClick
 */
public class UserSonListAdapter extends BaseDataBindingAdapter<UserForSonData, ListItemUserSonBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.list_item_user_son;
    }

    @Override
    public int getVariableId() {
        return 188;
    }

    @Override
    public void convert(BindingViewHolder<ListItemUserSonBinding> holder, UserForSonData item) {
        super.convert(holder, item);
        holder.getBinding().editButton.setOnClickListener(v -> onEditClick(item));
        holder.getBinding().deleteButton.setOnClickListener(v -> onDeleteClick(item));
    }

    public void onEditClick(UserForSonData userForSonData) {
    }

    public void onDeleteClick(UserForSonData userForSonData) {
    }
}
