/*
 * Gson type token for OffDataTxtBean, built with the calling DataUpdateActivity, which it keeps in
 * a field.
 */
package cn.obdavo.blecutter.ui.activity.setting;

import cn.obdavo.blecutter.data.bean.OffDataTxtBean;

import com.google.gson.reflect.TypeToken;

public class OffDataTxtTypeToken extends TypeToken<OffDataTxtBean> {
  DataUpdateActivity activity;
  public OffDataTxtTypeToken(DataUpdateActivity activity) {
    super();
    this.activity = activity;
  }
}
