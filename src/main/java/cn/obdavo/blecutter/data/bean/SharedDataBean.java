/*
 * Holds a device number, a balance quantity, a used quantity and a cut type as a data-binding
 * observable that is also serializable. Each getter is marked @Bindable. Each setter stores its
 * value and then calls notifyPropertyChanged with that property's fixed binding id so bound views
 * refresh. The constructors assign fields directly without notifying.
 */
package cn.obdavo.blecutter.data.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.io.Serializable;

/**
 * 激活码SHARED数据BEAN
 */
public class SharedDataBean extends BaseObservable implements Serializable {
    private static final long serialVersionUID = 12121L;
    private long balaqty;

    /**
     * 切割方式
     */
    private int cutType;
    private String devNo;
    private long useqty;

    @Bindable
    public long getBalaqty() {
        return this.balaqty;
    }

    @Bindable
    public int getCutType() {
        return cutType;
    }

    @Bindable
    public String getDevNo() {
        return this.devNo;
    }

    @Bindable
    public long getUseqty() {
        return this.useqty;
    }

    /**
     * The field is written before notifyPropertyChanged, so observers that read getBalaqty in
     * their callback see the new value; the other setters follow the same order.
     */
    public void setBalaqty( long balaqty) {
        this.balaqty = balaqty;
        notifyPropertyChanged(1);
    }

    public void setCutType( int cutType) {
        this.cutType = cutType;
        notifyPropertyChanged(53);
    }

    public void setDevNo( String devNo) {
        this.devNo = devNo;
        notifyPropertyChanged(62);
    }

    public void setUseqty( long useqty) {
        this.useqty = useqty;
        notifyPropertyChanged(187);
    }
    
    /**
     * Assigns fields without notifying, since no observer can be registered on an object that is
     * still being constructed.
     */
    public SharedDataBean(String devNo, long balaqty, long useqty, int cutType) {
        this.devNo = devNo;
        this.balaqty = balaqty;
        this.useqty = useqty;
        this.cutType = cutType;
    }
    
    /**
     * Leaves devNo null and the numeric fields 0 until the setters run.
     */
    public SharedDataBean() {
    }
}
