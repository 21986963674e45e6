/*
 * Declares the views and the bindable front and theme fields for a row that shows a FrontsBean
 * styled by an AppThemeBean. The constructor only stores the three views a concrete subclass
 * passes in, along with that subclass's listener-slot count. The subclass implements setTheme and
 * assigns these fields before rebinding.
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
import cn.obdavo.blecutter.data.bean.FrontsBean;

public abstract class ItemFrontBinding extends ViewDataBinding {

    public abstract void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean theme);

    public ItemFrontBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView downloadBadge, ImageView rightImage, TextView text3) {
        super(_bindingComponent, _root, _localFieldCount);
        this.downloadBadge = downloadBadge;
        this.rightImage = rightImage;
        this.text3 = text3;
    }


    @NonNull
    public final TextView downloadBadge;
    @NonNull
    public final ImageView rightImage;
    @NonNull
    public final TextView text3;
    @Bindable
    public FrontsBean front;
    @Bindable
    public AppThemeBean theme;

}
