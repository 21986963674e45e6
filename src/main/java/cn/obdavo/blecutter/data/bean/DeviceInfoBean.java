/*
 * Serializable holder for account and usage values: agent ids, serial number, session id, user
 * contact fields, cut, print and voice counters, theme details, display switches and a state code.
 * Thirteen fields are public, and twelve of them also have get and set pairs. Reads and writes
 * give the same result either way, since the accessors are bare assignments and returns. binInfo
 * has no accessor and is left out of toString, so it is reached only through the field. toString
 * prints every other field.
 */
package cn.obdavo.blecutter.data.bean;

import java.io.Serializable;

public class DeviceInfoBean implements Serializable {

  /**
   * Same fixed serialVersionUID as AdBean, AppUpdateBean and DataUpdateBean.
   */
  private static final long serialVersionUID = 12121L;

  private String agentId;

  private String agentSerialConfigs;

  private String appLang;

  private String appVersion;

  /**
   * cutTotalCount and cutUseCount are longs defaulting to 0, so arithmetic between them needs no
   * parsing.
   */
  private long cutTotalCount;

  private long cutUseCount;

  /**
   * enable is a String, not a boolean, so callers test it by text comparison; null means it was
   * never set.
   */
  private String enable;

  private String id;

  /**
   * maxWidth is also kept as text, so a numeric use needs parsing first.
   */
  private String maxWidth;

  /**
   * printTotalCount and printUseCount are Strings, unlike the long cut counters, so any arithmetic
   * on them first needs a parse, and an unset value is null rather than 0.
   */
  private String printTotalCount;

  private String printUseCount;

  private String secondAgentId;

  private String serialNum;

  private String sessionId;

  private String threeAgentId;

  /**
   * cutEndTime and cutStartTime are longs that default to 0 when absent; the setters do not check
   * that start precedes end.
   */
  private long cutEndTime;

  private long cutStartTime;

  /**
   * cutType and offCutMax are ints defaulting to 0; the setters enforce no range.
   */
  private int cutType;

  private int offCutMax;

  /**
   * forcedUpdate is a String flag, kept exactly as given.
   */
  private String forcedUpdate;

  private String userEmail;

  private String userMobile;

  private String userName;

  /**
   * From here the theme, voice and show fields are public, so direct writes skip the setters. The
   * setters are bare assignments, so both routes leave the same state.
   */
  public String themeId;

  public String themeUrl;

  public String themeVersion;

  /**
   * voiceShow is an int while categoryShow, userInfoShow, monthlyShow and cutCountShow are
   * Strings, so these switches are tested in different ways.
   */
  public int voiceShow;

  /**
   * voiceTotalCount and voiceUseCount are ints, a third numeric type beside the long cut counters
   * and String print counters.
   */
  public int voiceTotalCount;

  public int voiceUseCount;

  public String categoryShow;

  public String feedback;

  public String userInfoShow;

  public String monthlyShow;

  public String cutCountShow;

  /**
   * prints is private with a getter and setter, unlike the public fields around it.
   */
  private String prints;

  /**
   * binInfo is public with no getter or setter and is the one field toString leaves out.
   */
  public String binInfo;

  public String pgMsg;

  /**
   * state is an int defaulting to 0, so an unset state can't be told apart from an explicit 0.
   */
  private int state;

  public String getAgentId() {
    return agentId;
  }

  public String getAgentSerialConfigs() {
    return agentSerialConfigs;
  }

  public String getAppLang() {
    return appLang;
  }

  public String getAppVersion() {
    return appVersion;
  }

  public String getCategoryShow() {
    return categoryShow;
  }

  public String getCutCountShow() {
    return cutCountShow;
  }

  public long getCutEndTime() {
    return cutEndTime;
  }

  public long getCutStartTime() {
    return cutStartTime;
  }

  public long getCutTotalCount() {
    return cutTotalCount;
  }

  public int getCutType() {
    return cutType;
  }

  public long getCutUseCount() {
    return cutUseCount;
  }

  public String getEnable() {
    return enable;
  }

  public String getFeedback() {
    return feedback;
  }

  public String getForcedUpdate() {
    return forcedUpdate;
  }

  public String getId() {
    return id;
  }

  public String getMaxWidth() {
    return maxWidth;
  }

  public String getMonthlyShow() {
    return monthlyShow;
  }

  public int getOffCutMax() {
    return offCutMax;
  }

  public String getPgMsg() {
    return pgMsg;
  }

  public String getPrintTotalCount() {
    return printTotalCount;
  }

  public String getPrintUseCount() {
    return printUseCount;
  }

  public String getPrints() {
    return prints;
  }

  public String getSecondAgentId() {
    return secondAgentId;
  }

  public String getSerialNum() {
    return serialNum;
  }

  public String getSessionId() {
    return sessionId;
  }

  public int getState() {
    return state;
  }

  public String getThemeId() {
    return themeId;
  }

  public String getThemeUrl() {
    return themeUrl;
  }

  public String getThemeVersion() {
    return themeVersion;
  }

  public String getThreeAgentId() {
    return threeAgentId;
  }

  public String getUserEmail() {
    return userEmail;
  }

  public String getUserInfoShow() {
    return userInfoShow;
  }

  public String getUserMobile() {
    return userMobile;
  }

  public String getUserName() {
    return userName;
  }

  public int getVoiceShow() {
    return voiceShow;
  }

  public int getVoiceTotalCount() {
    return voiceTotalCount;
  }

  public int getVoiceUseCount() {
    return voiceUseCount;
  }

  public void setAgentId(String agentId) {
    this.agentId = agentId;
  }

  public void setAgentSerialConfigs(String agentSerialConfigs) {
    this.agentSerialConfigs = agentSerialConfigs;
  }

  public void setAppLang(String appLang) {
    this.appLang = appLang;
  }

  public void setAppVersion(String appVersion) {
    this.appVersion = appVersion;
  }

  public void setCategoryShow(String categoryShow) {
    this.categoryShow = categoryShow;
  }

  public void setCutCountShow(String cutCountShow) {
    this.cutCountShow = cutCountShow;
  }

  public void setCutEndTime(long cutEndTime) {
    this.cutEndTime = cutEndTime;
  }

  public void setCutStartTime(long cutStartTime) {
    this.cutStartTime = cutStartTime;
  }

  public void setCutTotalCount(long cutTotalCount) {
    this.cutTotalCount = cutTotalCount;
  }

  public void setCutType(int cutType) {
    this.cutType = cutType;
  }

  public void setCutUseCount(long cutUseCount) {
    this.cutUseCount = cutUseCount;
  }

  public void setEnable(String enable) {
    this.enable = enable;
  }

  public void setFeedback(String feedback) {
    this.feedback = feedback;
  }

  public void setForcedUpdate(String forcedUpdate) {
    this.forcedUpdate = forcedUpdate;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setMaxWidth(String maxWidth) {
    this.maxWidth = maxWidth;
  }

  public void setMonthlyShow(String monthlyShow) {
    this.monthlyShow = monthlyShow;
  }

  public void setOffCutMax(int offCutMax) {
    this.offCutMax = offCutMax;
  }

  public void setPgMsg(String pgMsg) {
    this.pgMsg = pgMsg;
  }

  public void setPrintTotalCount(String printTotalCount) {
    this.printTotalCount = printTotalCount;
  }

  public void setPrintUseCount(String printUseCount) {
    this.printUseCount = printUseCount;
  }

  public void setPrints(String prints) {
    this.prints = prints;
  }

  public void setSecondAgentId(String secondAgentId) {
    this.secondAgentId = secondAgentId;
  }

  public void setSerialNum(String serialNum) {
    this.serialNum = serialNum;
  }

  public void setSessionId(String sessionId) {
    this.sessionId = sessionId;
  }

  public void setState(int state) {
    this.state = state;
  }

  public void setThemeId(String themeId) {
    this.themeId = themeId;
  }

  public void setThemeUrl(String themeUrl) {
    this.themeUrl = themeUrl;
  }

  public void setThemeVersion(String themeVersion) {
    this.themeVersion = themeVersion;
  }

  public void setThreeAgentId(String threeAgentId) {
    this.threeAgentId = threeAgentId;
  }

  public void setUserEmail(String userEmail) {
    this.userEmail = userEmail;
  }

  public void setUserInfoShow(String userInfoShow) {
    this.userInfoShow = userInfoShow;
  }

  public void setUserMobile(String userMobile) {
    this.userMobile = userMobile;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public void setVoiceShow(int voiceShow) {
    this.voiceShow = voiceShow;
  }

  public void setVoiceTotalCount(int voiceTotalCount) {
    this.voiceTotalCount = voiceTotalCount;
  }

  public void setVoiceUseCount(int voiceUseCount) {
    this.voiceUseCount = voiceUseCount;
  }

  @Override
  public String toString() {
    // The output includes sessionId, userEmail, userMobile and userName as plain text, and lists
    // agentSerialConfigs near the end rather than in declaration order.
    return "DeviceInfoBean{" +
        "agentId='" + agentId + '\'' +
        ", appLang='" + appLang + '\'' +
        ", appVersion='" + appVersion + '\'' +
        ", cutTotalCount=" + cutTotalCount +
        ", cutUseCount=" + cutUseCount +
        ", enable='" + enable + '\'' +
        ", id='" + id + '\'' +
        ", maxWidth='" + maxWidth + '\'' +
        ", printTotalCount='" + printTotalCount + '\'' +
        ", printUseCount='" + printUseCount + '\'' +
        ", secondAgentId='" + secondAgentId + '\'' +
        ", serialNum='" + serialNum + '\'' +
        ", sessionId='" + sessionId + '\'' +
        ", threeAgentId='" + threeAgentId + '\'' +
        ", cutEndTime=" + cutEndTime +
        ", cutStartTime=" + cutStartTime +
        ", cutType=" + cutType +
        ", offCutMax=" + offCutMax +
        ", forcedUpdate='" + forcedUpdate + '\'' +
        ", userEmail='" + userEmail + '\'' +
        ", userMobile='" + userMobile + '\'' +
        ", userName='" + userName + '\'' +
        ", themeId='" + themeId + '\'' +
        ", themeUrl='" + themeUrl + '\'' +
        ", themeVersion='" + themeVersion + '\'' +
        ", voiceShow=" + voiceShow +
        ", voiceTotalCount=" + voiceTotalCount +
        ", voiceUseCount=" + voiceUseCount +
        ", categoryShow='" + categoryShow + '\'' +
        ", feedback='" + feedback + '\'' +
        ", userInfoShow='" + userInfoShow + '\'' +
        ", monthlyShow='" + monthlyShow + '\'' +
        ", cutCountShow='" + cutCountShow + '\'' +
        ", prints='" + prints + '\'' +
         ", agentSerialConfigs='" + agentSerialConfigs + '\'' +
        ", pgMsg='" + pgMsg + '\'' +
        ", state=" + state +
        '}';
  }
}
