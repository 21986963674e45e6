/*
 * Holds one tag record: ids, Chinese and English names, icon URLs with local paths, a sort key,
 * integer flags, up to three levels of agent, two category levels and an optional password. It is
 * Serializable, so a whole instance can be passed or stored as one object. Callers fill it either
 * through the long positional constructor or through the no-arg constructor plus setters. One
 * value is derived rather than stored: isPrivate() computes its answer from the three agent ids
 * each time it is called.
 */
package cn.obdavo.blecutter.data.bean.dbBean;

import android.text.TextUtils;

import java.io.Serializable;

public class TypeItemBean implements Serializable {
    /**
     * Fixed serial version id, so an instance serialized before a field change can still be
     * deserialized. Changing this number makes earlier serialized copies fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 12121L;

    /**
     * Boxed Long so it can be null. The no-arg constructor leaves it null, and the full
     * constructor stores whatever is passed.
     */
    private Long tid;
    /**
     * The "" default only holds for the no-arg constructor. The full constructor overwrites it
     * with its argument, which may be null.
     */
    private String parentId = "";//父标签id
    private String id;//当前标签id
    private String nameCn;//标签中文名称
    private String nameEn;//标签英文名
    private String langs;//标签语言
    private String firstCn;
    private String firstEn;
    /**
     * Like the other int fields here, this stays 0 when the no-arg constructor is used and is not
     * set afterwards.
     */
    private int sort = 0;
    private String iconCn;//大图标
    private String iconCnPath;//大图标的本地路径
    private String iconH;//H5专用大图标
    private String iconHPath;//H5专用大图标的本地路径
    /**
     * Stored and returned as a raw int, not a boolean, so callers compare the number themselves.
     */
    private int isIconH = 0;//是否使用H5专用大图标
    private int isIconCn = 0;//是否使用中文大图标
    private String gmtModified = "";
    private String minWidth;//最小宽度限制
    /**
     * This field and the second-level and third-level agent ids are the only inputs to
     * isPrivate().
     */
    private String agentId;//一级代理id
    private String agentName;//一级代理名称
    private String secondAgentId;//二级代理id
    private String secondAgentName;//二级代理名称
    private String threeAgentId;//三级代理id
    private String threeAgentName;//三级代理名称
    private int enable = 0;//是否禁用标签
    private int isLock = 0;//是否需要输入密码
    private String password;//标签密码
    private String categoryOneId;
    private String categoryOneName;
    private String categoryTwoId;
    private String categoryTwoName;
    /**
     * Public and without getter or setter, so it is read and written directly as a field.
     */
    public String isDeleted;

    private boolean isPrivate;

    /**
     * Arguments are positional, and their order differs from the field order: categories come
     * before enable, isLock and password, and firstCn, firstEn and langs come last. Swapping two
     * adjacent String arguments still compiles and silently stores values in the wrong fields.
     */
    public TypeItemBean(Long tid, String parentId, String id, String nameCn, String nameEn, int sort, String iconCn, String iconCnPath, String iconH, String iconHPath, int isIconH, int isIconCn, String gmtModified, String minWidth, String agentId, String agentName,
                        String secondAgentId, String secondAgentName, String threeAgentId, String threeAgentName, String categoryOneId, String categoryOneName, String categoryTwoId, String categoryTwoName, int enable, int isLock, String password, String firstCn, String firstEn, String langs) {
        this.tid = tid;
        this.parentId = parentId;
        this.id = id;
        this.nameCn = nameCn;
        this.nameEn = nameEn;
        this.sort = sort;
        this.iconCn = iconCn;
        this.iconCnPath = iconCnPath;
        this.iconH = iconH;
        this.iconHPath = iconHPath;
        this.isIconH = isIconH;
        this.isIconCn = isIconCn;
        this.gmtModified = gmtModified;
        this.minWidth = minWidth;
        this.agentId = agentId;
        this.agentName = agentName;
        this.secondAgentId = secondAgentId;
        this.secondAgentName = secondAgentName;
        this.threeAgentId = threeAgentId;
        this.threeAgentName = threeAgentName;
        this.categoryOneId = categoryOneId;
        this.categoryOneName = categoryOneName;
        this.categoryTwoId = categoryTwoId;
        this.categoryTwoName = categoryTwoName;
        this.enable = enable;
        this.isLock = isLock;
        this.password = password;
        this.firstCn = firstCn;
        this.firstEn = firstEn;
        this.langs = langs;
    }

    /**
     * Leaves every field at its initialiser value: parentId and gmtModified are "", sort and the
     * int flags are 0, and everything else is null.
     */
    public TypeItemBean() {
    }

    public Long getTid() {
        return tid;
    }

    public void setTid(Long tid) {
        this.tid = tid;
    }


    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNameCn() {
        return nameCn;
    }

    public void setNameCn(String nameCn) {
        this.nameCn = nameCn;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getLangs() {
        return langs;
    }

    public void setLangs(String langs) {
        this.langs = langs;
    }

    public String getFirstCn() {
        return firstCn;
    }

    public void setFirstCn(String firstCn) {
        this.firstCn = firstCn;
    }

    public String getFirstEn() {
        return firstEn;
    }

    public void setFirstEn(String firstEn) {
        this.firstEn = firstEn;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getIconCn() {
        return iconCn;
    }

    public void setIconCn(String iconCn) {
        this.iconCn = iconCn;
    }

    public String getIconCnPath() {
        return iconCnPath;
    }

    public void setIconCnPath(String iconCnPath) {
        this.iconCnPath = iconCnPath;
    }

    public String getIconH() {
        return iconH;
    }

    public void setIconH(String iconH) {
        this.iconH = iconH;
    }

    public String getIconHPath() {
        return iconHPath;
    }

    public void setIconHPath(String iconHPath) {
        this.iconHPath = iconHPath;
    }

    public int getIsIconH() {
        return isIconH;
    }

    public void setIsIconH(int isIconH) {
        this.isIconH = isIconH;
    }

    public int getIsIconCn() {
        return isIconCn;
    }

    public void setIsIconCn(int isIconCn) {
        this.isIconCn = isIconCn;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(String minWidth) {
        this.minWidth = minWidth;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public String getSecondAgentId() {
        return secondAgentId;
    }

    public void setSecondAgentId(String secondAgentId) {
        this.secondAgentId = secondAgentId;
    }

    public String getSecondAgentName() {
        return secondAgentName;
    }

    public void setSecondAgentName(String secondAgentName) {
        this.secondAgentName = secondAgentName;
    }

    public String getThreeAgentId() {
        return threeAgentId;
    }

    public void setThreeAgentId(String threeAgentId) {
        this.threeAgentId = threeAgentId;
    }

    public String getThreeAgentName() {
        return threeAgentName;
    }

    public void setThreeAgentName(String threeAgentName) {
        this.threeAgentName = threeAgentName;
    }

    public String getCategoryOneId() {
        return categoryOneId;
    }

    public void setCategoryOneId(String categoryOneId) {
        this.categoryOneId = categoryOneId;
    }

    public String getCategoryOneName() {
        return categoryOneName;
    }

    public void setCategoryOneName(String categoryOneName) {
        this.categoryOneName = categoryOneName;
    }

    public String getCategoryTwoId() {
        return categoryTwoId;
    }

    public void setCategoryTwoId(String categoryTwoId) {
        this.categoryTwoId = categoryTwoId;
    }

    public String getCategoryTwoName() {
        return categoryTwoName;
    }

    public void setCategoryTwoName(String categoryTwoName) {
        this.categoryTwoName = categoryTwoName;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public int getIsLock() {
        return isLock;
    }

    public void setIsLock(int isLock) {
        this.isLock = isLock;
    }



    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * True when at least one of agentId, secondAgentId or threeAgentId is neither null, empty nor
     * "0". && binds tighter than ||, so each id is tested as its own pair. Example: agentId "0",
     * secondAgentId null, threeAgentId "17" gives false, false, true, so the result is true. If
     * all three are "0" or empty, the result is false.
     */
    public boolean isPrivate() {
        return !TextUtils.isEmpty(agentId) && !"0".equals(agentId)
                ||
                !TextUtils.isEmpty(secondAgentId) && !"0".equals(secondAgentId)
                ||
                !TextUtils.isEmpty(threeAgentId) && !"0".equals(threeAgentId);
    }

    public void setPrivate(boolean aPrivate) {
        isPrivate = aPrivate;
    }
}
