/*
 * Gson TypeToken that yields the JPrintDeviceStatusBean type, so JPrintActivity can parse each
 * printer status reply.
 */
package cn.obdavo.blecutter.ui.activity;

import cn.obdavo.blecutter.data.bean.JPrintDeviceStatusBean;

import com.google.gson.reflect.TypeToken;

public class DeviceStatusToken extends TypeToken<JPrintDeviceStatusBean> {

    public final JPrintActivity activity;

    public DeviceStatusToken(JPrintActivity outActivity) {
        this.activity = outActivity;
    }
}
