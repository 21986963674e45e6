/*
 * Maintains a TCP link to a network printer over two sockets: a data socket (dataPort, 9100 by
 * default) for print jobs, firmware and framed requests, and a status socket (statusPort, 9901)
 * that carries short command frames and the printer's replies. connectHost or connectAndBind opens
 * both sockets, sometimes through an Android Wi-Fi Network, and then starts a background loop that
 * reads the status socket into the inherited receiveQueue. Replies on the data socket are read
 * right after each write, collected in recvQueue and decoded by parseBuffer into inherited fields
 * and listener calls. Several query methods send a command and then poll a field for up to two
 * seconds. The closed flag and host field are shared across threads: disconnect sets closed, which
 * ends the read loop.
 */
package com.evbelor.cp4lib.network;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.evbelor.cp4lib.config.Constant;
import com.evbelor.cp4lib.listener.AuthCountListener;
import com.evbelor.cp4lib.listener.UpdateProgressListener;
import com.evbelor.cp4lib.utils.LanguageUtil;
import com.evbelor.cp4lib.utils.LogUtil;
import com.evbelor.cp4lib.utils.MyUtil;
import com.evbelor.cp4lib.utils.ThreadExecutors;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;

public class PrinterConnection extends BasePrinterProtocol {
    /**
     * Volatile because the read-loop thread checks it on every pass; connectHost resets it to
     * false and disconnect sets it to true.
     */
    public volatile boolean closed = false;
    /**
     * Gate for readSendSocket; uploadFirmware clears it while the image is streamed, so no reply
     * parsing runs on the data socket during the upload.
     */
    private boolean readEnabled = true;
    /**
     * Read timeout in milliseconds passed to readResponse for both sockets.
     */
    private int readTimeout = 5000;
    public String host = "";
    public int dataPort = 9100;
    /**
     * Counts consecutive write failures on the status socket in writeStatus; a successful write
     * resets it to 0.
     */
    private int failCount = 0;
    public int statusPort = 9901;
    /**
     * Byte queue for replies read from the data socket, filled by readSendSocket and consumed by
     * parseBuffer and readFrame. It is separate from the inherited receiveQueue, which holds
     * status-socket bytes.
     */
    public LinkedBlockingDeque<Byte> recvQueue = new LinkedBlockingDeque<>();
    /**
     * Serialises writeStatus so frames from concurrent sendData tasks are not interleaved on the
     * status socket.
     */
    private Object lockObject = new Object();
    /**
     * Data-channel socket on dataPort, used by forwardCode, sendPacket, sendRaw and
     * handleAuthCount.
     */
    public Socket sendSocket;
    /**
     * Status-channel socket on statusPort. The read loop reads from it, and writeStatus also
     * writes command frames to it.
     */
    public Socket recvSocket;
    /**
     * Connect timeout in milliseconds used by connectSocket.
     */
    private int connectTimeout = 2000;
    /**
     * Last firmware-upgrade percentage from a 0x2f reply; uploadFirmware resets it to 0 and waits
     * until it reaches 100.
     */
    private int progress = 0;
    private Context context2;

    public PrinterConnection(Context context) {
        super(context);
        this.context2 = context;
    }

    /**
     * Builds a command frame and queues it for the status socket: 0x6e, a two-byte length, the
     * command id, then the payload. For a 4-byte payload the length is 5, so the frame is 1+2+1+4
     * = 8 bytes. Errors are only printed.
     */
    private void sendCommand(final byte cmd, byte[] data) {
        try {
            byte[] cmdType = new byte[1];
            byte[] cmdnow = new byte[1];
            byte[] sourcebytenow = null;
            byte[] nbyzsz = new byte[2];
            cmdType[0] = 0x6e;
            cmdnow[0] = cmd;
            if (data != null && data.length > 0) {
                // The length field counts the command byte plus the payload.
                int sz = data.length + 1;
                nbyzsz = MyUtil.intTo2Bytes(sz);
                sourcebytenow = MyUtil.byteMergerAll(cmdType, nbyzsz, cmdnow, data);

            } else {
                // With no payload the two length bytes are written directly as 0x01, 0x00 rather
                // than through intTo2Bytes.
                nbyzsz[0] = 0x01;
                nbyzsz[1] = 0x00;
                sourcebytenow = MyUtil.byteMergerAll(cmdType, nbyzsz, cmdnow);
            }
            sendData(sourcebytenow);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Same frame layout as the byte[] overload, but the payload is the string's bytes in the
     * platform default charset. A null or empty string produces a frame that holds only the
     * command byte.
     */
    private void sendCommand(final byte cmd, String barcode) {
        try {

            byte[] cmdType = new byte[1];
            cmdType[0] = 0x6e;
            byte[] cmdnow = new byte[1];
            cmdnow[0] = cmd;
            byte[] nbyzsz;
            byte[] sourcebytenow = null;
            if (barcode != null && barcode.length() > 0) {
                byte[] barcodebyte = barcode.getBytes();
                nbyzsz = MyUtil.intTo2Bytes(barcodebyte.length + 1);
                sourcebytenow = MyUtil.byteMergerAll(cmdType, nbyzsz, cmdnow, barcodebyte);

            } else {
                nbyzsz = new byte[2];
                nbyzsz[0] = 0x01;
                nbyzsz[1] = 0x00;
                sourcebytenow = MyUtil.byteMergerAll(cmdType, nbyzsz, cmdnow);
            }
            sendData(sourcebytenow);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the command ids 0x01 to 0x0a to display labels; any other id gives an empty string.
     */
    private String getCommandName(byte cmd) {
        String name;
        switch (cmd) {
            case 0x01:
                name = " 读SN ";
                break;
            case 0x02:
                name = " 发送条码信息 ";
                break;
            case 0x03:
                name = " 发送授权 ";
                break;
            case 0x04:
                name = " 云升级 ";
                break;
            case 0x05:
                name = " 查询打印机状态 ";
                break;
            case 0x06:
                name = " 查询预授权 ";
                break;
            case 0x07:
                name = " 查询客户代码 ";
                break;
            case 0x08:
                name = " 发送公钥 ";
                break;
            case 0x09:
                name = " 查询可用授权数量 ";
                break;
            case 0x0a:
                name = " 写入可用的碳带数量 ";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

    /**
     * Reads the rest of one reply frame from the queue, after parseBuffer has already taken the 4
     * sequence bytes and the command id. The fields are 4 head, 4 sequence, 1 skipped, 4 length, 4
     * checksum, then the body, 4 tail and 1 final byte. Only the body is returned. takeFirst
     * blocks until bytes arrive, so callers first check hasWholeFrame. On any exception it returns
     * an empty array.
     */
    private synchronized byte[] readFrame(LinkedBlockingDeque<Byte> recvQueue) {
        try {
            byte[] head = new byte[4];
            for (int i = 0; i < 4; i++) {
                byte b = recvQueue.takeFirst();
                head[i] = b;
            }

            byte[] seqb = new byte[4];
            for (int i = 0; i < 4; i++) {
                byte b = recvQueue.takeFirst();
                seqb[i] = b;
            }
            recvQueue.takeFirst();

            byte[] szb = new byte[4];
            for (int i = 0; i < 4; i++) {
                byte b = recvQueue.takeFirst();
                szb[i] = b;
            }
            // Body length taken from the four length bytes; hasWholeFrame reads the same bytes to
            // decide whether the frame is complete.
            int bodysz = MyUtil.bytesToInt(szb, 0);

            byte[] checksum = new byte[4];
            for (int i = 0; i < 4; i++) {
                byte b = recvQueue.takeFirst();
                checksum[i] = b;
            }
            // A negative length is treated as an empty body. The tail bytes of that frame stay in
            // the queue and are resynchronised by the next parseBuffer pass.
            if (bodysz < 0) {
                return new byte[0];
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (int i = 0; i < bodysz; i++) {
                byte b = recvQueue.takeFirst();
                body.write(b);
            }
            byte[] bodydata = body.toByteArray();
            // 帧尾
            for (int i = 0; i < 4; i++) {
                recvQueue.takeFirst();
            }
            // The final byte is discarded, so the frame totals 22 bytes plus the body within
            // readFrame.
            recvQueue.takeFirst();

            MyUtil.bytetohex(bodydata);

            return bodydata;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return new byte[0];
    }


    /**
     * Asks for error and print status over the data socket with command 0x0b and a single zero
     * byte. The 0x0c reply is decoded by handleStatusData.
     */
    @Override
    public void requestInfo() {

        byte[] sourcebyte = new byte[]{0};
        byte cmdid = 0x0b;
        byte[] bytes = MyUtil.getSendDataV2(sourcebyte, cmdid);
        forwardCode(bytes);
    }

    /**
     * Sends command 0x0f with no payload over the status socket.
     */
    @Override
    public void requestStatusCheck() {
        sendCommand((byte) 0x0f, (String) null);
    }

    /**
     * Wraps the given id as the one-byte payload of a 0x0b command sent on the status socket.
     * requestInfo uses the same id but sends it on the data socket through getSendDataV2.
     */
    @Override
    public void sendByteCommand(byte cmdid) {
        byte[] sourcebyte = new byte[]{cmdid};
        byte qt = 0x0b;
        sendCommand(qt, sourcebyte);
    }

    @Override
    public void sendBarcode(String barcode) {
        sendCommand((byte) 0x02, barcode);
    }

    /**
     * Submits to the shared read executor a loop that calls receiveData until closed becomes true.
     * It is started after every successful connect.
     */
    private void startReadLoop() {
        try {
            ThreadExecutors.readExecutorService.execute(new Runnable() {
                @Override
                public void run() {
                    while (true) {
                        if (closed) {
                            return;
                        }
                        receiveData();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setRecvSocket(final Socket recvSocket) {
        this.recvSocket = recvSocket;
    }

    /**
     * Decodes as many complete frames as recvQueue holds, recursing after each one. The first four
     * bytes must equal SEQUENCE_BYTES, followed by a command id that picks the handler. On a
     * mismatch the first byte is dropped and the next pass starts one byte later. Any exception
     * clears the whole queue.
     */
    public void parseBuffer(LinkedBlockingDeque<Byte> recvQueue) {
        recvQueue.size();
        // 队列为空或不足一帧时不处理
        if (recvQueue.isEmpty() || recvQueue.size() < 27) {
            return;
        }
        // Waits for more bytes when a frame is incomplete, so readFrame's blocking takes never
        // stall the caller.
        if (!hasWholeFrame(recvQueue)) {
            return;
        }
        try {

            // Takes the four candidate sequence bytes off the front of the queue.
            byte[] cmdSource = new byte[4];
            for (int i = 0; i < 4; i++) {
                byte b = recvQueue.poll();
                cmdSource[i] = b;
            }
            for (int i = 0; i < 4; i++) {
                if (Constant.BluetoothSettings.SEQUENCE_BYTES[i] != cmdSource[i]) {
                    // Puts bytes 1 to 3 back at the front in their original order and drops only
                    // byte 0. For example, the queue X S0 S1 S2 S3 loses X, and the next pass
                    // starts at S0.
                    for (int j = 3; j >= 1; j--) {
                        recvQueue.offerFirst(cmdSource[j]);
                    }
                    break;
                }
                if (i == 3 && Constant.BluetoothSettings.SEQUENCE_BYTES[i] == cmdSource[i]) {
                    // The byte after a matched sequence is the command id; each case below
                    // consumes that frame's body.
                    byte cmdId = recvQueue.poll();
                    switch (cmdId) {
                        case 0x01:
                            readFrame(recvQueue);
                            break;
                        // The body of an upgrade reply is read so the frame is consumed; at least
                        // three bytes are expected, and a shorter body throws, which clears the
                        // queue.
                        case 0x04://云升级
                            byte[] data = readFrame(recvQueue);
                            byte r = data[2];
                            byte c = data[1];
                            byte r2 = data[0];
                            break;
                        // These ids consume no further bytes here; the remaining frame bytes are
                        // skipped by the resynchronisation in later passes.
                        case 0x06://查询预授权
                            break;
                        case 0x0A://发送可写碳带数量
                            readFrame(recvQueue);
                            break;
                        // Status reply; the body is split into error and print status by
                        // handleStatusData.
                        case 0x0c:
                            handleStatusData(readFrame(recvQueue));
                            break;
                        case 0x10:
                        case 0x17:
                            break;
                        case 0x22:
                            readFrame(recvQueue);
                            break;
                        case 0x24:
                            break;
                        // Stores the trimmed body text as deviceName, which queryCustomerCode
                        // polls.
                        case 0x32://客户代码
                            byte[] data32 = readFrame(recvQueue);
                            if (data32 != null && data32.length > 0) {
                                deviceName = new String(data32).trim();
                            }
                            break;
                        // A progress body is exactly 4 bytes: byte 0 is the percentage and a
                        // non-zero byte 1 is reported to onVerification.
                        case 0x2f://升级进度
                            byte[] bodysz = readFrame(recvQueue);
                            if (bodysz.length == 4) {
                                byte progress = bodysz[0]; // 升级进度
                                // Updating the field is what ends the wait loop in uploadFirmware
                                // once it reaches 100.
                                this.progress = progress;
                                if (updateProgressListener != null) {
                                    updateProgressListener.getProgress(progress);
                                    if ((bodysz[1] & 0xff) > 0) {
                                        updateProgressListener.onVerification(bodysz[1]);
                                    }
                                }
                            }
                            break;
                        case 0x30:
                            readFrame(recvQueue);
                            break;
                        // For an unknown command id, parsing restarts at the byte after the id.
                        default:
                            parseBuffer(recvQueue);
                            break;
                    }

                }


            }

            // Continues with any following frames; each pass either consumes a frame or drops a
            // byte, so the recursion ends when the queue runs short.
            if (!recvQueue.isEmpty()) {
                parseBuffer(recvQueue);
            }
        } catch (Exception e) {
            e.printStackTrace();
            recvQueue.clear();
        }


    }


    /**
     * 0x0c 应答（requestInfo 的结果）：错误状态(4) + 打印状态(4)，与状态包的第 4-11 字节相同
     */
    private void handleStatusData(byte[] data) {
        // Bodies shorter than 8 bytes are ignored.
        if (data.length < 8) return;
        parseErrorStatus(Arrays.copyOfRange(data, 0, 4));
        parsePrintStatus(Arrays.copyOfRange(data, 4, 8));
    }

    /**
     * Checks without consuming anything that a full frame is buffered. With sequence(4) and id(1)
     * read by parseBuffer, plus 22 fixed bytes in readFrame, the overhead is 27 bytes. The length
     * sits at offsets 14 to 17, so a 10-byte body needs at least 37 queued bytes. It returns true
     * when the sequence does not match, so parseBuffer can drop the byte, and also when the length
     * is negative.
     */
    private boolean hasWholeFrame(LinkedBlockingDeque<Byte> queue) {
        Byte[] pending = queue.toArray(new Byte[0]);
        for (int i = 0; i < 4; i++) {
            // parseBuffer only calls this with at least 27 bytes queued, so indices 0 to 17 exist.
            if (Constant.BluetoothSettings.SEQUENCE_BYTES[i] != pending[i]) {
                return true;
            }
        }
        byte[] szb = new byte[4];
        for (int i = 0; i < 4; i++) {
            szb[i] = pending[14 + i];
        }
        int bodysz = MyUtil.bytesToInt(szb, 0);
        return bodysz < 0 || pending.length - 27 >= bodysz;
    }

    @Override
    public boolean writeRibbonCount(int count) {
        // Cleared before sending, so only an acknowledgement that arrives after this call ends the
        // wait.
        isReady = false;
        try {
            // Sends the count as a 4-byte 0x0a payload over the status socket, then polls isReady
            // every 100 ms for up to 2000 ms.
            byte[] data = MyUtil.intTo4Bytes(count);
            sendCommand((byte) 0x0a, data);
            long curTime = System.currentTimeMillis();
            while (true) {
                if (System.currentTimeMillis() - curTime < 2000) {
                    if (isReady) {
                        return true;
                    }
                    Thread.sleep(100);
                } else {
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // False here means no acknowledgement arrived within the 2 seconds.
        return isReady;
    }

    /**
     * This transport never claims a USB device.
     */
    @Override
    public boolean supportsUsbDevice(UsbDevice device) {
        return false;
    }

    /**
     * Streams a firmware image over the data socket and waits for the printer to report 100%
     * through 0x2f frames. Returns true only when progress reaches 100. The wait ends with false
     * if the connection closes or the status socket drops. It has no time limit of its own.
     */
    @Override
    public boolean uploadFirmware(InputStream inputStream, UpdateProgressListener listener) {
        boolean success = false;
        try {
            readEnabled = false;
            progress = 0;
            updateProgressListener = listener;
            // The whole stream is read into memory and wrapped by getSendDataV2 with command 0x01
            // before sending.
            byte[] source = MyUtil.getSendDataV2(MyUtil.inputStreamToByte(inputStream), (byte) 0x01);
            if (isSendConnected()) {
                // handleAuthCount writes the image in 8 KB chunks and reports send progress; reads
                // stay disabled until it returns.
                success = handleAuthCount(source);
                if (success) {
                    readEnabled = true;
                    while (true) {
                        if (progress >= 100) {
                            return true;
                        }
                        // isConnect reflects only the status socket, so a lost data socket alone
                        // does not end this loop.
                        if (closed || !isConnect()) {
                            success = false;
                            break;
                        }
                        // Each pass reads one reply batch from the data socket; parseBuffer
                        // updates progress when a 0x2f frame arrives.
                        readSendSocket(readTimeout);
                        Thread.sleep(100);
                    }

                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Re-enables reads on every exit path except the return on reaching 100, where they were
        // already re-enabled.
        readEnabled = true;
        return success;
    }


    /**
     * Hands the write to a background CPU task so callers never block on the socket; the Boolean
     * result of writeStatus is ignored.
     */
    @Override
    public void sendData(byte[] bytes) {
        ThreadUtils.executeByCpu(new ThreadUtils.SimpleTask<Boolean>() {
            @Override
            public Boolean doInBackground() {
                return writeStatus(bytes);
            }

            @Override
            public void onSuccess(Boolean result) {

            }
        });
    }

    /**
     * Reads one batch from the data socket within the given timeout, appends it to recvQueue and
     * parses it. It does nothing while readEnabled is false or the socket is not open. It is
     * synchronized so concurrent forwardCode and sendPacket reads do not interleave bytes in the
     * queue.
     */
    public synchronized void readSendSocket(long timeout) {
        if (sendSocket != null && sendSocket.isConnected() && !sendSocket.isClosed() && readEnabled) {
            try {
                Socket socket = sendSocket;
                InputStream is = socket.getInputStream();
                byte[] readbytes = readResponse(is, timeout);

                if (readbytes.length > 0) {
                    for (int i = 0; i < readbytes.length; i++) {
                        recvQueue.add(readbytes[i]);
                    }
                }
                if (!recvQueue.isEmpty()) {
                    parseBuffer(recvQueue);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Connects the given socket with connectTimeout (2000 ms) and enables keep-alive. It returns
     * false on any exception, including a timeout or an unresolved host.
     */
    public boolean connectSocket(Socket socket, String host, int port) {
        try {
            if (socket == null) {
                socket = new Socket();
            }
            socket.connect(new InetSocketAddress(host, port), connectTimeout);
            socket.setKeepAlive(true);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }


    /**
     * Stores the listener, then sends command 0x09 with no payload over the status socket.
     */
    @Override
    public void setAuthCountListener2(AuthCountListener listener) {
        authCountListener = listener;
        sendCommand((byte) 0x09, (String) null);
    }

    /**
     * Stores the listener used by uploadFirmware, handleAuthCount and the 0x2f handler, then sends
     * command 0x0e.
     */
    @Override
    public void setUpdateProgressListener(UpdateProgressListener listener) {
        updateProgressListener = listener;
        sendCommand((byte) 0x0e, (String) null);
    }


    /**
     * Sends command 0x06 with no payload; the 0x06 case in parseBuffer consumes only the id byte.
     */
    @Override
    public void queryPreAuth() {
        sendCommand((byte) 0x06, (String) null);
    }

    /**
     * Sends the URL's bytes as the payload of command 0x04.
     */
    @Override
    public void sendCloudUpgrade(String url) {
        sendCommand((byte) 0x04, url);
    }

    public void setSendSocket(Socket sendSocket) {
        this.sendSocket = sendSocket;
    }


    /**
     * Writes a whole frame to the status socket under lockObject. If the socket is null or
     * unconnected nothing is written and true is returned. After the count passes 3, the fifth
     * consecutive failure (count 0, 1, 2, 3, 4) reports onConnectFail and disconnects, but only
     * when a connect listener is set. Every failure returns false.
     */
    @Override
    public boolean writeStatus(byte[] bytes) {
        synchronized (lockObject) {
            try {
                if (recvSocket != null && recvSocket.isConnected()) {
                    recvSocket.getOutputStream().write(bytes);
                    // Any successful write resets the failure streak.
                    failCount = 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (failCount > 3) {
                    if (connectListener != null) {
                        connectListener.onConnectFail(new ConnectException());
                        disconnect();
                    }
                }
                failCount++;
                return false;
            }
        }

        return true;
    }

    /**
     * Decodes the Base64 text (no line wrapping) and sends it as the payload of command 0x03,
     * framed like sendCommand. The decode runs before the try block, so a decoding exception
     * reaches the caller.
     */
    @Override
    public void sendAuthResult(String text) {
        byte[] bytes = Base64.decode(text, Base64.NO_WRAP);
        try {
            byte[] cmdType = new byte[]{0x6e};
            byte[] cmdid = new byte[]{0x03};
            byte[] lenbytes = MyUtil.intTo2Bytes(bytes.length + 1);
            byte[] sourcebyte = MyUtil.byteMergerAll(cmdType, lenbytes, cmdid, bytes);
            new StringBuilder().append("auth-result ==").append(MyUtil.bytetohex(sourcebyte));
            sendData(sourcebyte);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Keeps the payload as authorizationCode before sending it with command 0x05.
     */
    @Override
    public void sendPrinterStatus(byte[] data) {
        authorizationCode = data;
        sendCommand((byte) 0x05, data);

    }

    /**
     * Sends 0x07, then polls deviceName every 100 ms for up to 2000 ms. It returns an empty string
     * on timeout or error. A name stored by an earlier reply is returned at once, because the
     * field is not cleared first.
     */
    @Override
    public String queryCustomerCode() {
        try {
            sendCommand((byte) 0x07, (String) null);
            long curTime = System.currentTimeMillis();
            while (true) {
                if (System.currentTimeMillis() - curTime < 2000) {

                    if (!StringUtils.isTrimEmpty(deviceName)) {
                        return deviceName;
                    }
                    Thread.sleep(100);
                } else {
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public boolean connectHost(String host) {
        // Reset first so the read loop started on success does not exit at once.
        closed = false;

        // On API 21+ the first connected Wi-Fi network found is used through its own socket
        // factory, which ties both sockets to Wi-Fi. If the device reports no networks at all,
        // plain sockets are used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager connectivity = (ConnectivityManager) context2.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivity != null) {
                if (connectivity.getAllNetworks().length > 0) {
                    for (Network net : connectivity.getAllNetworks()) {
                        NetworkInfo out = connectivity.getNetworkInfo(net);
                        if (out != null && out.getType() == ConnectivityManager.TYPE_WIFI && out.isConnected()) {
                            Socket ss = null;
                            try {
                                // createSocket(host, port) returns an already connected socket, so
                                // both isConnected checks below normally pass.
                                ss = net.getSocketFactory().createSocket(host, dataPort);
                                ss.setKeepAlive(true);
                                setSendSocket(ss);

                                Socket mm = net.getSocketFactory().createSocket(host, statusPort);
                                mm.setKeepAlive(true);
                                // The status socket gets a 30 s read timeout.
                                mm.setSoTimeout(30000);
                                setRecvSocket(mm);
                                if (ss.isConnected() && mm.isConnected()) {
                                    // Stale status bytes from an earlier session are dropped
                                    // before the new read loop starts.
                                    if (this.receiveQueue != null && !this.receiveQueue.isEmpty()) {
                                        this.receiveQueue.clear();
                                    }
                                    if (connectListener != null) {
                                        connectListener.onConnectSuccess();
                                    }

                                    startReadLoop();
                                    // host is stored only after a successful connect; sendPacket
                                    // uses it to reconnect the data socket.
                                    this.host = host;
                                    LogUtil.logFile("---connect success Build.VERSION =" + Build.VERSION.SDK_INT + " networkInfo=" + out.toString());
                                    return true;
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                                // An IOException on either socket closes the data socket and ends
                                // the attempt at once, without trying other networks.
                                if (ss != null) {
                                    try {
                                        ss.close();
                                    } catch (IOException e1) {
                                        e1.printStackTrace();
                                    }
                                    sendSocket = null;
                                }
                                if (connectListener != null) {
                                    connectListener.onConnectFail(new ConnectException());
                                }
                                return false;
                            }
                        }
                    }
                } else {
                    // Plain sockets on the default route, used when the network list is empty.
                    sendSocket = new Socket();
                    recvSocket = new Socket();
                    boolean connectSendSocket = connectSocket(sendSocket, host, dataPort);
                    boolean connectStatusSocket = connectSocket(recvSocket, host, statusPort);
                    if (connectSendSocket && connectStatusSocket) {
                        if (this.receiveQueue != null && !this.receiveQueue.isEmpty()) {
                            this.receiveQueue.clear();
                        }

                        if (connectListener != null) {
                            connectListener.onConnectSuccess();
                        }

                        startReadLoop();
                        this.host = host;
                        LogUtil.logFile("---connectivity.getAllNetworks is empty, connect success,  Build.VERSION =" + Build.VERSION.SDK_INT);
                        return true;
                    }
                    // If only the data socket connected, it is closed so a half-open pair is not
                    // left behind; the failure is then reported below.
                    if (connectSendSocket) {
                        try {
                            sendSocket.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        sendSocket = null;
                    }
                }
            }
        } else {
            // Below API 21 both sockets connect on the default route.
            sendSocket = new Socket();
            recvSocket = new Socket();
            boolean connectSendSocket = connectSocket(sendSocket, host, dataPort);
            boolean connectStatusSocket = connectSocket(recvSocket, host, statusPort);

            if (connectSendSocket && connectStatusSocket) {
                if (this.receiveQueue != null && !this.receiveQueue.isEmpty()) {
                    this.receiveQueue.clear();
                }

                if (connectListener != null) {
                    connectListener.onConnectSuccess();
                }

                startReadLoop();
                this.host = host;
                LogUtil.logFile("---new Socket connect success Build.VERSION.SDK_INT =" + Build.VERSION.SDK_INT);
                return true;
            }
        }

        // Reached whenever no path above returned true, including a network list that had no
        // connected Wi-Fi entry.
        if (connectListener != null) {
            connectListener.onConnectFail(new ConnectException());
        }

        return false;
    }

    /**
     * Writes the bytes unchanged to the data socket. It returns false if that socket is null or
     * the write throws.
     */
    @Override
    public boolean sendRaw(byte[] data) {
        try {
            if (sendSocket != null) {
                OutputStream outputStream = sendSocket.getOutputStream();
                outputStream.write(data);
                return true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Reads at most 128 bytes from the status socket. A positive timeout temporarily replaces the
     * socket's read timeout and is restored in the finally block. Returns an empty array on
     * timeout, end of stream or an unconnected socket.
     */
    @Override
    public byte[] readRecv(long timeout) {
        try {
            if (recvSocket != null && recvSocket.isConnected() && !recvSocket.isClosed()) {
                Socket socket = recvSocket;
                InputStream is = socket.getInputStream();
                byte[] readbytes = new byte[128];
                int oldTimeout = socket.getSoTimeout();
                if (timeout > 0) {
                    socket.setSoTimeout((int) Math.min(timeout, Integer.MAX_VALUE));
                }
                int readLen;
                try {
                    readLen = is.read(readbytes);
                } catch (SocketTimeoutException e) {
                    return new byte[0];
                } finally {
                    socket.setSoTimeout(oldTimeout);
                }
                // -1 means the peer closed the stream; that case also returns an empty array.
                if (readLen != -1) {
                    byte[] result = new byte[readLen];
                    for (int i = 0; i < readLen; i++) {
                        result[i] = readbytes[i];
                    }
                    return result;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Other read errors are treated as a lost connection: the listener is told, and the
            // status socket is closed and cleared.
            if (connectListener != null) {
                connectListener.onLost();
            }
            if (recvSocket != null) {
                try {
                    recvSocket.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                recvSocket = null;
            }
        }
        return new byte[0];
    }

    /**
     * Sends print data framed by getSendDataV2 with command 0x00, reconnecting the data socket
     * first when it is unconnected and a host is known. After a successful write it reads the
     * reply. On an IOException it reconnects once and resends, and that retry reads no reply.
     */
    @Override
    public boolean sendPacket(byte[] data) {
        byte[] source = MyUtil.getSendDataV2(data, (byte) 0x00);
        try {
            LogUtil.logFile("send---->print data");
            // A fresh unconnected socket only connects below if host is set; otherwise
            // getOutputStream throws and the catch block returns false.
            if (sendSocket == null) {
                sendSocket = new Socket();
            }
            if (!sendSocket.isConnected() && !host.isEmpty()) {
                LogUtil.logFile("---->sendSocket reconnect");
                connectSocket(sendSocket, host, dataPort);
            }
            if (sendSocket != null) {
                OutputStream outputStream = sendSocket.getOutputStream();
                outputStream.write(source);
                outputStream.flush();
                LogUtil.logFile("send---->print data success");

                // Parses any reply from the printer into recvQueue before returning.
                readSendSocket(readTimeout);
                return true;
            }
            LogUtil.logFile("send---->print data fail");
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            LogUtil.logFile("send---->print data fail， reason=" + e.getMessage());
            try {
                // The retry needs a known host. An empty host, which disconnect leaves behind,
                // returns false without reconnecting.
                if (sendSocket != null && !host.isEmpty()) {
                    sendSocket.close();
                    sendSocket = new Socket();
                    boolean connected = connectSocket(sendSocket, host, dataPort);
                    if (connected) {
                        OutputStream outputStream = sendSocket.getOutputStream();
                        outputStream.write(source);
                        outputStream.flush();
                        LogUtil.logFile("retry send---->print data success");
                        return true;
                    } else {
                        LogUtil.logFile("retry send----> print data fail");
                    }
                }
                return false;
            } catch (Exception e2) {
                LogUtil.logFile("retry print fail------>" + e2.getMessage());
                return false;
            }
        }
    }

    @Override
    public void disconnect() {
        // Ends the read loop at its next check.
        closed = true;
        // sendPacket 只向已连接的打印机重连，断开（含客户代码不符）后不再发送
        host = "";
        try {
            if (recvSocket != null) {
                recvSocket.close();
                recvSocket = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (sendSocket != null) {
                sendSocket.close();
                sendSocket = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the inherited status queue is cleared here; recvQueue keeps any bytes already read.
        receiveQueue.clear();
    }

    @Override
    public void clearState() {

    }

    /**
     * Null or empty language types are ignored; other values go to LanguageUtil with this
     * connection's context.
     */
    @Override
    public void setLanguage(String languageType) {
        if (TextUtils.isEmpty(languageType)) return;

        LanguageUtil.changeAppLanguage(context2, languageType);
    }

    /**
     * Sends command 0x2F with a single zero byte over the data socket; the reply is handled by the
     * 0x2f branch of parseBuffer.
     */
    @Override
    public void requestProgress() {

        byte[] sourcebyte = new byte[]{0};
        byte cmdid = 0x2F;
        byte[] bytes = MyUtil.getSendDataV2(sourcebyte, cmdid);
        forwardCode(bytes);
    }

    /**
     * Like connectHost, but it picks the network differently and always uses the literal ports
     * 9100 and 9901, not the dataPort and statusPort fields. The sockets created here are used on
     * the API 21–28 path and whenever no network path returns.
     */
    public boolean connectAndBind(String host) {
        sendSocket = new Socket();
        recvSocket = new Socket();
        // On API 29+ the first network with a Wi-Fi transport is used, without checking that it is
        // connected; if none is found, control falls through to the plain connect below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context2.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                if (connectivityManager.getAllNetworks().length > 0) {
                    for (Network net : connectivityManager.getAllNetworks()) {
                        NetworkCapabilities out = connectivityManager.getNetworkCapabilities(net);
                        if (out != null && out.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                            try {
                                int DATA_PORT = 9100;
                                int STATUS_PORT = 9901;
                                Socket ss = net.getSocketFactory().createSocket(host, DATA_PORT);
                                ss.setKeepAlive(true);
                                setSendSocket(ss);

                                Socket mm = net.getSocketFactory().createSocket(host, STATUS_PORT);
                                mm.setKeepAlive(true);
                                mm.setSoTimeout(30000);
                                setRecvSocket(mm);
                                if (ss.isConnected() && mm.isConnected()) {
                                    if (this.receiveQueue != null && !this.receiveQueue.isEmpty()) {
                                        this.receiveQueue.clear();
                                    }
                                    if (connectListener != null) {
                                        connectListener.onConnectSuccess();
                                    }
                                    startReadLoop();
                                    this.host = host;
                                    return true;
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                                if (connectListener != null) {
                                    connectListener.onConnectFail(new ConnectException());
                                }
                                return false;
                            }
                        }
                    }
                }
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21–28 the current Wi-Fi network is fetched by reflection. If it is found,
            // both still-unconnected sockets are bound to it before connecting, so traffic goes
            // over Wi-Fi.
            WifiManager wifiManager = (WifiManager) context2.getSystemService(Context.WIFI_SERVICE);
            Network netWork = null;
            try {
                Method getCurrentNetworkMethod = WifiManager.class.getMethod("getCurrentNetwork");
                getCurrentNetworkMethod.setAccessible(true);
                netWork = (Network) getCurrentNetworkMethod.invoke(wifiManager);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }

            // If reflection fails, netWork stays null and the sockets connect unbound on the
            // default route.
            if (netWork != null) {
                try {
                    netWork.bindSocket(sendSocket);
                    netWork.bindSocket(recvSocket);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        final int dataPort = 9100;
        final int statusPort = 9901;
        boolean connectSendSocket = connectSocket(sendSocket, host, dataPort);
        boolean connectStatusSocket = connectSocket(recvSocket, host, statusPort);

        if (connectSendSocket && connectStatusSocket) {
            if (this.receiveQueue != null && !this.receiveQueue.isEmpty()) {
                this.receiveQueue.clear();
            }

            if (connectListener != null) {
                connectListener.onConnectSuccess();
            }
            startReadLoop();
            this.host = host;
            return true;
        }
        if (connectListener != null) {
            connectListener.onConnectFail(new ConnectException());
        }
        return false;
    }

    /**
     * Sends command 0x05 with two zero bytes and stores those bytes as authorizationCode.
     */
    @Override
    public void queryStatus() {
        authorizationCode = new byte[2];
        sendCommand((byte) 0x05, authorizationCode);
    }

    /**
     * Writes an already framed request to the data socket on a pooled background thread and then
     * reads and parses the reply. The synchronized modifier covers only submitting the task, not
     * the write itself. A null or closed data socket makes the task return without sending.
     */
    public synchronized void forwardCode(final byte[] data) {
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (sendSocket == null || sendSocket.isClosed()) {
                        return;
                    }
                    if (data.length < 100) {
                        MyUtil.bytetohex(data);
                    }
                    OutputStream outputStream = sendSocket.getOutputStream();
                    outputStream.write(data);
                    outputStream.flush();
                    readSendSocket(readTimeout);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Sends 0x01 over the status socket, then polls the inherited serialNumber field every 100 ms
     * for up to 2000 ms. It returns an empty string if that field stays blank.
     */
    @Override
    public String readSerialNumber() {
        try {
            sendCommand((byte) 0x01, (String) null);
            long curTime = System.currentTimeMillis();
            while (true) {
                if (System.currentTimeMillis() - curTime < 2000) {
                    if (!StringUtils.isTrimEmpty(serialNumber)) {
                        return serialNumber;
                    }
                    Thread.sleep(100);
                } else {
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Writes the data to the data socket in 8192-byte chunks, flushing each one and reporting the
     * share of chunks sent. For 20000 bytes that is 3 chunks (8192, 8192, 3616) reporting 33, 66
     * and 100, then 100 once more. Empty data skips the loop and reports only 100. Returns false
     * on any IOException.
     */
    public synchronized boolean handleAuthCount(byte[] data) {
        try {
            if (sendSocket == null || sendSocket.isClosed()) {
                return false;
            }
            Socket socket = sendSocket;
            OutputStream outputStream = socket.getOutputStream();
            byte[] dataex = new byte[8192];
            // 总大小
            int dataSize = data.length;
            int resSize = 0;
            // 循环分块发送

            int numWrites = (data.length + 8191) / 8192;
            int writeCount = 0;

            while (dataSize > 0) {
                resSize = Math.min(dataSize, 8192);
                // The offset data.length - dataSize advances by one chunk per pass.
                System.arraycopy(data, data.length - dataSize, dataex, 0, resSize);
                // 写数据
                outputStream.write(dataex, 0, resSize);
                outputStream.flush();
                dataSize -= resSize;
                writeCount++;
                if (updateProgressListener != null) {
                    float v = writeCount * 1.0f / numWrites;
                    int progress = (int) (v * 100);
                    updateProgressListener.sendProgress(progress);
                }
            }
            if (updateProgressListener != null) {
                updateProgressListener.sendProgress(100);
            }
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Connection state follows only the status socket; isSendConnected reports the data socket.
     */
    @Override
    public boolean isConnect() {
        return isRecvConnected();
    }

    /**
     * 状态通信连接状态
     */
    public boolean isRecvConnected() {
        return recvSocket != null && recvSocket.isConnected();
    }

    /**
     * 数据传输通道连接状态
     */
    public boolean isSendConnected() {
        return sendSocket != null && sendSocket.isConnected();
    }

    public Socket getRecvSocket() {
        return recvSocket;
    }

    public Socket getSendSocket() {
        return sendSocket;
    }

    /**
     * One pass of the read loop. It reads a batch from the status socket into the inherited
     * receiveQueue and then calls processReceiveQueue, even when nothing was read. When the socket
     * is null, closed or unconnected, the pass does nothing. Any exception reports onLost, then
     * closes and clears the status socket.
     */
    public void receiveData() {
        try {
            if (recvSocket != null && recvSocket.isConnected() && !recvSocket.isClosed()) {
                Socket socket = recvSocket;
                InputStream is = socket.getInputStream();
                byte[] readbytes = readResponse(is, readTimeout);

                if (readbytes.length > 0) {
                    for (int i = 0; i < readbytes.length; i++) {
                        receiveQueue.add(readbytes[i]);
                    }
                    String hex = MyUtil.bytetohex(readbytes);
                    LogUtil.log("recv----------" + hex + " recvQueue .size=" + receiveQueue.size());
                }
                processReceiveQueue();
            }
        } catch (Exception e) {
            e.printStackTrace();

            if (connectListener != null) {
                connectListener.onLost();
            }
            if (recvSocket != null) {
                try {
                    recvSocket.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                recvSocket = null;
            }

        }
    }
}
