/*
 * Abstract holder for a classify-model item, exposing its image and two text views plus the
 * bindable typeItem and theme values; a concrete subclass fills the fields and implements
 * setTheme.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;

public abstract class ItemClassifyModelBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView countText;
    @Bindable
    public TypeItemBean typeItem;
    @Bindable
    public AppThemeBean theme;

    /**
     * _localFieldCount goes straight to the base class and sets how many observable slots the
     * subclass may register.
     */
    public ItemClassifyModelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , TextView nameText
        , TextView countText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.nameText = nameText;
        this.countText = countText;
    }
    public abstract void setTheme(@Nullable AppThemeBean theme);
}
