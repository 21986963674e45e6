/*
 * Groups a page of PartListBean content with a list of id strings and a page count; the three
 * values are set independently, and nothing keeps them consistent.
 */
package cn.obdavo.blecutter.data.bean;

import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;

import java.util.List;

/**
 * 部件信息的组合数据
 */

public class PartCustomBean {
    private List<PartListBean> content;
    /**
     * Kept apart from content, so its length and order need not match the content list.
     */
    private List<String> ids;
    /**
     * Defaults to 0 until set, and the setter accepts any int.
     */
    private int pageCount;

    public List<PartListBean> getContent() {
        return content;
    }

    public List<String> getIds() {
        return ids;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setContent( List<PartListBean> content) {
        this.content = content;
    }

    public void setIds( List<String> ids) {
        this.ids = ids;
    }

    public void setPageCount( int pageCount) {
        this.pageCount = pageCount;
    }
}
