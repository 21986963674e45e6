/*
 * Serves queued requests by framing them into packets for WlanClient. handleRequest sends
 * WlanJsonRequest instances down a send-and-wait path and FileSendRequest instances to a chunked
 * upload, and returns null for anything else. Replies come in through onDataReceived, which reads
 * the JSON id and wakes the thread waiting under that id in pendingRequests, passing the frame
 * across in responseBytes. Every payload goes through RC4 with WlanRequestClient.encryptKey.
 */
package com.gallanor.avocado.lib.wlan;

import android.text.format.DateFormat;

import com.gallanor.avocado.lib.crypto.Rc4Cipher;
import com.gallanor.laser.GallanorError;
import com.gallanor.laser.LaserRequest;
import com.gallanor.laser.builder.PackageBuilder;
import com.gallanor.laser.core.RequestHandler;
import com.gallanor.laser.core.ResponseData;
import com.gallanor.laser.protocol.LaserPacket;
import com.gallanor.laser.protocol.util.ByteUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import log.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class PacketDispatcher implements RequestHandler, DataCallback {

    private static Object lock = new Object();
    /**
     * Wait limit for a JSON reply in milliseconds; a request whose elapsed time reaches this fails
     * even if a reply was stored.
     */
    private static int timeoutMillis = 5 * 1000;
    /**
     * Maps a request id to the monitor its sending thread waits on; an entry exists only from just
     * before sending until the wait ends.
     */
    private Map<Integer, Object> pendingRequests = new ConcurrentHashMap<>();
    /**
     * Maps a request id to the full received frame; onDataReceived fills it and the waiting thread
     * removes it after waking.
     */
    private Map<Integer, byte[]> responseBytes = new ConcurrentHashMap<>();
    /**
     * Static and public, so all dispatcher instances share one counter; each sent packet takes the
     * current value and then increments it.
     */
    public static int packetSequence = 0;
    private byte[] pendingData;

    /**
     * Payload bytes per file chunk: 8 * 112 - 4 = 892.
     */
    private int packetSize = 8 * 112 - 4;

    /**
     * Registers as the WlanClient data listener so replies come back through onDataReceived.
     */
    public PacketDispatcher() {
        WlanClient.getInstance().setListener(this);
    }

    @Override
    public ResponseData handleRequest(LaserRequest<?> laserRequest) throws GallanorError {
        if (laserRequest instanceof WlanJsonRequest) {
            return handleJsonRequest(laserRequest);
        }

        if (laserRequest instanceof FileSendRequest) {
            return handlePrintJobRequest(laserRequest);
        }

        return null;
    }

    /**
     * Runs for each frame from WlanClient. The payload is RC4-transformed with the shared key,
     * parsed as JSON, and its "id" selects the waiter. A frame whose id has no registered waiter
     * is dropped, and a parse failure is only logged.
     */
    @Override
    public void onDataReceived(byte[] data) {
        try {
            byte[] rawData;
            LaserPacket packageParser = new LaserPacket(data, false, false);
            rawData = packageParser.getPayload();
            Rc4Cipher rc4Cipher = new Rc4Cipher();
            rc4Cipher.setKey(WlanRequestClient.encryptKey);
            byte[] resData = rc4Cipher.encrypt(rawData);
            String jsonString = new String(resData);
            JSONObject jsonObject = new JSONObject(jsonString);
            int currentID = jsonObject.getInt("id");

            LogUtils.verbose("收到回复 id = " + currentID + " jsonString = " + jsonString);

            // wake the request thread waiting for this id
            Object lock = pendingRequests.get(currentID);
            if (lock != null) {
                // The stored value is the whole incoming frame, not the decoded JSON. It is stored
                // before notify so that a waiter that has not yet reached wait finds it through
                // containsKey.
                responseBytes.put(currentID, data);
                synchronized (lock) {
                    lock.notify();
                }
            }
        } catch (JSONException j) {
            LogUtils.debug("handleJsonRequest() JSON解析错误");
            j.printStackTrace();
        }
    }

    /**
     * Clears pendingData and RC4-transforms the request body with the shared key. It then wraps
     * the body in a single-packet frame that copies version, command and channel fields from the
     * PackageBuilder, sends it and blocks for the reply.
     */
    private ResponseData handleJsonRequest(LaserRequest<?> laserRequest) throws GallanorError {
        pendingData = null;
        PackageBuilder packageBuilder = new PackageBuilder();
        byte[] rawData = laserRequest.getBody();
        Rc4Cipher rc4Cipher = new Rc4Cipher();
        rc4Cipher.setKey(WlanRequestClient.encryptKey);
        packageBuilder.setBuff(rc4Cipher.decrypt(rawData));

        LogUtils.verbose("packageBuilder.getBuff().length = " + packageBuilder.getBuff().length);

        LaserPacket.Builder sendPackage = new LaserPacket.Builder()
                .version((byte) packageBuilder.getVersion()).commandType(packageBuilder.getCommandType()).command(packageBuilder.getCommand()).flags(packageBuilder.getFlags()).channel(packageBuilder.getChannel())
                .reserved(0).sequence(packetSequence++).totalPackets(0).packetIndex(0).multiPacket(false).dataType(packageBuilder.getDataType())
                .payload(packageBuilder.getBuff());

        int currentID = ((WlanJsonRequest)laserRequest).getRequestId();

        LogUtils.info("设置当前id currentID = " + currentID);

        long start = System.currentTimeMillis();

        // registered before sending, so a reply that comes back at once is not dropped
        Object lock = new Object();
        pendingRequests.put(currentID, lock);
        WlanClient.getInstance().sendData(sendPackage.build());

        // wait until the reply arrives or the timeout elapses
        try {
            synchronized (lock) {
                LogUtils.verbose("等待回复 currentID = " + currentID + " start = " + DateFormat.format("hh:mm:ss", start));
                // Skipping the wait when the reply is already stored avoids sleeping the full
                // timeout for a reply that arrived between sending and taking the lock.
                if (!responseBytes.containsKey(currentID)) {
                    // Returns on notify or on timeout; success is decided below from the stored
                    // reply and the elapsed time, not from how wait returned.
                    lock.wait(timeoutMillis);
                }
            }
        } catch (InterruptedException exception) {
            exception.printStackTrace();
            throw new GallanorError(exception.toString());
        }

        LogUtils.verbose("收到 currentID = " + currentID + "的回复或时间已超时");

        // Once the waiter is removed, a reply for this id that arrives later is no longer stored.
        pendingRequests.remove(currentID);

        long end = System.currentTimeMillis();
        CharSequence startStr = DateFormat.format("hh:mm:ss", start);
        CharSequence endStr = DateFormat.format("hh:mm:ss", end);
        long time = end - start;
        boolean hasResult = responseBytes.containsKey(currentID);

        LogUtils.verbose("startTimeStr = " + startStr + " endTimeStr = " + endStr + " timeSoFar = " + time + " hasResult = " + hasResult);

        byte[] resDTO = responseBytes.get(currentID);
        responseBytes.remove(currentID);

        // A reply counts only if it was stored and the elapsed time stayed under timeoutMillis;
        // otherwise the request fails as a timeout.
        if (time >= timeoutMillis || !hasResult) {
            throw new GallanorError("获取信息超时");
        }

        // The caller receives the raw received frame as the response body.
        return new ResponseData(resDTO);
    }

    /**
     * Sends the file in 892-byte chunks, each with a length prefix, RC4-transformed and sent as a
     * multi-packet frame numbered from 1. For a 2000-byte file, ceil(2000 / 892) = 3 chunks of
     * 892, 892 and 216 bytes. Returns one status byte: 2 as soon as a send returns false, 1 once
     * every chunk has gone out. An empty file sends nothing and returns 1. Any exception closes
     * the stream and is rethrown as GallanorError.
     */
    private ResponseData handlePrintJobRequest(LaserRequest<?> laserRequest) throws GallanorError {
        LogUtils.debug("handlePrintJobRequest");
        FileSendRequest request = (FileSendRequest) laserRequest;
        ProgressListener listener = request.getProgressListener();
        FileInputStream fin = null;
        try {
            String pathString = request.getPath();
            listener.onProgressChange(true, 0, null);
            fin = new FileInputStream(pathString);
            File file = new File(pathString);
            long totalBytes = file.length();
            int totalPacageCount = (int) Math.ceil(totalBytes * 1.0 / packetSize);
            LogUtils.debug("totalBytes = " + totalBytes + " totalPacageCount = " + totalPacageCount);
            byte[] buf = new byte[packetSize];
            LaserPacket.Builder sendPackage;
            int len = fin.read(buf);
            int index = 1;

            Rc4Cipher rc4Cipher = new Rc4Cipher();
            rc4Cipher.setKey(WlanRequestClient.encryptKey);

            while (len > 0) {
                LogUtils.verbose("开始发送第" + index + "包 总包数 = " + totalPacageCount);
                PackageBuilder packageBuilder = new PackageBuilder();
                packageBuilder.setFileSize(request.getFileSize());
                packageBuilder.setMultiPacket(true);
                packageBuilder.setType((byte)2);
                packageBuilder.setCode((byte)6);
                packageBuilder.setMode((byte)2);
                // A short final chunk is copied into an exact-size array so the packet carries no
                // leftover bytes from the previous read; full chunks reuse buf directly.
                if (len < packetSize) {
                    byte[] fData = new byte[len];
                    System.arraycopy(buf, 0, fData, 0, len);
                    packageBuilder.setBuff(fData);
                } else {
                    packageBuilder.setBuff(buf);
                }
                // Four extra bytes are reserved; the length bytes are copied to the start and the
                // chunk right after them.
                byte[] struct = new byte[packageBuilder.getBuff().length + 4];
                byte[] lenByte = ByteUtils.toBytes((long) packageBuilder.getLength());
                System.arraycopy(lenByte, 0, struct, 0, lenByte.length);
                System.arraycopy(packageBuilder.getBuff(), 0, struct, lenByte.length, packageBuilder.getBuff().length);

                // A fresh cipher per chunk restarts the RC4 keystream, so each packet is
                // transformed on its own instead of continuing one stream across packets.
                Rc4Cipher rc4Cipher2 = new Rc4Cipher();
                rc4Cipher2.setKey(WlanRequestClient.encryptKey);
                byte[] encryptData = rc4Cipher2.decrypt(struct);

                LogUtils.verbose("packageBuilder.getBuff().length = " + packageBuilder.getBuff().length);

                sendPackage = new LaserPacket.Builder()
                        .version((byte)packageBuilder.getVersion()).commandType(packageBuilder.getCommandType()).command(packageBuilder.getCommand()).flags(packageBuilder.getFlags()).channel(packageBuilder.getChannel())
                        .reserved(0).sequence(packetSequence++).totalPackets(totalPacageCount).packetIndex(index).multiPacket(true).dataType(packageBuilder.getDataType())
                        .payload(encryptData);

                if (!WlanClient.getInstance().sendData(sendPackage.build())) {
                    fin.close();
                    byte[] retStatus = new byte[] { 2 };
                    return new ResponseData(retStatus);
                } else {
                    // Float division then truncation, e.g. index 2 of 3 gives 66.67, reported as
                    // 66.
                    float percent = index * 100.0F / totalPacageCount;
                    listener.onProgressChange(true, (int)percent, null);
                }
                len = fin.read(buf);
                ++index;
            }
            fin.close();
        } catch (Exception e) {
            e.printStackTrace();
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException ignored) {
                }
            }
            throw new GallanorError(e);
        }
        byte[] retStatus = new byte[1] ;
        retStatus[0] = 1;
        return new ResponseData(retStatus);
    }
}
