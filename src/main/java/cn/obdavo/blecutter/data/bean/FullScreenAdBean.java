/*
 * Holds five icon strings as independent, serializable fields with plain accessors; each is null
 * until it is set.
 */
package cn.obdavo.blecutter.data.bean;

import java.io.Serializable;

public class FullScreenAdBean implements Serializable {

    /**
     * The fixed id keeps stored instances readable after compatible field changes, as long as the
     * value itself is not changed.
     */
    private static final long serialVersionUID = 12121L;
    private String iconOne;
    private String iconTwo;
    private String iconThree;
    private String iconFour;
    private String iconFive;

    public String getIconFive() {
        return iconFive;
    }

    public String getIconFour() {
        return iconFour;
    }

    public String getIconOne() {
        return iconOne;
    }

    public String getIconThree() {
        return iconThree;
    }

    public String getIconTwo() {
        return iconTwo;
    }

    public void setIconFive(String iconFive) {
        this.iconFive = iconFive;
    }

    public void setIconFour(String iconFour) {
        this.iconFour = iconFour;
    }

    public void setIconOne(String iconOne) {
        this.iconOne = iconOne;
    }

    public void setIconThree(String iconThree) {
        this.iconThree = iconThree;
    }

    public void setIconTwo(String iconTwo) {
        this.iconTwo = iconTwo;
    }
}
