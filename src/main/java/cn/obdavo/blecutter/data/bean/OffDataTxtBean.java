/*
 * Holds values parsed from a text file: tags, version, product, a version date-time, and three
 * unnamed levels one, two and three, all as strings. It is a serializable mutable record whose
 * accessors copy values unchanged, and no field is related to another by code.
 */
package cn.obdavo.blecutter.data.bean;

import java.io.Serializable;

/**
 * OSS课程目录 txt 内解析出来的类
 */
public class OffDataTxtBean implements Serializable {
    private static final long serialVersionUID = 12111997021L;
    private String tags;
    /**
     * version and versionDateTime are independent fields, so updating one does not update the
     * other.
     */
    private String version;
    private String product;
    /**
     * one, two and three are plain strings with no enforced relation or order between them.
     */
    private String one;

    private String two;

    private String three;

    public String getVersionDateTime() {
        return versionDateTime;
    }

    public void setVersionDateTime(String versionDateTime) {
        this.versionDateTime = versionDateTime;
    }

    /**
     * Declared after its accessors, which Java allows, so field order here has no effect on
     * behaviour.
     */
    private String versionDateTime;

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getProduct() {
        return product;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public String getOne() {
        return one;
    }

    public void setOne(String one) {
        this.one = one;
    }

    public String getTwo() {
        return two;
    }

    public void setTwo(String two) {
        this.two = two;
    }

    public String getThree() {
        return three;
    }

    public void setThree(String three) {
        this.three = three;
    }
}
