package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binds a tile of the main type grid. Its layout has the same views and variables as item_main_type, so the binding
 * of that layout serves it; callers hold it as an ItemMainTypeBinding.
 */
public class ItemMainTypeGridBindingImpl extends ItemMainTypeBindingImpl {

    public ItemMainTypeGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
