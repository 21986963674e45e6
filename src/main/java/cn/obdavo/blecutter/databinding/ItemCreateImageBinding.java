/*
 * Abstract holder for a create-image item: a button, an image view and the bindable image bean,
 * all filled in by a subclass through the constructor.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.imageeditlibrary.editimage.model.CreateImageBean;

public abstract class ItemCreateImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton button;
    @NonNull
    public final ImageView imageView;
    @Bindable
    public CreateImageBean image;

    public ItemCreateImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton button
        , ImageView imageView
        ) {
        // The local field count goes to the base class as the number of observable slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.imageView = imageView;
    }
}
