package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.RechargesRecordBean;

/**
 * View handles for one recharge record: the code, the count it added and when it was used, in
 * the three column colours of the theme.
 */
public abstract class ItemRechargeCordBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView codeText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView timeText;

    @Bindable
    public RechargesRecordBean mCordData;
    @Bindable
    public AppThemeBean mTheme;

    public ItemRechargeCordBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout,
            TextView codeText, TextView countText, TextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.codeText = codeText;
        this.countText = countText;
        this.timeText = timeText;
    }

    public abstract void setCordData(@Nullable RechargesRecordBean cordData);

    public abstract void setTheme(@Nullable AppThemeBean theme);
}
