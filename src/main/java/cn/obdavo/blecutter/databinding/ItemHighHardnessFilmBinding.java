/*
 * Holds the five text views and two bindable variables of a row that shows a HighHardnessFilmBean
 * styled by an AppThemeBean. The constructor stores each view under the name of the parameter it
 * arrives in. The subclass's argument order therefore decides which view each field refers to.
 * That subclass also supplies the listener-slot count and implements setTheme.
 */
package cn.obdavo.blecutter.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import cn.obdavo.blecutter.data.bean.AppThemeBean;
import cn.obdavo.blecutter.data.bean.HighHardnessFilmBean;

public abstract class ItemHighHardnessFilmBinding extends ViewDataBinding {

    public abstract void setTheme(@Nullable cn.obdavo.blecutter.data.bean.AppThemeBean theme);

    public ItemHighHardnessFilmBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText, TextView fourthText, TextView secondText, TextView tagText, TextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.fourthText = fourthText;
        this.secondText = secondText;
        this.tagText = tagText;
        this.thirdText = thirdText;
    }


    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView tagText;
    @NonNull
    public final TextView thirdText;
    @Bindable
    public HighHardnessFilmBean film;
    @Bindable
    public AppThemeBean theme;

}
