/*
 * Mutable event holding two ints (mode, sate) and one float (fValue), all required by the only
 * constructor and changeable through setters. The class adds no checks, so any value is accepted.
 */
package cn.obdavo.blecutter.data.bean.event;

public class ProfileCustomEvent {

    private int mode;
    private int sate;
    private float fValue;

    public ProfileCustomEvent(int mode, int sate, float fValue) {
        this.mode = mode;
        this.sate = sate;
        this.fValue = fValue;
    }

    public int getMode() {
        return mode;
    }

    public int getSate() {
        return sate;
    }

    public float getfValue() {
        return fValue;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setSate(int sate) {
        this.sate = sate;
    }

    public void setfValue(float fValue) {
        this.fValue = fValue;
    }
}
