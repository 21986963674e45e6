// Stand-in for the BLE side of a "J" Wi-Fi photo printer, for Robolectric: it offers the printer's
// GATT service on the connection the app opens and answers as the printer does. The app writes a
// hello with its product id, a challenge RC4-encrypted with key A (printer MAC + product id); the
// printer notifies the same challenge encrypted with key B. Then the app writes the Wi-Fi
// credentials (key A) and reads the status characteristic: 0x01 while joining, then 0x02 and the
// printer's IPv4 address.
package host.jprint;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.os.Handler;
import android.os.Looper;

import com.gallanor.avocado.lib.crypto.Rc4Cipher;

import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.robolectric.shadows.ShadowBluetoothGatt;

public class JPrinterBleStandIn {
    private static final UUID SERVICE = UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000ffe1-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");
    private static final UUID STATUS = UUID.fromString("0000ffe3-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private final byte[] productId;
    private final InetAddress address;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
            BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
    private final BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
    private final BluetoothGattCharacteristic status = new BluetoothGattCharacteristic(STATUS,
            BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
    private byte[] mac;
    private byte[] keyA;
    private byte[] keyB;
    private boolean joined;
    public String ssid;
    public String password;

    /** productId: the product id this printer builds its keys with; address: the one it gets on Wi-Fi. */
    public JPrinterBleStandIn(byte[] productId, InetAddress address) {
        this.productId = productId;
        this.address = address;
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
    }

    /** Takes over the GATT connection the app opened to this printer and reports it connected. */
    public void attach(BluetoothDevice device) {
        mac = new byte[6];
        String[] parts = device.getAddress().split(":");
        for (int i = 0; i < 6; i++) {
            mac[i] = (byte) Integer.parseInt(parts[i], 16);
        }
        Rc4Cipher keys = new Rc4Cipher();
        keyA = keys.buildKeyA(mac, productId);
        keyB = keys.buildKeyB(mac, productId);
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        BluetoothGatt gatt = gatts.get(gatts.size() - 1);
        ShadowBluetoothGatt shadow = shadowOf(gatt);
        BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        service.addCharacteristic(status);
        shadow.addDiscoverableService(service);
        shadow.allowCharacteristicNotification(notify);
        shadow.setGattCallback(new Printer(shadow.getGattCallback()));
        shadow.notifyConnection(device.getAddress());
    }

    /** Sees what the app writes and reads before handing each event on to the app's callback. */
    private class Printer extends BluetoothGattCallback {
        private final BluetoothGattCallback app;

        Printer(BluetoothGattCallback app) {
            this.app = app;
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int st, int newState) {
            app.onConnectionStateChange(gatt, st, newState);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int st) {
            app.onServicesDiscovered(gatt, st);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int st) {
            app.onMtuChanged(gatt, mtu, st);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int st) {
            app.onDescriptorWrite(gatt, descriptor, st);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic ch, byte[] value, int st) {
            app.onCharacteristicRead(gatt, ch, value, st);
            if (joined) {
                byte[] ip = address.getAddress();
                status.setValue(new byte[] {0x02, ip[0], ip[1], ip[2], ip[3]});
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic ch, int st) {
            byte[] data = ch.getValue();
            app.onCharacteristicWrite(gatt, ch, st);
            byte[] body = Arrays.copyOfRange(data, 1, data.length);
            if (data[0] == 0x02) {
                byte[] answer = JPrinterStandIn.rc4(keyB, JPrinterStandIn.rc4(keyA, body));
                main.post(() -> app.onCharacteristicChanged(gatt, notify, answer));
            } else if (data[0] == 0x03) {
                byte[] info = JPrinterStandIn.rc4(keyA, body);
                int s = info[0] & 0xFF;
                ssid = new String(info, 1, s, StandardCharsets.UTF_8);
                password = new String(info, 2 + s, info[1 + s] & 0xFF, StandardCharsets.UTF_8);
                status.setValue(new byte[] {0x01});
                joined = true;
            }
        }
    }
}
