package cn.obdavo.blecutter.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base binding of layout_activity_edit_login_information: the sub-account list and its add button.
 */
public abstract class LayoutActivityEditLoginInformationBinding extends ViewIdBinding {

    public abstract void setUserList(@Nullable java.util.List<cn.obdavo.blecutter.data.bean.UserForSonData> userList);
    @Bindable
    public java.util.List<cn.obdavo.blecutter.data.bean.UserForSonData> mUserList;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.Button btnAdd;

    public LayoutActivityEditLoginInformationBinding(java.lang.Object _bindingComponent, android.view.View _root
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.Button btnAdd) {
        super(_bindingComponent, _root, 1, 0x0L);
        this.recyclerView = recyclerView;
        this.btnAdd = btnAdd;
    }
}
