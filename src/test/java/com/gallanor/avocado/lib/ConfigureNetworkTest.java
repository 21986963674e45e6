package com.gallanor.avocado.lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.os.Looper;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import host.jprint.JPrinterBleStandIn;

import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Setting the J printer's Wi-Fi over BLE, against the printer's BLE stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ConfigureNetworkTest {
    private final List<String> events = new ArrayList<>();

    @After
    public void tearDown() {
        AvocadoManager.getInstance().stopConfigure();
    }

    @Test
    public void authenticatesSendsWifiAndReportsTheAddress() throws Exception {
        JPrinterBleStandIn printer = new JPrinterBleStandIn(new byte[] {0x05, 0x11}, InetAddress.getByName("127.0.0.23"));
        configure(printer);

        assertEquals(Arrays.asList("start", "connected true", "authenticated true", "info true",
                "wlan true [1]", "wlan true [2, 127, 0, 0, 23]"), events);
        assertEquals("home-ap", printer.ssid);
        assertEquals("pass word", printer.password);
    }

    @Test
    public void printerWithOtherKeysFailsAuthentication() throws Exception {
        configure(new JPrinterBleStandIn(new byte[] {0x07, 0x01}, InetAddress.getByName("127.0.0.23")));

        assertEquals(Arrays.asList("start", "connected true", "authenticated false"), events);
    }

    private void configure(JPrinterBleStandIn printer) {
        Application app = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice("A4:C1:38:0F:2B:3C");
        AvocadoManager.getInstance().initBluetooth(app);

        AvocadoManager.getInstance().configureNetwork(new BleDevice(device, null), "home-ap", "pass word", new Recorder());
        printer.attach(device);
        // past the 5 s wait for the printer's answer and a few status reads 1 s apart
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    private class Recorder implements AvocadoConfigureCallback {
        @Override
        public void onStartConnect() {
            events.add("start");
        }

        @Override
        public void onStartFailed(String msg) {
            events.add("start failed " + msg);
        }

        @Override
        public void onConnected(boolean isSuccess, BleDevice bleDevice, BleException exception) {
            events.add("connected " + isSuccess);
        }

        @Override
        public void onAuthenticated(boolean isSuccess) {
            events.add("authenticated " + isSuccess);
        }

        @Override
        public void onSendInfo(boolean isSuccess) {
            events.add("info " + isSuccess);
        }

        @Override
        public void onDeviceConnectWlan(boolean isSuccess, byte[] data) {
            events.add("wlan " + isSuccess + " " + Arrays.toString(data));
            if (data[0] != 0x01) {
                AvocadoManager.getInstance().stopConfigure();
            }
        }
    }
}
