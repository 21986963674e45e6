/*
 * Carries one template record: a plt string, recommended and material dimensions, x and y, mirror
 * and materialLimits as text, cutting values, xcut and ycut, and two float maxima. Every field is
 * independent, and its getter and setter store and return the value unchanged. No method checks
 * ranges or relates the recommended size, the material size and the plt maxima to each other.
 * toString prints every field, which suits logging a record as it was received.
 */
package cn.obdavo.blecutter.data.bean;

import java.io.Serializable;

/**
 * Serializable with no explicit serialVersionUID, so the runtime derives one from the class shape,
 * and any change to the field set changes that id.
 */
public class FilmGuidePin implements Serializable {
    /**
     * The plt content is kept as a single String, and nothing in this class parses or measures it.
     */
    private String plt;
    private int recommendedWidth;
    private int recommendedHeight;
    private int materialWidth;
    private int materialHeight;
    /**
     * Kept as free text; this class imposes no format on it.
     */
    private String materialLimits;
    private int x;
    private int y;
    /**
     * Stored as a String rather than a boolean, so this class enforces no set of allowed values.
     */
    private String mirror;
    /**
     * pressure, speed, pressureWeight15 and bladeLength15 are related only by name, and nothing
     * here keeps them consistent with each other.
     */
    private int pressure;
    private int speed;
    private int pressureWeight15;
    private int bladeLength15;
    private int xcut;
    private int ycut;
    private String applicableScenarios;
    /**
     * These are the only float fields, so unlike the int dimensions they keep fractional values;
     * an unset value reads as 0.0.
     */
    private float pltWidthMax;
    private float pltHeightMax;
    public String getApplicableScenarios() {
        return applicableScenarios;
    }

    public int getBladeLength15() {
        return bladeLength15;
    }

    public int getMaterialHeight() {
        return materialHeight;
    }

    public String getMaterialLimits() {
        return materialLimits;
    }

    public int getMaterialWidth() {
        return materialWidth;
    }

    public String getMirror() {
        return mirror;
    }

    public String getPlt() {
        return plt;
    }

    public float getPltHeightMax() {
        return pltHeightMax;
    }

    public float getPltWidthMax() {
        return pltWidthMax;
    }

    public int getPressure() {
        return pressure;
    }

    public int getPressureWeight15() {
        return pressureWeight15;
    }

    public int getRecommendedHeight() {
        return recommendedHeight;
    }

    public int getRecommendedWidth() {
        return recommendedWidth;
    }

    public int getSpeed() {
        return speed;
    }

    public int getX() {
        return x;
    }

    public int getXcut() {
        return xcut;
    }

    public int getY() {
        return y;
    }

    public int getYcut() {
        return ycut;
    }

    public void setApplicableScenarios(String applicableScenarios) {
        this.applicableScenarios = applicableScenarios;
    }

    public void setBladeLength15(int bladeLength15) {
        this.bladeLength15 = bladeLength15;
    }

    public void setMaterialHeight(int materialHeight) {
        this.materialHeight = materialHeight;
    }

    public void setMaterialLimits(String materialLimits) {
        this.materialLimits = materialLimits;
    }

    public void setMaterialWidth(int materialWidth) {
        this.materialWidth = materialWidth;
    }

    public void setMirror(String mirror) {
        this.mirror = mirror;
    }

    public void setPlt(String plt) {
        this.plt = plt;
    }

    public void setPltHeightMax(float pltHeightMax) {
        this.pltHeightMax = pltHeightMax;
    }

    public void setPltWidthMax(float pltWidthMax) {
        this.pltWidthMax = pltWidthMax;
    }

    public void setPressure(int pressure) {
        this.pressure = pressure;
    }

    public void setPressureWeight15(int pressureWeight15) {
        this.pressureWeight15 = pressureWeight15;
    }

    public void setRecommendedHeight(int recommendedHeight) {
        this.recommendedHeight = recommendedHeight;
    }

    public void setRecommendedWidth(int recommendedWidth) {
        this.recommendedWidth = recommendedWidth;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setXcut(int xcut) {
        this.xcut = xcut;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setYcut(int ycut) {
        this.ycut = ycut;
    }

    @Override
    public String toString() {
        // Lists all 18 fields, with String values quoted. Floats print through Float.toString, so
        // 120.5 prints as 120.5 and 120 prints as 120.0.
        return "FilmGuidePin{" +
                "plt='" + plt + '\'' +
                ", recommendedWidth=" + recommendedWidth +
                ", recommendedHeight=" + recommendedHeight +
                ", materialWidth=" + materialWidth +
                ", materialHeight=" + materialHeight +
                ", materialLimits='" + materialLimits + '\'' +
                ", x=" + x +
                ", y=" + y +
                ", mirror='" + mirror + '\'' +
                ", pressure=" + pressure +
                ", speed=" + speed +
                ", pressureWeight15=" + pressureWeight15 +
                ", bladeLength15=" + bladeLength15 +
                ", xcut=" + xcut +
                ", ycut=" + ycut +
                ", applicableScenarios='" + applicableScenarios + '\'' +
                ", pltWidthMax=" + pltWidthMax +
                ", pltHeightMax=" + pltHeightMax +
                '}';
    }
}
