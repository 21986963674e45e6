/*
 * Holds three path strings, an OSS path, a PLT path and an SVG path, in a serializable record that
 * does no joining, checking or normalising of paths.
 */
package cn.obdavo.blecutter.data.bean;

import java.io.Serializable;

/**
 * OSS课程目录
 */
public class OffDataRootPathBean implements Serializable {
    /**
     * Fixed serialization id, so serialized instances stay readable after compatible field
     * changes.
     */
    private static final long serialVersionUID = 12111921697021L;

    private String ossPath;
    private String pltPath;
    private String svgPath;

    public String getOssPath() {
        return ossPath;
    }

    public void setOssPath( String ossPath) {
        this.ossPath = ossPath;
    }

    public String getPltPath() {
        return pltPath;
    }

    public void setPltPath( String pltPath) {
        this.pltPath = pltPath;
    }

    public String getSvgPath() {
        return svgPath;
    }

    public void setSvgPath( String svgPath) {
        this.svgPath = svgPath;
    }
}
