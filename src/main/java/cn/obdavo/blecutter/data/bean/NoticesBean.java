/*
 * Holds one notice record with Chinese and English names and contents side by side, creation and
 * modification times as strings, and three agent ids. It is a serializable mutable record whose
 * getters and setters copy values unchanged. Nothing here validates input or picks a language, so
 * callers choose the Cn or En field themselves.
 */
package cn.obdavo.blecutter.data.bean;

import java.io.Serializable;

/**
 * 代理商的子线公告数据BEAN
 */

public class NoticesBean implements Serializable {
    /**
     * A fixed serialVersionUID keeps Java serialization accepting older serialized forms of this
     * class as long as field changes stay compatible.
     */
    private static final long serialVersionUID = 12121L;
    /**
     * Primitive long, so an absent agent id reads as 0 rather than null; the same holds for id,
     * secondAgentId and threeAgentId.
     */
    private long agentId;
    private String contentCn;
    private String contentEn;
    private String creator;
    /**
     * An int flag, 0 by default, with no range check in its setter.
     */
    private int enable;
    /**
     * The timestamps are kept as raw strings and never parsed here, so ordering or comparing them
     * is left to the caller.
     */
    private String gmtCreated;
    private String gmtModified;
    private long id;
    /**
     * Held as a String rather than a boolean, so callers compare its text and must allow for null.
     */
    private String isDeleted;
    private String modifier;
    private String nameCn;
    private String nameEn;
    private long secondAgentId;
    private long threeAgentId;

    public long getAgentId() {
        return agentId;
    }

    public String getContentCn() {
        return contentCn;
    }

    public String getContentEn() {
        return contentEn;
    }

    public String getCreator() {
        return creator;
    }

    public int getEnable() {
        return enable;
    }

    public String getGmtCreated() {
        return gmtCreated;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public long getId() {
        return id;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public String getModifier() {
        return modifier;
    }

    public String getNameCn() {
        return nameCn;
    }

    public String getNameEn() {
        return nameEn;
    }

    public long getSecondAgentId() {
        return secondAgentId;
    }

    public long getThreeAgentId() {
        return threeAgentId;
    }

    public void setAgentId( long agentId) {
        this.agentId = agentId;
    }

    public void setContentCn( String contentCn) {
        this.contentCn = contentCn;
    }

    public void setContentEn( String contentEn) {
        this.contentEn = contentEn;
    }

    public void setCreator( String creator) {
        this.creator = creator;
    }

    public void setEnable( int enable) {
        this.enable = enable;
    }

    public void setGmtCreated( String gmtCreated) {
        this.gmtCreated = gmtCreated;
    }

    public void setGmtModified( String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setId( long id) {
        this.id = id;
    }

    public void setIsDeleted( String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public void setModifier( String modifier) {
        this.modifier = modifier;
    }

    public void setNameCn( String nameCn) {
        this.nameCn = nameCn;
    }

    public void setNameEn( String nameEn) {
        this.nameEn = nameEn;
    }

    public void setSecondAgentId( long secondAgentId) {
        this.secondAgentId = secondAgentId;
    }

    public void setThreeAgentId( long threeAgentId) {
        this.threeAgentId = threeAgentId;
    }
}
