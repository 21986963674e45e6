package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.UserForSonData;

/**
 * View handles for one clerk login of the heat-transfer account: its name and the edit and
 * delete actions.
 */
public abstract class ListItemUserSonBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView editButton;
    @NonNull
    public final TextView deleteButton;

    @Bindable
    public UserForSonData mUserForSon;

    public ListItemUserSonBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout,
            TextView nameText, TextView editButton, TextView deleteButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.editButton = editButton;
        this.deleteButton = deleteButton;
    }

    public abstract void setUserForSon(@Nullable UserForSonData userForSon);
}
