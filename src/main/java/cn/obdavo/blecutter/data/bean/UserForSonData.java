/*
 * Serializable account record holding an id, a login name, a password and two int flags. It has a
 * getter and a setter for each field, plus a toString that lists them all.
 */
package cn.obdavo.blecutter.data.bean;

import java.io.Serializable;

public class UserForSonData implements Serializable {

    /**
     * enable and useLoginCheck are int flags that default to 0. Nothing here checks which values
     * they may take.
     */
    private int enable;
    /**
     * A primitive long that defaults to 0, so an id never set reads the same as an id of 0.
     */
    private long id;
    private String loginName;
    private int useLoginCheck;
    private String userPwd;

    public int getEnable() {
        return enable;
    }

    public long getId() {
        return id;
    }

    public String getLoginName() {
        return loginName;
    }

    public int getUseLoginCheck() {
        return useLoginCheck;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public void setUseLoginCheck(int useLoginCheck) {
        this.useLoginCheck = useLoginCheck;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    @Override
    public String toString() {
        // Prints every field, including userPwd exactly as it is stored, so any log output of this
        // object contains the password value.
        return "UserForSonData{" +
                "id=" + id +
                ", loginName='" + loginName + '\'' +
                ", userPwd='" + userPwd + '\'' +
                ", useLoginCheck=" + useLoginCheck +
                ", enable=" + enable +
                '}';
    }
}
