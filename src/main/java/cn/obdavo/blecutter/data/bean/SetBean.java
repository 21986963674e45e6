package cn.obdavo.blecutter.data.bean;

import android.graphics.drawable.Drawable;

/**
 * One entry of the settings list: its icon, its name, the entry type that SettingActivity
 * dispatches clicks on, and a mark shown beside it (the language name, or "NEW" when an update
 * waits).
 */
public class SetBean {
    public Drawable icon;
    public String name;
    public int type;
    public String isNew;

    public SetBean(Drawable icon, String name, int type) {
        this.icon = icon;
        this.name = name;
        this.type = type;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getIsNew() {
        return isNew;
    }

    public void setIsNew(String isNew) {
        this.isNew = isNew;
    }
}
