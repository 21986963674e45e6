package cn.obdavo.blecutter.ui.activity;

import cn.obdavo.blecutter.data.bean.OffDataTxtBean;

import com.google.gson.reflect.TypeToken;

/**
 * TypeToken：解析离线数据文本
 */
class OffDataTxtTypeToken extends TypeToken<OffDataTxtBean> {
    final MainActivity activity;

    OffDataTxtTypeToken(MainActivity activity) {
        this.activity = activity;
    }
}
