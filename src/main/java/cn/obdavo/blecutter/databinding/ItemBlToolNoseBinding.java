/*
 * Holds the single text view of a tool nose item, passed in by the implementing subclass after it
 * finds the view by id; the class declares no bindable variables.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBlToolNoseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvNose;

    public ItemBlToolNoseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvNose) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNose = tvNose;
    }
}
