package cn.obdavo.blecutter.imageeditlibrary.editimage.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * One generated image: base64 data and whether it is the one picked in the list.
 */
public class CreateImageBean extends BaseObservable {
    public String b64_image;
    private boolean isSelect;

    @Bindable
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        notifyPropertyChanged(144);
    }
}
