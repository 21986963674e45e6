/*
 * Declares the views and the bindable BleDevice field for a row listing one device from the
 * com.clj.fastble library. The subclass supplies the views and implements setDevice. The last
 * constructor parameter, layout, is stored as detailLayout, so the field name differs from the
 * parameter callers pass.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.clj.fastble.data.BleDevice;

public abstract class ItemHprtBluetoothsBinding extends ViewDataBinding {

    public abstract void setDevice(@Nullable com.clj.fastble.data.BleDevice device);

    public ItemHprtBluetoothsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout, ImageView icon, TextView nameText, TextView addressText, LinearLayout layout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.nameText = nameText;
        this.addressText = addressText;
        this.detailLayout = layout;
    }


    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView addressText;
    @NonNull
    public final LinearLayout detailLayout;
    @Bindable
    public BleDevice device;

}
