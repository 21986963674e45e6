/*
 * Abstract holder for a style item with one icon view and the bindable style bean; a subclass
 * supplies the views and binds the bean.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.imageeditlibrary.editimage.model.CreateImageStyleBean;

public abstract class ItemCreateImageStyleBinding extends ViewDataBinding {
    @NonNull
    public final ImageView styleIcon;
    @Bindable
    public CreateImageStyleBean style;

    public ItemCreateImageStyleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView styleIcon
        ) {
        // Passes the observable slot count on to the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.styleIcon = styleIcon;
    }
}
