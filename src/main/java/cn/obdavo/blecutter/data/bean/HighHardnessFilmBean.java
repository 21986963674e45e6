/*
 * Holds one film entry: an id, a data direction, a tag and a set of int cutting values, plus a
 * selection flag. The cutting values cover blade length, pressure, pressure weight and speed in
 * plain, GuidePin, 160 and 1500 variants. It extends BaseObservable, but only setSelect notifies
 * bound views. deepCopy transfers every field onto another instance, so a caller can edit the copy
 * while the source stays unchanged.
 */
package cn.obdavo.blecutter.data.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class HighHardnessFilmBean extends BaseObservable {
    private String highHardnessFilmId;
    private int dataDirection;
    private String tag; // 分类

    /**
     * Each of these ints is independent; no setter derives one value from another or checks a
     * range.
     */
    private int bladeLengthGuidePin1500;
    private int pressureWeightGuidePin1500;
    private int pressureGuidePin;
    private int speedGuidePin;

    private int bladeLength;
    private int pressure;
    private int speed;
    private int pressureWeight1500;
    private int bladeLength1500;
    private int pressureWeight160;
    private int bladeLength160;
    private int pressureWeightGuidePin160;

    private boolean isSelect;

    /**
     * Writes all sixteen fields of this object into the given bean and returns that same bean,
     * overwriting whatever it held. Every field is a primitive or an immutable String, so the
     * target shares no mutable state with the source. A null argument throws NullPointerException
     * at the first setter.
     */
    public HighHardnessFilmBean deepCopy(HighHardnessFilmBean bean) {
        bean.setDataDirection(this.dataDirection);
        bean.setHighHardnessFilmId(this.highHardnessFilmId);
        bean.setTag(this.tag);
        bean.setPressureWeight1500(this.pressureWeight1500);
        bean.setBladeLength1500(this.bladeLength1500);
        bean.setPressureWeight160(this.pressureWeight160);
        bean.setBladeLength160(this.bladeLength160);
        bean.setBladeLength(this.bladeLength);
        bean.setPressure(this.pressure);
        bean.setSpeed(this.speed);
        bean.setPressureGuidePin(this.pressureGuidePin);
        bean.setSpeedGuidePin(this.speedGuidePin);
        bean.setPressureWeightGuidePin160(this.pressureWeightGuidePin160);
        bean.setBladeLengthGuidePin1500(this.bladeLengthGuidePin1500);
        bean.setPressureWeightGuidePin1500(this.pressureWeightGuidePin1500);
        // Copied through setSelect, so the target fires a binding notification even when the value
        // is unchanged.
        bean.setSelect(this.isSelect);
        return bean;
    }

    public int getBladeLength() {
        return bladeLength;
    }

    public int getBladeLength1500() {
        return bladeLength1500;
    }

    public int getBladeLength160() {
        return bladeLength160;
    }

    public int getBladeLengthGuidePin1500() {
        return bladeLengthGuidePin1500;
    }

    public int getDataDirection() {
        return dataDirection;
    }

    public String getHighHardnessFilmId() {
        return highHardnessFilmId;
    }

    public int getPressure() {
        return pressure;
    }

    public int getPressureGuidePin() {
        return pressureGuidePin;
    }

    public int getPressureWeight1500() {
        return pressureWeight1500;
    }

    public int getPressureWeight160() {
        return pressureWeight160;
    }

    public int getPressureWeightGuidePin1500() {
        return pressureWeightGuidePin1500;
    }

    public int getPressureWeightGuidePin160() {
        return pressureWeightGuidePin160;
    }

    public int getSpeed() {
        return speed;
    }

    public int getSpeedGuidePin() {
        return speedGuidePin;
    }

    public String getTag() {
        return tag;
    }

    @Bindable
    public boolean isSelect() {
        return isSelect;
    }

    public void setBladeLength(int bladeLength) {
        this.bladeLength = bladeLength;
    }

    public void setBladeLength1500(int bladeLength1500) {
        this.bladeLength1500 = bladeLength1500;
    }

    public void setBladeLength160(int bladeLength160) {
        this.bladeLength160 = bladeLength160;
    }

    public void setBladeLengthGuidePin1500(int bladeLengthGuidePin1500) {
        this.bladeLengthGuidePin1500 = bladeLengthGuidePin1500;
    }

    public void setDataDirection(int dataDirection) {
        this.dataDirection = dataDirection;
    }

    public void setHighHardnessFilmId(String highHardnessFilmId) {
        this.highHardnessFilmId = highHardnessFilmId;
    }

    public void setPressure(int pressure) {
        this.pressure = pressure;
    }

    public void setPressureGuidePin(int pressureGuidePin) {
        this.pressureGuidePin = pressureGuidePin;
    }

    public void setPressureWeight1500(int pressureWeight1500) {
        this.pressureWeight1500 = pressureWeight1500;
    }

    public void setPressureWeight160(int pressureWeight160) {
        this.pressureWeight160 = pressureWeight160;
    }

    public void setPressureWeightGuidePin1500(int pressureWeightGuidePin1500) {
        this.pressureWeightGuidePin1500 = pressureWeightGuidePin1500;
    }

    public void setPressureWeightGuidePin160(int pressureWeightGuidePin160) {
        this.pressureWeightGuidePin160 = pressureWeightGuidePin160;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        // Uses id 144, the same id FrontsBean.setSelect passes. The numeric setters send nothing,
        // so views bound to those values are not refreshed by them.
        notifyPropertyChanged(144);
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setSpeedGuidePin(int speedGuidePin) {
        this.speedGuidePin = speedGuidePin;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
