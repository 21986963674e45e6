/*
 * Plain holder for one theme's ID, package URL, version, and its landscape and portrait
 * start-screen background images.
 */
package cn.obdavo.blecutter.data.bean;

public class ThemeBean {
    /**
     * 主题ID
     */
    public String themeId;
    /**
     * 主题包URL
     */
    public String themeUrl;
    /**
     * 主题版本
     */
    public String themeVersion;
    /**
     * 启动页背景的横屏图
     */
    public String startBgH;
    /**
     * 启动页背景的竖屏图
     */
    public String startBgV;
}
