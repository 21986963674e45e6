/*
 * Holds one set of cutting parameters for a film and material as plain fields with getters and
 * setters, plus a list of per-level entries in the nested LevelParamBean. No method validates the
 * fields or links them to each other. Every int reads 0 until it is set, and every String and the
 * list read null. LevelParamBean.getValue turns one level's speed, pressure and blade length into
 * a semicolon-terminated string, while its int getters turn unset values into 0.
 */
package cn.obdavo.blecutter.data.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable with no explicit serialVersionUID, so the runtime derives one from the
 * class shape. Adding, removing or retyping any field changes that id, and a whole instance
 * serializes only if the elements of levelParams serialize too.
 */
public class DiaphragmCheckFor7hBean implements Serializable {
    private int state;
    private String filmId;
    /**
     * Width and length are held as Strings rather than numbers, so any parsing or unit handling is
     * left to whoever reads them.
     */
    private String filmWidth;//成品宽度
    private String filmLength;//成品长度
    private int knifeLevel;//刀具级别
    private int dataDirection;
    private int pressure;//压力
    private int speed;//速度
    private String helpShow;
    private long materialId;

    /**
     * The fields from here on repeat pressure, speed and blade length in variants with the
     * suffixes GuidePin, Left, Weight and 15. Each is an independent int, and no setter ties it to
     * pressure or speed.
     */
    private int pressureGuidePin;
    private int speedGuidePin;
    private int pressureLeft;
    private int speedLeft;
    private int pressureGuidePinLeft;
    private int speedGuidePinLeft;
    private String materialName;
    private String knife;
    private String msg;
    private int pressureWeight;
    private int pressureGuidePinWeight;
    private int bladeLength15;
    private int bladeLength15GuidePin;
    private int pressureWeight15;
    private int pressureGuidePinWeight15;
    /**
     * Stays null until setLevelParams is called; in that case toString prints levelParams=null.
     */
    private List<LevelParamBean> levelParams;

    public int getBladeLength15() {
        return bladeLength15;
    }

    public int getBladeLength15GuidePin() {
        return bladeLength15GuidePin;
    }

    public int getDataDirection() {
        return dataDirection;
    }

    public String getFilmId() {
        return filmId;
    }

    public String getFilmLength() {
        return filmLength;
    }

    public String getFilmWidth() {
        return filmWidth;
    }

    public String getHelpShow() {
        return helpShow;
    }

    public String getKnife() {
        return knife;
    }

    public int getKnifeLevel() {
        return knifeLevel;
    }

    public List<LevelParamBean> getLevelParams() {
        return levelParams;
    }

    public long getMaterialId() {
        return materialId;
    }

    public String getMaterialName() {
        return materialName;
    }

    public String getMsg() {
        return msg;
    }

    public int getPressure() {
        return pressure;
    }

    public int getPressureGuidePin() {
        return pressureGuidePin;
    }

    public int getPressureGuidePinLeft() {
        return pressureGuidePinLeft;
    }

    public int getPressureGuidePinWeight() {
        return pressureGuidePinWeight;
    }

    public int getPressureGuidePinWeight15() {
        return pressureGuidePinWeight15;
    }

    public int getPressureLeft() {
        return pressureLeft;
    }

    public int getPressureWeight() {
        return pressureWeight;
    }

    public int getPressureWeight15() {
        return pressureWeight15;
    }

    public int getSpeed() {
        return speed;
    }

    public int getSpeedGuidePin() {
        return speedGuidePin;
    }

    public int getSpeedGuidePinLeft() {
        return speedGuidePinLeft;
    }

    public int getSpeedLeft() {
        return speedLeft;
    }

    public int getState() {
        return state;
    }

    public void setBladeLength15(int bladeLength15) {
        this.bladeLength15 = bladeLength15;
    }

    public void setBladeLength15GuidePin(int bladeLength15GuidePin) {
        this.bladeLength15GuidePin = bladeLength15GuidePin;
    }

    public void setDataDirection(int dataDirection) {
        this.dataDirection = dataDirection;
    }

    public void setFilmId(String filmId) {
        this.filmId = filmId;
    }

    public void setFilmLength(String filmLength) {
        this.filmLength = filmLength;
    }

    public void setFilmWidth(String filmWidth) {
        this.filmWidth = filmWidth;
    }

    public void setHelpShow(String helpShow) {
        this.helpShow = helpShow;
    }

    public void setKnife(String knife) {
        this.knife = knife;
    }

    public void setKnifeLevel(int knifeLevel) {
        this.knifeLevel = knifeLevel;
    }

    public void setLevelParams(List<LevelParamBean> levelParams) {
        this.levelParams = levelParams;
    }

    public void setMaterialId(long materialId) {
        this.materialId = materialId;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setPressure(int pressure) {
        this.pressure = pressure;
    }

    public void setPressureGuidePin(int pressureGuidePin) {
        this.pressureGuidePin = pressureGuidePin;
    }

    public void setPressureGuidePinLeft(int pressureGuidePinLeft) {
        this.pressureGuidePinLeft = pressureGuidePinLeft;
    }

    public void setPressureGuidePinWeight(int pressureGuidePinWeight) {
        this.pressureGuidePinWeight = pressureGuidePinWeight;
    }

    public void setPressureGuidePinWeight15(int pressureGuidePinWeight15) {
        this.pressureGuidePinWeight15 = pressureGuidePinWeight15;
    }

    public void setPressureLeft(int pressureLeft) {
        this.pressureLeft = pressureLeft;
    }

    public void setPressureWeight(int pressureWeight) {
        this.pressureWeight = pressureWeight;
    }

    public void setPressureWeight15(int pressureWeight15) {
        this.pressureWeight15 = pressureWeight15;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setSpeedGuidePin(int speedGuidePin) {
        this.speedGuidePin = speedGuidePin;
    }

    public void setSpeedGuidePinLeft(int speedGuidePinLeft) {
        this.speedGuidePinLeft = speedGuidePinLeft;
    }

    public void setSpeedLeft(int speedLeft) {
        this.speedLeft = speedLeft;
    }

    public void setState(int state) {
        this.state = state;
    }

    @Override
    public String toString() {
        // Prints all 26 fields, with Strings in single quotes, so a null String appears as 'null'.
        // The list is printed by List.toString, and its elements use Object's default class@hash
        // form because LevelParamBean has no toString of its own.
        return "DiaphragmCheckFor7hBean{" +
                "state=" + state +
                ", filmId='" + filmId + '\'' +
                ", filmWidth='" + filmWidth + '\'' +
                ", filmLength='" + filmLength + '\'' +
                ", knifeLevel=" + knifeLevel +
                ", dataDirection=" + dataDirection +
                ", pressure=" + pressure +
                ", speed=" + speed +
                ", helpShow='" + helpShow + '\'' +
                ", materialId=" + materialId +
                ", pressureGuidePin=" + pressureGuidePin +
                ", speedGuidePin=" + speedGuidePin +
                ", pressureLeft=" + pressureLeft +
                ", speedLeft=" + speedLeft +
                ", pressureGuidePinLeft=" + pressureGuidePinLeft +
                ", speedGuidePinLeft=" + speedGuidePinLeft +
                ", materialName='" + materialName + '\'' +
                ", knife='" + knife + '\'' +
                ", msg='" + msg + '\'' +
                ", pressureWeight=" + pressureWeight +
                ", pressureGuidePinWeight=" + pressureGuidePinWeight +
                ", bladeLength15=" + bladeLength15 +
                ", bladeLength15GuidePin=" + bladeLength15GuidePin +
                ", pressureWeight15=" + pressureWeight15 +
                ", pressureGuidePinWeight15=" + pressureGuidePinWeight15 +
                ", levelParams=" + levelParams +
                '}';
    }

    /**
     * An inner, non-static class, so each instance holds a reference to an enclosing
     * DiaphragmCheckFor7hBean. Creating one with new needs an outer instance (outer.new
     * LevelParamBean()), and serializing one also serializes that enclosing object.
     */
    public class LevelParamBean implements Serializable {
        private String level;
        /**
         * These are boxed Integers, so an unset value stays null. The setters take int and autobox
         * it, so once a setter has been called the field can no longer be null.
         */
        private Integer speed;
        private Integer pressure;
        private Integer bladeLength;

        public int getBladeLength() {
            // Turns an unset (null) value into 0, as getSpeed and getPressure also do, so through
            // these getters an unset value cannot be told apart from an explicit 0.
            return bladeLength == null ? 0 : bladeLength;
        }

        public String getLevel() {
            return level;
        }

        public int getPressure() {
            return pressure == null ? 0 : pressure;
        }

        public int getSpeed() {
            return speed == null ? 0 : speed;
        }

        /**
         * Appends each non-null field in the fixed order speed, pressure, blade length, each as
         * its prefix, then its value, then a semicolon. Null fields are skipped entirely, so the
         * result is an empty string when none is set.
         */
        public String getValue() {
            StringBuilder sb = new StringBuilder();
            if (null != speed) {
                sb.append("VS");
                // Values below 1, including 0 and negatives, are written as 1. For example, speed
                // 0, pressure unset and blade length 5 give "VS1;DEEP5;".
                if (speed < 1)
                    sb.append(1);
                else
                    sb.append(speed);
                sb.append(";");
            }
            if (null != pressure) {
                sb.append("FS");
                if (pressure < 1)
                    sb.append(1);
                else
                    sb.append(pressure);
                sb.append(";");
            }
            if (null != bladeLength) {
                sb.append("DEEP");
                if (bladeLength < 1)
                    sb.append(1);
                else
                    sb.append(bladeLength);
                sb.append(";");
            }
            return sb.toString();
        }

        public void setBladeLength(int bladeLength) {
            this.bladeLength = bladeLength;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setPressure(int pressure) {
            this.pressure = pressure;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }
    }


}
