/*
 * Serializable record of one device's serial number, brand and model, together with a list of
 * BasicDeviceInfo entries. All of it is read and written through plain getters and setters.
 * Serializing it succeeds only if the list and its elements are serializable too.
 */
package cn.obdavo.blecutter.data.bean;

import java.io.Serializable;
import java.util.List;

public class UserDeviceInfo implements Serializable {
    private String serialNum;
    private String brand;
    private String model;
    /**
     * Stays null until setDatas is called. getDatas returns this same reference, so changes a
     * caller makes to the list are seen by this object.
     */
    private List<BasicDeviceInfo> datas;

    public String getBrand() {
        return brand;
    }

    public List<BasicDeviceInfo> getDatas() {
        return datas;
    }

    public String getModel() {
        return model;
    }

    public String getSerialNum() {
        return serialNum;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setDatas(List<BasicDeviceInfo> datas) {
        this.datas = datas;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    @Override
    public String toString() {
        // Renders datas with the list's own toString, so entries appear however BasicDeviceInfo
        // prints itself, and an unset list prints as null.
        return "UserDeviceInfo{" +
                "serialNum='" + serialNum + '\'' +
                ", brand='" + brand + '\'' +
                ", model='" + model + '\'' +
                ", datas=" + datas +
                '}';
    }
}
