/*
 * Serializable holder for a data update: three TypeItemBean lists named one, two and three, a
 * PartListBean product list, three path strings and a version date-time string. Its get and set
 * pairs only store and return values.
 */
package cn.obdavo.blecutter.data.bean;

import cn.obdavo.blecutter.data.bean.dbBean.PartListBean;
import cn.obdavo.blecutter.data.bean.dbBean.TypeItemBean;

import java.io.Serializable;
import java.util.List;

public class DataUpdateBean implements Serializable {

  private static final long serialVersionUID = 12121L;

  /**
   * Every list setter keeps the caller's list by reference and each getter returns that same list,
   * so edits on either side are shared.
   */
  private List<TypeItemBean> oneList;

  /**
   * ossPath, pltPath and svgPath are plain strings with no format or existence check here.
   */
  private String ossPath;

  private String pltPath;

  private List<PartListBean> productList;

  private String svgPath;

  private List<TypeItemBean> threeList;

  private List<TypeItemBean> twoList;

  /**
   * versionDateTime is kept as a String; no parsing or format check happens in this class.
   */
  private String versionDateTime;

  public List<TypeItemBean> getOneList() {
    return oneList;
  }

  public String getOssPath() {
    return ossPath;
  }

  public String getPltPath() {
    return pltPath;
  }

  public List<PartListBean> getProductList() {
    return productList;
  }

  public String getSvgPath() {
    return svgPath;
  }

  public List<TypeItemBean> getThreeList() {
    return threeList;
  }

  public List<TypeItemBean> getTwoList() {
    return twoList;
  }

  public String getVersionDateTime() {
    return versionDateTime;
  }

  public void setOneList(List<TypeItemBean> oneList) {
    this.oneList = oneList;
  }

  public void setOssPath(String ossPath) {
    this.ossPath = ossPath;
  }

  public void setPltPath(String pltPath) {
    this.pltPath = pltPath;
  }

  public void setProductList(List<PartListBean> productList) {
    this.productList = productList;
  }

  public void setSvgPath(String svgPath) {
    this.svgPath = svgPath;
  }

  public void setThreeList(List<TypeItemBean> threeList) {
    this.threeList = threeList;
  }

  public void setTwoList(List<TypeItemBean> twoList) {
    this.twoList = twoList;
  }

  public void setVersionDateTime(String versionDateTime) {
    this.versionDateTime = versionDateTime;
  }
}
