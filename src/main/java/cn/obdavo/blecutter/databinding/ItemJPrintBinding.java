package cn.obdavo.blecutter.databinding;

import android.net.nsd.NsdServiceInfo;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * View handles for one J printer found on the network: its service name and its address.
 */
public abstract class ItemJPrintBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView addressText;

    @Bindable
    public NsdServiceInfo mJDev;

    public ItemJPrintBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout,
            TextView nameText, TextView addressText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.addressText = addressText;
    }

    public abstract void setJDev(@Nullable NsdServiceInfo jDev);
}
