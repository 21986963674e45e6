/*
 * Holds one parsed path entry: a head string, four boolean flags, a key string, a hasKey flag and
 * a nested list of points. Every field starts non-null, with empty strings, false flags and an
 * empty list. getPoints returns the live list, so changes made through it change the bean.
 */
package cn.obdavo.blecutter.data.bean;

import android.graphics.Point;

import java.util.ArrayList;

public class PltDotsBean {
    private String head = "";
    private boolean isLeft = false;
    private boolean isStrP = false;
    private boolean isPeg = false;
    private boolean isAddPeg = false;
    private boolean hasKey = false;
    private String key = "";
    /**
     * A list of Point lists that starts empty rather than null; setPoints can still replace it
     * with null.
     */
    private ArrayList<ArrayList<Point>> points = new ArrayList<>();

    public String getHead() {
        return head;
    }

    public String getKey() {
        return key;
    }

    public ArrayList<ArrayList<Point>> getPoints() {
        return points;
    }

    /**
     * Kept apart from key, so setKey does not change hasKey, and callers must set both to keep
     * them in step.
     */
    public boolean hasKey() {
        return hasKey;
    }

    public boolean isAddPeg() {
        return isAddPeg;
    }

    public boolean isLeft() {
        return isLeft;
    }

    public boolean isPeg() {
        return isPeg;
    }

    public boolean isStrP() {
        return isStrP;
    }

    public void setAddPeg( boolean addPeg) {
        isAddPeg = addPeg;
    }

    public void setHasKey( boolean hasKey) {
        this.hasKey = hasKey;
    }

    public void setHead( String head) {
        this.head = head;
    }

    public void setKey( String key) {
        this.key = key;
    }

    public void setLeft( boolean left) {
        isLeft = left;
    }

    public void setPeg( boolean peg) {
        isPeg = peg;
    }

    /**
     * Replaces the list reference rather than copying entries, so the caller and the bean share
     * the same list afterwards.
     */
    public void setPoints( ArrayList<ArrayList<Point>> points) {
        this.points = points;
    }

    public void setStrP( boolean strP) {
        isStrP = strP;
    }

    /**
     * Prints every flag and the whole points list, so the text grows with the number of points.
     */
    @Override
    public String toString() {
        return "PltDotsBean{" +
                "head='" + head + '\'' +
                ", isLeft=" + isLeft +
                ", isStrP=" + isStrP +
                ", isPeg=" + isPeg +
                ", isAddPeg=" + isAddPeg +
                ", hasKey=" + hasKey +
                ", key='" + key + '\'' +
                ", points=" + points +
                '}';
    }
}
