/*
 * Stores an auth code, a used count, a total count, a shop password string, an int imageUrlCode
 * and a dl string, with plain accessors and no checks between them.
 */
package cn.obdavo.blecutter.data.bean;

/**
 * Does not implement Serializable, unlike its neighbours, so it cannot go where Java serialization
 * is required.
 */
public class HeatLoginBean {

    private String authCode;
    private int useCount;//已使用次数
    /**
     * Nothing keeps useCount at or below totalCount. For example, totalCount 10 with useCount 3
     * leaves 7, and the code here never computes that difference.
     */
    private int totalCount;
    private String shopPwd;
    private int imageUrlCode;
    private String dl;

    public String getAuthCode() {
        return authCode;
    }

    public String getDl() {
        return dl;
    }

    public int getImageUrlCode() {
        return imageUrlCode;
    }

    public String getShopPwd() {
        return shopPwd;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getUseCount() {
        return useCount;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setDl(String dl) {
        this.dl = dl;
    }

    public void setImageUrlCode(int imageUrlCode) {
        this.imageUrlCode = imageUrlCode;
    }

    public void setShopPwd(String shopPwd) {
        this.shopPwd = shopPwd;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }
}
