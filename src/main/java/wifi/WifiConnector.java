package wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * Brings the LAN print servers within reach: waits for the Wi-Fi network the phone is on and,
 * when asked, routes the app's traffic through it (a Wi-Fi without internet would otherwise be
 * bypassed for mobile data).
 */
public class WifiConnector {
    public static final int TIMEOUT_MS = 10000;

    public interface ConnectListener {
        void onSuccess();

        void onFail();
    }

    private final Context context;
    private ConnectListener listener;

    public WifiConnector(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setConnectListener(ConnectListener listener) {
        this.listener = listener;
    }

    /**
     * The name of the Wi-Fi the phone is on, or "" when none is known.
     */
    public String getSsid() {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        if (info == null || info.getSSID() == null) {
            return "";
        }
        String ssid = info.getSSID().replace("\"", "");
        return WifiManager.UNKNOWN_SSID.replace("\"", "").equals(ssid) ? "" : ssid;
    }

    /**
     * Reports onSuccess once the Wi-Fi network is available (bound to the process when bind is
     * true), onFail when it does not come within TIMEOUT_MS. Callbacks run off the UI thread.
     */
    public void connect(boolean bind) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .build();
        manager.requestNetwork(request, new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                manager.unregisterNetworkCallback(this);
                if (bind) {
                    manager.bindProcessToNetwork(network);
                }
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onUnavailable() {
                if (listener != null) {
                    listener.onFail();
                }
            }
        }, TIMEOUT_MS);
    }
}
