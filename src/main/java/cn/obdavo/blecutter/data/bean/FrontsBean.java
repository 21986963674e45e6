/*
 * Describes one list entry by its dl, name, remark, sort and dlPath, plus three flags for
 * downloaded, selected and downloading. It extends BaseObservable, so setDownload and setSelect
 * push changes to bound views through notifyPropertyChanged, while every other setter changes its
 * field silently.
 */
package cn.obdavo.blecutter.data.bean;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class FrontsBean extends BaseObservable {

    private String dl;
    private String name;
    private String remark;
    private int sort;
    private String dlPath;

    private boolean isDownload, isSelect, isDownloading;

    /**
     * Leaves the strings null, sort at 0 and all three flags false.
     */
    public FrontsBean() {
    }

    /**
     * Only isDownload comes from the caller; a new entry always starts unselected and not
     * downloading.
     */
    public FrontsBean(String dl, String name, String remark, int sort, String dlPath, boolean isDownload) {
        this.dl = dl;
        this.name = name;
        this.remark = remark;
        this.sort = sort;
        this.dlPath = dlPath;
        this.isDownload = isDownload;
        isSelect = false;
        isDownloading = false;
    }

    public String getDl() {
        return dl;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public int getSort() {
        return sort;
    }

    @Bindable
    public boolean isDownload() {
        return isDownload;
    }

    @Bindable
    public boolean isSelect() {
        return isSelect;
    }

    public String getDlPath() {
        return dlPath;
    }

    public void setDl(String dl) {
        this.dl = dl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setDlPath(String dlPath) {
        this.dlPath = dlPath;
    }

    public void setDownload(boolean download) {
        isDownload = download;
        // The id passed must match the data-binding id that bound layouts observe; with a
        // different id, views keep showing the old value.
        notifyPropertyChanged(66);
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    public void setDownloading(boolean downloading) {
        isDownloading = downloading;
    }

    public void setSelect(boolean select) {
        isSelect = select;
        // Uses id 144, the same id that HighHardnessFilmBean.setSelect passes.
        notifyPropertyChanged(144);
    }
}
