package host.cutter;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.cut.cutjni.JniUtils;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothGatt;

/**
 * Stands for the BLE film cutter: a bonded LE device on Robolectric's Bluetooth shadows with the
 * app's GATT service and characteristic, speaking the cutter's ASCII protocol (commands end with
 * ';', replies are notifications on the same characteristic).
 * <p>
 * It keeps its settings (speed, pressure, power, LED, scale, tool nose, boards, page), the cuts
 * it receives and the cut-authorisation counter of "RCMD=110,1": the counter starts at 0 and only
 * grows by a binding info (";;;STR=3,…;") that the issuer handed to it says the backend issued,
 * each info once. A cut needs the handshake (BD:10 → challenge → BD:12 answer) and one
 * authorisation left.
 * <p>
 * Firmware upload: a header "PGHEAD=name,bodyLength;" is answered "PGREADY;"; after bodyLength
 * raw bytes it answers "PGOK;" and reports the new name in its PGHEAD reply. A firmware file for
 * the app is "PGHEAD=name,bodyLength;;;;…": the app sends what follows the first ';' as the body,
 * so bodyLength counts the ";;;" too.
 */
public class CutterStandIn {

    public static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public final String address = "5C:31:3E:00:C0:01";
    public final String name = "CUTTER-BLE";
    public String hver = "V2.1.0";
    public String mode = "CUT_A";
    public String compno = "1001";
    public String devno = "0012345678";
    public String pghead = "CUTTER_V1";
    public String sver = "V1.0.5";
    public String pid = "5001";
    //板卡版本为日期，App 按数字比较
    public String bsver = "V20221201";
    public final String backendUrl;

    public int speed = 2;
    public int pressure = 3;
    public int continuityPressure = 3;
    public int power = 1;
    public int led = 3;
    public int widthRatio = 10000;
    public int lengthRatio = 10000;
    public int toolCount = 7;
    public int toolIndex;
    public String toolNose = "0";
    public int knifeStatus;
    public int angle;
    public int printCount = 1;
    public int[] page = {190, 120};
    public final List<int[]> boards = new ArrayList<>();

    public String authNumber = "0";
    public long authAll;
    public long authRest;
    public Function<String, Integer> issuer;
    public final Set<String> usedInfos = new HashSet<>();

    public long challenge = -1;
    public boolean handshakeOk;
    public StringBuilder cutData;
    public final List<String> cuts = new ArrayList<>();

    public int firmwareLeft = -1;
    public int firmwareLength;
    public String firmwareHeader = "";
    public String firmwareName;
    public boolean on = true;
    public boolean drop;

    public String input = "";
    public final SecureRandom random = new SecureRandom();

    public BluetoothDevice device;
    public BluetoothGatt gatt;
    public BluetoothGattCallback appCallback;
    public BluetoothGattCharacteristic notifyCharacteristic;

    public CutterStandIn(String backendUrl) {
        this.backendUrl = backendUrl;
        boards.add(new int[]{190, 120});
        boards.add(new int[]{300, 200});
    }

    /**
     * Puts the cutter on the shadow adapter as a bonded LE device; every GATT connection to it
     * finds the service and characteristic and reaches this cutter.
     */
    public BluetoothDevice install(UUID serviceUuid, UUID characteristicUuid) {
        shadowOf(bond(BluetoothDevice.DEVICE_TYPE_LE)).setGattConnectionInterceptor(g -> accept(g, serviceUuid, characteristicUuid));
        return device;
    }

    /**
     * The same cutter as a bonded classic device reached over SPP (the RFCOMM socket the shadows
     * hand out); needs the BLUETOOTH_CONNECT permission granted.
     */
    public BluetoothDevice installClassic(UUID sppUuid) throws IOException {
        BluetoothSocket socket = bond(BluetoothDevice.DEVICE_TYPE_CLASSIC).createRfcommSocketToServiceRecord(sppUuid);
        PipedInputStream fromApp = shadowOf(socket).getOutputStreamSink();
        PipedOutputStream toApp = shadowOf(socket).getInputStreamFeeder();
        Thread link = new Thread(() -> {
            byte[] buffer = new byte[1024];
            try {
                int len;
                while ((len = fromApp.read(buffer)) > 0) {
                    String reply = receive(Arrays.copyOf(buffer, len));
                    if (!reply.isEmpty()) {
                        toApp.write(reply.getBytes(StandardCharsets.ISO_8859_1));
                        toApp.flush();
                    }
                    if (drop) {
                        drop = false;
                        toApp.close();
                    }
                }
            } catch (IOException e) {
                //连接关闭
            }
        });
        link.setDaemon(true);
        link.start();
        return device;
    }

    private BluetoothDevice bond(int type) {
        Context context = RuntimeEnvironment.getApplication();
        BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
        ShadowBluetoothAdapter shadowAdapter = shadowOf(adapter);
        shadowAdapter.setEnabled(true);
        device = adapter.getRemoteDevice(address);
        ShadowBluetoothDevice shadowDevice = shadowOf(device);
        shadowDevice.setName(name);
        shadowDevice.setType(type);
        shadowDevice.setBondState(BluetoothDevice.BOND_BONDED);
        shadowAdapter.setBondedDevices(new HashSet<>(Collections.singletonList(device)));
        return device;
    }

    private void accept(BluetoothGatt g, UUID serviceUuid, UUID characteristicUuid) {
        gatt = g;
        ShadowBluetoothGatt shadowGatt = shadowOf(g);
        BluetoothGattService service = new BluetoothGattService(serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic characteristic = newCharacteristic(characteristicUuid);
        characteristic.addDescriptor(new BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(characteristic);
        notifyCharacteristic = newCharacteristic(characteristicUuid);
        service.addCharacteristic(notifyCharacteristic);
        shadowGatt.addDiscoverableService(service);
        shadowGatt.allowCharacteristicNotification(characteristic);
        appCallback = shadowGatt.getGattCallback();
        shadowGatt.setGattCallback(new Link());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (on) {
                shadowGatt.notifyConnection(address);
            }
        });
    }

    private static BluetoothGattCharacteristic newCharacteristic(UUID uuid) {
        return new BluetoothGattCharacteristic(uuid,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_WRITE | BluetoothGattCharacteristic.PERMISSION_READ);
    }

    /**
     * Passes the GATT events on to the app's callback and takes what the app writes.
     */
    private class Link extends BluetoothGattCallback {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            //系统随链路发出 ACL 广播
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent(newState == BluetoothProfile.STATE_CONNECTED
                    ? BluetoothDevice.ACTION_ACL_CONNECTED : BluetoothDevice.ACTION_ACL_DISCONNECTED)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, device));
            appCallback.onConnectionStateChange(g, status, newState);
        }

        @Override
        public void onMtuChanged(BluetoothGatt g, int mtu, int status) {
            appCallback.onMtuChanged(g, mtu, status);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            appCallback.onServicesDiscovered(g, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            appCallback.onDescriptorWrite(g, descriptor, status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            appCallback.onCharacteristicWrite(g, characteristic, status);
            String reply = receive(characteristic.getValue());
            if (!reply.isEmpty()) {
                notifyCharacteristic.setValue(reply.getBytes(StandardCharsets.ISO_8859_1));
                appCallback.onCharacteristicChanged(g, notifyCharacteristic);
            }
            if (drop) {
                drop = false;
                new Handler(Looper.getMainLooper()).post(() -> shadowOf(g).notifyDisconnection(address));
            }
        }
    }

    /**
     * Takes bytes as they arrive (commands may come in pieces) and returns the replies they cause.
     */
    public synchronized String receive(byte[] bytes) {
        StringBuilder reply = new StringBuilder();
        input += new String(bytes, StandardCharsets.ISO_8859_1);
        while (!input.isEmpty()) {
            if (firmwareLeft >= 0) {
                //PGREADY 到达前 App 每 100ms 重发一次头部
                if (firmwareLeft == firmwareLength && input.startsWith(firmwareHeader)) {
                    input = input.substring(firmwareHeader.length());
                    continue;
                }
                if (firmwareLeft == firmwareLength && firmwareHeader.startsWith(input)) {
                    break;
                }
                int n = Math.min(firmwareLeft, input.length());
                firmwareLeft -= n;
                input = input.substring(n);
                if (firmwareLeft == 0) {
                    firmwareLeft = -1;
                    pghead = firmwareName;
                    reply.append("PGOK;");
                }
                continue;
            }
            int end = input.indexOf(';');
            int at = input.indexOf('@');
            if (cutData != null && at >= 0 && (end < 0 || at < end)) {
                cutData.append(input, 0, at + 1);
                input = input.substring(at + 1);
                reply.append(finishCut());
                continue;
            }
            if (end < 0) {
                break;
            }
            String token = input.substring(0, end).trim();
            input = input.substring(end + 1);
            if (cutData != null) {
                cutData.append(token).append(';');
            } else if (!token.isEmpty()) {
                reply.append(command(token));
            }
        }
        return reply.toString();
    }

    private String finishCut() {
        String data = cutData.toString();
        cutData = null;
        cuts.add(data);
        authRest--;
        //切割完成
        return "RCMD=10,0;";
    }

    private String command(String token) {
        if (token.startsWith("BD:")) {
            return bd(numbers(token.substring(3)));
        }
        if (token.startsWith("CMD:")) {
            return cmd(numbers(token.substring(4)));
        }
        if (token.startsWith("STR=4,")) {
            String[] f = token.substring(6).split(",", -1);
            return ";;;RSTR=4," + (f[0].equals(devno) ? 0 : 1) + ";";
        }
        if (token.startsWith("STR=3,")) {
            return ";;;RSTR=3," + (topUp(";;;" + token + ";") ? 0 : 1) + ";";
        }
        if (token.startsWith("PGHEAD=")) {
            String[] f = token.substring(7).split(",");
            firmwareName = f[0];
            firmwareHeader = token + ";";
            firmwareLength = Integer.parseInt(f[1]);
            firmwareLeft = firmwareLength;
            return "PGREADY;";
        }
        if (token.equals("IN") || token.startsWith("IN ")) {
            if (!handshakeOk) {
                return "";
            }
            handshakeOk = false;
            cutData = new StringBuilder(token).append(';');
            return "";
        }
        int size = token.indexOf("FSIZE");
        if (size >= 0) {
            return "FSIZE=" + filmSize(token, size) + ";PAGE=" + page[0] + "," + page[1] + ";";
        }
        //送膜、扫码等移动命令
        return "";
    }

    /**
     * "w,l" of the size query; with an angle set, the film turned by it: "w,l,index,angle", where
     * w and l are less the two offsets that the film's code (SJM=…, else the fixed one) holds from
     * index % 11 on, as two hex bytes each.
     */
    private String filmSize(String token, int size) {
        String[] wl = token.substring(size + 5).trim().split(",");
        if (angle == 0) {
            return wl[0] + "," + wl[1];
        }
        int sjm = token.indexOf("SJM=");
        String code = sjm >= 0 ? token.substring(sjm + 4, token.indexOf(' ', sjm)) : "012345678901238";
        int index = random.nextInt(Math.min(11, code.length() - 3));
        double a = Math.toRadians(angle / 10.0);
        double w = Double.parseDouble(wl[0]);
        double l = Double.parseDouble(wl[1]);
        long turnedW = Math.round(Math.abs(w * Math.cos(a)) + Math.abs(l * Math.sin(a)));
        long turnedL = Math.round(Math.abs(w * Math.sin(a)) + Math.abs(l * Math.cos(a)));
        return (turnedW - Integer.parseInt(code.substring(index, index + 2), 16)) + ","
                + (turnedL - Integer.parseInt(code.substring(index + 2, index + 4), 16)) + "," + index + "," + angle;
    }

    private boolean topUp(String info) {
        Integer count = issuer == null || usedInfos.contains(info) ? null : issuer.apply(info);
        if (count == null || count <= 0) {
            return false;
        }
        usedInfos.add(info);
        authNumber = String.valueOf(usedInfos.size());
        authAll = authRest + count;
        authRest += count;
        return true;
    }

    private String bd(int[] a) {
        switch (a[0]) {
            case 1:
                return "HVER=" + hver + ";";
            case 2:
                return "MODE=" + mode + ";";
            case 3:
                return "ERR=0;";
            case 4:
                return "PGHEAD=" + pghead + ";SVER=" + sver + ";PID=" + pid + ";BSVER=" + bsver + ";";
            case 8:
                angle = a.length > 1 ? a[1] : 0;
                return "";
            case 9:
                return "URL=" + backendUrl + ";COMPNO=" + compno + ";";
            case 10:
                challenge = random.nextInt(Integer.MAX_VALUE);
                return "RCMD=10,0;X," + challenge + ";";
            case 12:
                return "RCMD=12," + handshake(a) + ";";
            case 31:
                //0 关机，1 重启：都断开连接，关机后不再接受连接
                on = a.length > 1 && a[1] == 1;
                handshakeOk = false;
                cutData = null;
                drop = true;
                return "";
            case 33:
                if (a.length == 3) {
                    page = new int[]{a[1], a[2]};
                    return "";
                }
                return boardList();
            case 34:
                if (a.length > 1) {
                    power = a[1];
                }
                return "RCMD=34," + power + ";";
            case 45:
                return "RCMD=45," + knifeStatus + ";";
            case 50:
                return "RCMD=50,1;";
            case 101:
                return speedAndPressure();
            default:
                return "";
        }
    }

    private int handshake(int[] a) {
        if (challenge < 0 || a.length < 2) {
            return 1;
        }
        boolean right = Arrays.equals(JniUtils.getHandshake(challenge), ("BD:12," + (a[1] & 0xFFFFFFFFL) + ";").getBytes());
        challenge = -1;
        if (!right) {
            return 1;
        }
        //授权次数用完
        if (authRest <= 0) {
            return 2;
        }
        handshakeOk = true;
        return 0;
    }

    private String cmd(int[] a) {
        switch (a[0]) {
            case 100:
                return cmd100(a);
            case 102:
                if (a[1] == 0) {
                    return "RCMD=102,1," + toolCount + ";";
                }
                toolIndex = a[1];
                return "RCMD=102,0," + toolIndex + ";";
            case 103:
                led = a[1];
                return "";
            case 104:
                toolNose = String.valueOf(a[1]);
                return "";
            case 33:
                editBoards(a[1], a[2], a[3]);
                return "";
            case 110:
                if (a[1] == 0) {
                    return "RCMD=110,0," + devno + ";";
                }
                if (a[1] == 1) {
                    return "RCMD=110,1," + authNumber + "," + authAll + "," + authRest + ";";
                }
                return "RSTR=3,0;";
            default:
                return "";
        }
    }

    private String cmd100(int[] a) {
        switch (a[1]) {
            case 8:
                printCount = a[2];
                return "";
            case 10:
                pressure = a[2];
                return handshakeOk ? "" : speedAndPressure();
            case 11:
                speed = a[2];
                return handshakeOk ? "" : speedAndPressure();
            case 12:
                continuityPressure = a[2];
                return "";
            case 13:
                widthRatio = a[2];
                return "";
            case 14:
                lengthRatio = a[2];
                return "";
            default:
                //移动刀头、测试、退膜、复位
                return "";
        }
    }

    private void editBoards(int type, int width, int length) {
        if (type == 1) {
            boards.add(new int[]{width, length});
        } else if (width == 0 && length == 0) {
            boards.clear();
        } else {
            boards.removeIf(b -> b[0] == width && b[1] == length);
        }
    }

    private String boardList() {
        StringBuilder list = new StringBuilder("RCMD=33,1," + boards.size() + ";");
        for (int i = 0; i < boards.size(); i++) {
            list.append(i).append(",0,0,").append(boards.get(i)[0]).append(',').append(boards.get(i)[1]).append(';');
        }
        return list.toString();
    }

    private String speedAndPressure() {
        return "RCMD=101," + speed + "," + pressure + ";";
    }

    private static int[] numbers(String fields) {
        String[] f = fields.split(",");
        int[] a = new int[f.length];
        for (int i = 0; i < f.length; i++) {
            try {
                a[i] = (int) Long.parseLong(f[i].trim());
            } catch (NumberFormatException e) {
                a[i] = -1;
            }
        }
        return a;
    }
}
