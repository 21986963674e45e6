/*
 * Declares the views and the bindable printer field for a row that lists one CP4Printer. The
 * concrete subclass supplies the views in constructor order and implements setPrinter. The
 * rootLayout parameter is kept in the field outerLayout, so callers reach that view under that
 * name.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evbelor.cp4lib.CP4Printer;

public abstract class ItemHprtBinding extends ViewDataBinding {

    public abstract void setPrinter(@Nullable CP4Printer printer);

    public ItemHprtBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout innerLayout, TextView snText, TextView nameText, LinearLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.innerLayout = innerLayout;
        this.snText = snText;
        this.nameText = nameText;
        this.outerLayout = rootLayout;
    }


    @NonNull
    public final LinearLayout innerLayout;
    @NonNull
    public final TextView snText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final LinearLayout outerLayout;
    @Bindable
    public CP4Printer printer;

}
