/*
 * Serializable tag with Chinese and English names, Chinese and English tip messages, and a sort
 * order. The only constructor sets tagNo, sort and the two names. It leaves langs and both tip
 * messages null until they are assigned directly.
 */
package cn.obdavo.blecutter.data.bean;

import java.io.Serializable;

public class TagBean implements Serializable{
    public String langs;
    public String nameCn;
    public String nameEn;
    public String tagNo;
    public String tipMsgCn;
    public String tipMsgEn;
    public int sort;
    private static final long serialVersionUID = 12121L;

    public TagBean(String tagNo, int sort, String nameEn, String nameCn){
        this.tagNo = tagNo;
        this.sort = sort;
        this.nameEn = nameEn;
        this.nameCn = nameCn;
    }
}
