/*
 * Applies the result of one printer connection attempt to JPrintActivity. AvocadoManager calls
 * onConnect and onChannelActive. On a successful connect, onConnect marks the service as the
 * selected device, saves its name, host name and "mac" attribute under the JPRINT_ keys in
 * KeyValueStore, and asks for device info. Both callbacks post their view changes through
 * runOnUiThread. There they dismiss the shared loading dialog and set the device button color,
 * banner image and toast from the activity's theme values.
 */
package cn.obdavo.blecutter.ui.activity;

import android.net.nsd.NsdServiceInfo;

import cn.obdavo.blecutter.R;
import cn.obdavo.blecutter.databinding.LayoutActivityJPrintBinding;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.gallanor.avocado.lib.ConnectWlanDeviceCallback;

import app.util2.KeyValueStore;
import app.util2.LoadingManager;

import java.util.Map;

public class ConnectCallback implements ConnectWlanDeviceCallback {

    /**
     * The discovered service this callback reports on. Its name, host and attributes are what
     * onConnect saves.
     */
    public final NsdServiceInfo info;
    public final JPrintActivity activity;

    public ConnectCallback(JPrintActivity outActivity, NsdServiceInfo info) {
        this.activity = outActivity;
        this.info = info;
    }

    @Override
    public void onConnect(boolean isSuccess) {
        LogUtils.e("onConnect = " + isSuccess);

        if (isSuccess) {
            // startPrintJob refuses to print while selectedDevice is null, so this line is what
            // makes printing possible.
            JPrintActivity.setSelectedDevice(activity, info);

            KeyValueStore.getInstance().putString("JPRINT_NAME", info.getServiceName());
            // On a later visit this saved host name becomes deviceIp, and discovery connects by
            // itself to a resolved host name that contains it.
            KeyValueStore.getInstance().putString("JPRINT_IP", info.getHost().getHostName());
            Map<String, byte[]> attributes = info.getAttributes();
            // Stays empty when the service has no "mac" attribute, so the stored value is never
            // null.
            String mac = "";
            if (attributes.get("mac") != null) {
                // The attribute bytes are decoded with the platform default charset.
                mac = new String(attributes.get("mac"));
            }
            KeyValueStore.getInstance().putString("JPRINT_MAC", mac);

            // Device info supplies the serial number, and the serial number keys the per-device
            // print counters.
            JPrintActivity.callRefreshDeviceInfo(activity);
        }

        // Both outcomes go to the UI thread, so a failed connect also clears the loading dialog.
        activity.runOnUiThread(() -> updateConnectUi(isSuccess));
    }

    private void updateConnectUi(boolean isSuccess) {
        LoadingManager.getInstance().dismiss();
        if (isSuccess) {
            ((LayoutActivityJPrintBinding) JPrintActivity.getBindingForConnectOk(activity)).cancelButton.setTextColor(JPrintActivity.getSelectedButtonColor(activity));
            ((LayoutActivityJPrintBinding) JPrintActivity.getBindingForConnectOkImage(activity)).bannerImage.setImageDrawable(JPrintActivity.getFinishDrawable(activity));
            ToastUtils.showLong(activity.getString(R.string.jiyin_connect_sucess));
        } else {
            // An exception from the help dialog is only logged, so the failure color, image and
            // toast still apply.
            try {
                JPrintActivity.callShowHelpDialog(activity);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((LayoutActivityJPrintBinding) JPrintActivity.getBindingForConnectFail(activity)).cancelButton.setTextColor(JPrintActivity.getButtonColor(activity));
            ((LayoutActivityJPrintBinding) JPrintActivity.getBindingForConnectFailImage(activity)).bannerImage.setImageDrawable(JPrintActivity.getFailedDrawable(activity));
            ToastUtils.showLong(activity.getString(R.string.jiyin_connect_fail));
        }
    }

    @Override
    public void onChannelActive(boolean isSuccess) {
        LogUtils.e("onChannelActive = " + isSuccess);
        activity.runOnUiThread(() -> updateChannelUi(isSuccess));
    }

    private void updateChannelUi(boolean isSuccess) {
        LoadingManager.getInstance().dismiss();
        if (isSuccess) {
            ((LayoutActivityJPrintBinding) JPrintActivity.getBindingForConnected(activity)).cancelButton.setTextColor(JPrintActivity.getSelectedButtonColor(activity));
            ((LayoutActivityJPrintBinding) JPrintActivity.getBindingForConnectedImage(activity)).bannerImage.setImageDrawable(JPrintActivity.getFinishDrawable(activity));
            ToastUtils.showLong(activity.getString(R.string.jiyin_connect_sucess));
            // Device info is requested again once the channel is active, which refreshes the
            // serial number.
            JPrintActivity.callRefreshDeviceInfo(activity);
        } else {
            ((LayoutActivityJPrintBinding) JPrintActivity.getBindingForDisconnect(activity)).cancelButton.setTextColor(JPrintActivity.getButtonColor(activity));
            ((LayoutActivityJPrintBinding) JPrintActivity.getBindingForDisconnectImage(activity)).bannerImage.setImageDrawable(JPrintActivity.getFailedDrawable(activity));
            ToastUtils.showLong(activity.getString(R.string.jiyin_channel_fail));
        }
    }
}
