package service;

import android.content.Context;

import app.printer.PrinterInfo;
import app.util.Bytes;
import device.SearchTask;
import jp.co.fenrovex.android.print.ij.sdk.DiscoveryCallback;
import search.ChmpSearch;

/**
 * Finds printers on the network: all that answer at the search target (setting
 * Bytes.KEY_SEARCH_TARGET), or the one at a given address.
 */
public final class DeviceDiscovery {
    public static SearchTask current;

    public static void start(Context context, final DiscoveryCallback callback) {
        final SearchTask task = new ChmpSearch(Bytes.getDefaultTarget(context));
        synchronized (DeviceDiscovery.class) {
            current = task;
        }
        new Thread("PrinterSearch") {
            @Override
            public void run() {
                for (PrinterInfo info : task.run()) {
                    info.context = context.getApplicationContext();
                    callback.onDeviceFound(info);
                }
                callback.onDiscoveryFinished(!task.cancelled);
            }
        }.start();
    }

    public static void stop() {
        synchronized (DeviceDiscovery.class) {
            if (current != null) {
                current.cancelled = true;
            }
        }
    }

    /**
     * The printer at this IPv4 address, or null when none answers.
     */
    public static PrinterInfo findDevice(String address) {
        for (PrinterInfo info : new ChmpSearch(address).run()) {
            if (address.equals(info.address)) {
                return info;
            }
        }
        return null;
    }
}
