package cn.obdavo.blecutter.data.bean;

/**
 * The bounds of one path of a custom profile: the path's index and its min/max x and y, from
 * which the profile editor scales the path about its centre.
 */
public class ProfileCustomScaleBean {
    private final int index;
    private final float minX;
    private final float minY;
    private final float maxX;
    private final float maxY;

    public ProfileCustomScaleBean(int index, float minX, float minY, float maxX, float maxY) {
        this.index = index;
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
    }

    public int getIndex() {
        return index;
    }

    public float getMinX() {
        return minX;
    }

    public float getMinY() {
        return minY;
    }

    public float getMaxX() {
        return maxX;
    }

    public float getMaxY() {
        return maxY;
    }
}
