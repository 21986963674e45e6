package cn.obdavo.blecutter.imageeditlibrary.editimage.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * AI 生图的一种风格：名称、图标（drawable 资源号）和是否选中（选中变化通知绑定字段 144）
 */
public class CreateImageStyleBean extends BaseObservable {
    public String styleName;
    public int styleIco;
    private boolean select;

    @Bindable
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
        notifyPropertyChanged(144);
    }
}
