/*
 * Declares the recharge screen's binding type: the recharge button, the code input field and the
 * scan image view are fixed at construction, while the theme and view model fields are bindable
 * and are filled in later by the subclass setters.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.viewmodel.SharedDataViewModel;

public abstract class LayoutActivityPrintRechargeBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btnRecharge;
    @NonNull
    public final cn.obdavo.blecutter.view.TextChangedEditText etCode;
    @NonNull
    public final android.widget.ImageView btnScan;
    @Bindable
    public AppThemeBean mAppTheme;
    @Bindable
    public SharedDataViewModel mViewModel;

    public LayoutActivityPrintRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton btnRecharge
        , cn.obdavo.blecutter.view.TextChangedEditText etCode
        , android.widget.ImageView btnScan
        ) {
        // The subclass supplies the count of observed fields;
        // LayoutActivityPrintRechargeBindingImpl passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnRecharge = btnRecharge;
        this.etCode = etCode;
        this.btnScan = btnScan;
    }
}
