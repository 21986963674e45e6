/*
 * Holds one quick-index sidebar entry, a first character and a selected flag, as a data-binding
 * observable. Each setter stores its value and then notifies bound views through its binding id.
 */
package cn.obdavo.blecutter.data.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;

/**
 * 快捷栏BEAN
 */

public class SideBarBean extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 12121L;
    private String firstChar;
    private boolean isSelect;

    /**
     * Sets both fields directly without notifying, because no observer can be attached yet.
     */
    public SideBarBean( String firstChar, boolean isSelect) {
        this.firstChar = firstChar;
        this.isSelect = isSelect;
    }

    @Bindable
    public String getFirstChar() {
        return firstChar;
    }

    @Bindable
    public boolean isSelect() {
        return isSelect;
    }

    public void setFirstChar( String firstChar) {
        this.firstChar = firstChar;
        notifyPropertyChanged(85);
    }

    /**
     * Stores the flag before calling notifyPropertyChanged, so a bound view reading isSelect in
     * its callback gets the new value.
     */
    public void setSelect( boolean select) {
        isSelect = select;
        notifyPropertyChanged(144);
    }
}
