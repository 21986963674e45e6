/*
 * Serializable holder for one ad entry's text fields, numeric id and image list, with get and set
 * pairs that only store and return values.
 */
package cn.obdavo.blecutter.data.bean;

import java.io.Serializable;
import java.util.List;

public class AdBean implements Serializable {

  /**
   * A fixed serialVersionUID keeps serialized copies readable after edits that keep the value;
   * AppUpdateBean, DataUpdateBean and DeviceInfoBean use the same 12121L.
   */
  private static final long serialVersionUID = 12121L;

  private String activity;

  private String closeType;

  private long id;

  private List<String> images;

  private String params;

  private String routerType;

  private String type;

  public String getActivity() {
    return activity;
  }

  public String getCloseType() {
    return closeType;
  }

  public long getId() {
    return id;
  }

  public List<String> getImages() {
    return images;
  }

  public String getParams() {
    return params;
  }

  public String getRouterType() {
    return routerType;
  }

  public String getType() {
    return type;
  }

  public void setActivity(String activity) {
    this.activity = activity;
  }

  public void setCloseType(String closeType) {
    this.closeType = closeType;
  }

  public void setId(long id) {
    this.id = id;
  }

  /**
   * The caller's list is kept by reference, so later changes to it show through getImages.
   */
  public void setImages(List<String> images) {
    this.images = images;
  }

  public void setParams(String params) {
    this.params = params;
  }

  public void setRouterType(String routerType) {
    this.routerType = routerType;
  }

  public void setType(String type) {
    this.type = type;
  }
}
