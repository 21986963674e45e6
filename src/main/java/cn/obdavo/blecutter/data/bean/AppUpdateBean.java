/*
 * Serializable holder for an update record. It has two parallel groups of fields, one prefixed app
 * and one prefixed bin, and each group carries content text, an MD5 string, a file name, a file
 * path and a version. A title and a type sit beside them. The accessors only store and return
 * values and compute nothing from them.
 */
package cn.obdavo.blecutter.data.bean;

import java.io.Serializable;

public class AppUpdateBean implements Serializable {

  /**
   * Same fixed serialVersionUID as AdBean, so serialized forms stay compatible while fields are
   * only added or kept.
   */
  private static final long serialVersionUID = 12121L;

  private String appContent;

  private String appFileMd5;

  private String appFileName;

  private String appFilePath;

  /**
   * appVersion is an int and reads 0 when never set, while binVersion is a String and stays null,
   * so the two versions can't be compared with the same operation.
   */
  private int appVersion;

  private String appVersionName;

  private String binContent;

  /**
   * The MD5 strings are stored as given; this class computes no digest and checks no file against
   * them.
   */
  private String binFileMd5;

  private String binFileName;

  private String binFilePath;

  private String binVersion;

  private String title;

  private String type;

  public String getAppContent() {
    return appContent;
  }

  public String getAppFileMd5() {
    return appFileMd5;
  }

  public String getAppFileName() {
    return appFileName;
  }

  public String getAppFilePath() {
    return appFilePath;
  }

  public int getAppVersion() {
    return appVersion;
  }

  public String getAppVersionName() {
    return appVersionName;
  }

  public String getBinContent() {
    return binContent;
  }

  public String getBinFileMd5() {
    return binFileMd5;
  }

  public String getBinFileName() {
    return binFileName;
  }

  public String getBinFilePath() {
    return binFilePath;
  }

  public String getBinVersion() {
    return binVersion;
  }

  public String getTitle() {
    return title;
  }

  public String getType() {
    return type;
  }

  public void setAppContent(String appContent) {
    this.appContent = appContent;
  }

  public void setAppFileMd5(String appFileMd5) {
    this.appFileMd5 = appFileMd5;
  }

  public void setAppFileName(String appFileName) {
    this.appFileName = appFileName;
  }

  public void setAppFilePath(String appFilePath) {
    this.appFilePath = appFilePath;
  }

  public void setAppVersion(int appVersion) {
    this.appVersion = appVersion;
  }

  public void setAppVersionName(String appVersionName) {
    this.appVersionName = appVersionName;
  }

  public void setBinContent(String binContent) {
    this.binContent = binContent;
  }

  public void setBinFileMd5(String binFileMd5) {
    this.binFileMd5 = binFileMd5;
  }

  public void setBinFileName(String binFileName) {
    this.binFileName = binFileName;
  }

  public void setBinFilePath(String binFilePath) {
    this.binFilePath = binFilePath;
  }

  public void setBinVersion(String binVersion) {
    this.binVersion = binVersion;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setType(String type) {
    this.type = type;
  }
}
