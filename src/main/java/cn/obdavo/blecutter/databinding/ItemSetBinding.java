package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.SetBean;

/**
 * View handles for one entry of the settings list: icon, name and the mark beside it.
 */
public abstract class ItemSetBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemLayout;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView newText;

    @Bindable
    public SetBean mSetData;
    @Bindable
    public AppThemeBean mTheme;

    public ItemSetBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemLayout,
            ImageView iconImage, TextView nameText, TextView newText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemLayout = itemLayout;
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.newText = newText;
    }

    public abstract void setSetData(@Nullable SetBean setData);

    public abstract void setTheme(@Nullable AppThemeBean theme);
}
