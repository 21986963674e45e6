/*
 * Turns bytes received from a printer into listener callbacks. Bytes wait in receiveQueue until
 * processReceiveQueue hands them to parseBuffer, which reads a 4-byte header. When the first byte
 * is 0x6E, the next two bytes give the length and the fourth picks a handler by packet code; any
 * other first byte starts a fixed 24-byte status packet. Handlers drop the header, update the
 * shared fields serialNumber, deviceName and isReady, and report through the listeners set by the
 * setters, many of them as a ResultData on resultListener tagged with a code. readResponse
 * separately polls an InputStream for one chunk of raw bytes.
 */
package com.evbelor.cp4lib.network;

import android.content.Context;

import com.evbelor.cp4lib.R;
import com.evbelor.cp4lib.data.ErrStatus;
import com.evbelor.cp4lib.data.ResultData;
import com.evbelor.cp4lib.listener.AuthCountListener;
import com.evbelor.cp4lib.listener.AuthorizationListener;
import com.evbelor.cp4lib.listener.ConnectListener;
import com.evbelor.cp4lib.listener.DeviceInfoListener;
import com.evbelor.cp4lib.listener.ErrorListener;
import com.evbelor.cp4lib.listener.PrintListener;
import com.evbelor.cp4lib.listener.ResultListener;
import com.evbelor.cp4lib.listener.SnListener;
import com.evbelor.cp4lib.listener.UpdateProgressListener;
import com.evbelor.cp4lib.utils.LogUtil;
import com.evbelor.cp4lib.utils.MyUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

/**
 * 打印机指令处理基类，负责解析版本号、解析打印状态
 */
public abstract class BasePrinterProtocol implements PrinterProtocol {

    /**
     * Each listener stays null until its setter runs, and every use in this class checks for null
     * first, so an unset listener only skips that report.
     */
    public ConnectListener connectListener;//设备连接回调
    public ErrorListener errorListener; //失败监听
    public DeviceInfoListener deviceInfoListener; //获取设备信息回调
    public AuthorizationListener authorizationListener; //授权监听
    public PrintListener printListener; //打印状态回调监听器
    public SnListener snListener;//sn回调
    public ResultListener resultListener;//结果回调
    public AuthCountListener authCountListener;//授权次数回调
    public UpdateProgressListener updateProgressListener;//升级进度回调

    /**
     * Compared with bytes 18 and 19 of a device status packet; while both entries are 0x00, no
     * authorization result is reported.
     */
    public byte[] authorizationCode = new byte[2];
    /**
     * parseErrorStatus reads its message strings from this context's resources, so it must be
     * non-null before any error or status packet arrives.
     */
    public Context context = null;

    /**
     * 设备信息
     */
    public String deviceName = "";
    /**
     * Replaced by each 0x01 packet; deviceName is replaced the same way by each 0x07 packet.
     */
    public String serialNumber = "";
    /**
     * Overwritten by every 0x0A packet; it is true only when that packet's first payload byte is
     * 0x01.
     */
    public boolean isReady = false;

    /**
     * Parsing takes bytes from the front and can push header bytes back to the front when a packet
     * is not complete yet, so unparsed bytes keep their order.
     */
    public LinkedBlockingDeque<Byte> receiveQueue = new LinkedBlockingDeque<>();//接收队列

    public BasePrinterProtocol(Context context) {
        this.context = context;
    }

    /**
     * 处理数据包
     */
    private void parseBuffer(LinkedBlockingDeque<Byte> readBuff) {
        // Handles one packet, then calls itself again while enough bytes remain, so one call can
        // drain several queued packets.
        if (readBuff == null || readBuff.isEmpty()) return;
        try {
            // Each Byte is widened to long with its sign, so a byte 0x80 becomes -128; the & 0xFF
            // masks below undo this where the value is used as a number.
            long packageBeginFlag = readBuff.poll();
            long totalLength = readBuff.poll();
            long packageNum = readBuff.poll();
            long parseType = readBuff.poll();
            // 0x6E marks a length-prefixed packet; any other first byte is read as the start of a
            // fixed 24-byte status packet.
            if (packageBeginFlag == 0x6E) {
                // The length is two bytes, low byte first: 0x05,0x00 give 5, 0x05,0x01 give 0x105 = 261.
                int dataLen = (int) ((totalLength & 0xFF) | (packageNum & 0xFF) << 8);
                // dataLen counts the code byte and the payload, and the 3 added bytes are the flag
                // and the two length bytes; dataLen 1 gives len 4 and a packet with no payload.
                int len = dataLen + 3;// 包含包头在内的整包长度
                byte[] readBuffTemp = new byte[len];
                // The code is narrowed to byte to match the case labels; a code with no case, such
                // as 0x08 or 0x0C, matches nothing, but its bytes have still been taken from the
                // queue.
                byte CODE = (byte) parseType;
                readBuffTemp[0] = (byte) packageBeginFlag;
                readBuffTemp[1] = (byte) totalLength;
                readBuffTemp[2] = (byte) packageNum;
                readBuffTemp[3] = (byte) parseType;
                // This reads len - 4 more bytes after the 4 already taken, so dataLen 5 gives len
                // 8 and 4 payload bytes. If fewer are queued, the header goes back to the front
                // of the queue and the packet waits for the next call.
                if (readBuff.size() < len - 4) {
                    // addFirst puts each byte in front of the last, so pushing them in reverse
                    // order puts the flag back at the head.
                    readBuff.addFirst((byte) parseType);
                    readBuff.addFirst((byte) packageNum);
                    readBuff.addFirst((byte) totalLength);
                    readBuff.addFirst((byte) packageBeginFlag);
                    return;
                }
                for (int i = 0; i < len - 4; i++) {
                    readBuffTemp[i + 4] = readBuff.poll();
                }
                switch (CODE) {
                    case 0x01:
                        parseSerialNumber(readBuffTemp);
                        break;
                    case 0x02:
                        reportCode02(readBuffTemp);
                        break;
                    case 0x03:
                        reportCode03(readBuffTemp);
                        break;
                    case 0x04:
                        reportCode04(readBuffTemp);
                        break;
                    case 0x05:
                        parseWrappedStatus(readBuffTemp);
                        break;
                    case 0x06:
                        reportCode06(readBuffTemp);
                        break;
                    case 0x07:
                        parseDeviceName(readBuffTemp);
                        break;
                    case 0x09:
                        parseAuthCount(readBuffTemp);
                        break;
                    case 0x0A:
                        isReady = parseReadyState(readBuffTemp);//解析是否准备好打印数据
                        break;
                    case 0x0B:
                        parseGap(readBuffTemp);
                        break;
                    case 0x0E:
                        // Progress is reported only when the payload's first byte is 1 and the
                        // length field is 6; the raw payload goes to resultListener either way.
                        if ((readBuffTemp.length > 0 && (readBuffTemp[0] & 0xFF) == 0x6E && (readBuffTemp[3] & 0xFF) == 14)) {
                            int lengthParam = MyUtil.bytes2ToInt_l(readBuffTemp, 1);
                            if ((readBuffTemp[4] & 0xFF) == 1 && lengthParam == 6) {
                                int progress = MyUtil.bytesToInt(readBuffTemp, 5);
                                if (updateProgressListener != null)
                                    updateProgressListener.getProgress(progress);
                            }
                        }
                        if (resultListener != null) {
                            ResultData<byte[]> data = new ResultData<>();
                            data.setCode((byte) 0x0E);
                            data.setData(stripHeader(readBuffTemp));
                            resultListener.onResult(data);
                        }
                        break;
                    case 0x0F:
                        parseTextResult(readBuffTemp);
                        break;
                    case 0x13:
                        // parseErrorStatus reads payload bytes 0 to 2, so a shorter 0x13 payload
                        // throws and the catch below clears the queue.
                        parseErrorStatus(stripHeader(readBuffTemp));
                        break;
                    case 0x14:// 自动回传处理
                        LogUtil.log("自动回传处理-----" + MyUtil.bytetohex(stripHeader(readBuffTemp)));
                        // 0x14 packets are status reports the printer sends by itself; their
                        // payload goes straight to printListener as an int.
                        parsePrintStatus(stripHeader(readBuffTemp));
                        break;
                }
            } else {
                // The 4 bytes already taken are passed on so the status parser can rebuild the
                // full 24-byte packet.
                parseStatusPacket(new byte[]{(byte) packageBeginFlag, (byte) totalLength, (byte) packageNum, (byte) parseType}, readBuff);
            }

            // 还没有处理完
            if (!readBuff.isEmpty() && readBuff.size() > 23) {
                parseBuffer(readBuff);
            }
        } catch (Exception e) {
            // Any exception drops every buffered byte, so parsing starts over with whatever
            // arrives next.
            e.printStackTrace();
            readBuff.clear();
        }
    }

    /**
     * 处理非 0x6E 开头的 24 字节状态包
     *
     * @param header 已读取的前 4 个字节
     * @param readBuff 接收队列
     */
    private void parseStatusPacket(byte[] header, LinkedBlockingDeque<Byte> readBuff) {
        try {
            byte packageBeginFlag = (byte) header[0];
            byte totalLength = (byte) header[1];
            byte[] readBuffTemp = new byte[24];
            readBuffTemp[0] = (byte) header[0];
            readBuffTemp[1] = (byte) header[1];
            readBuffTemp[2] = (byte) header[2];
            readBuffTemp[3] = (byte) header[3];
            // A status packet needs 20 bytes beyond its header; the loop runs from index 3 down to
            // 0 so that header[0] ends up at the head again.
            if (readBuff.size() < 20) {
                for (int i = 3; i >= 0; i--) {
                    readBuff.addFirst(header[i]);
                }
                return;
            }
            for (int i = 0; i < 20; i++) {
                // A short queue puts the header back above, and the packet waits for the next call.
                readBuffTemp[i + 4] = readBuff.poll();
            }
            // The header bytes are not removed here, so the first byte of a status packet that
            // does not start with 0x6E is read as the power level.
            parseDeviceStatus(readBuffTemp);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the payload on unchanged under code 0x02; the 0x03, 0x04 and 0x06 handlers do the
     * same under their own codes.
     */
    private void reportCode02(byte[] data) {
        byte[] data0 = stripHeader(data);//除去包头后的数据
        if (resultListener != null) {
            ResultData<byte[]> data1 = new ResultData<>();
            data1.setCode((byte) 0x02);
            data1.setData(data0);
            resultListener.onResult(data1);
        }
    }

    /**
     * 解析授权次数
     */
    private void parseAuthCount(byte[] data) {
        // A count is reported only when the payload's first byte is 1, and it is read starting at
        // payload offset 1; nothing is sent to resultListener.
        if (data.length > 4) {
            byte[] d = stripHeader(data);//除去包头后的数据
            if (d[0] == 1) {
                int count1 = MyUtil.bytesToInt(d, 1);
                if (authCountListener != null) authCountListener.onCount(count1);
            }
        }
    }

    private void reportCode03(byte[] data) {
        byte[] d = stripHeader(data);//除去包头后的数据

        if (resultListener != null) {
            ResultData<byte[]> data1 = new ResultData<>();
            data1.setCode((byte) 0x03);
            data1.setData(d);
            resultListener.onResult(data1);
        }
    }

    private void parseDeviceName(byte[] data) {
        if (data.length > 4) {
            byte[] data1 = stripHeader(data);
            // Only letters, digits and . & ^ - are kept, so a payload "P1 v2.0" followed by zero
            // bytes becomes "P1v2.0"; the bytes are decoded with the platform's default charset.
            deviceName = new String(data1).replaceAll("[^A-Za-z0-9.&^-]+", "");
        } else {
            // A packet with no payload clears the name, and the empty string is still reported
            // below.
            deviceName = "";
        }
        if (resultListener != null) {
            ResultData<String> data2 = new ResultData<>();
            data2.setCode((byte) 0x07);
            data2.setData(deviceName);
            resultListener.onResult(data2);
        }
    }

    /**
     * 返回去除包头后的总线内容
     */
    private byte[] stripHeader(byte[] data) {
        // Returns a new array holding everything from index 4 on, so a 9-byte packet gives 5
        // bytes; 4 bytes or fewer give an empty array, never null.
        byte data_[];
        if (data.length > 4) {
            int len_ = data.length - 4;
            data_ = new byte[len_];
            for (int i = 0; i < len_; i++) {
                data_[i] = data[i + 4];
            }
        } else {
            data_ = new byte[]{};
        }

        return data_;
    }

    private void parseTextResult(byte[] data) {
        byte[] data1 = stripHeader(data);
        // An empty payload reports nothing; otherwise the bytes are decoded with the default
        // charset.
        if (resultListener != null && data1.length > 0) {
            ResultData<String> res = new ResultData<>();
            res.setCode((byte) 0x0F);
            String temp = new String(data1);
            res.setData(temp);
            resultListener.onResult(res);
        }
    }

    private void reportCode06(byte[] data) {
        byte[] data1 = stripHeader(data);
        if (resultListener != null) {
            ResultData<byte[]> data2 = new ResultData<>();
            data2.setCode((byte) 0x06);
            data2.setData(data1);
            resultListener.onResult(data2);
        }
    }

    private void parseGap(byte[] data) {
        // -1 is reported when there is no payload. The byte is widened with its sign, so a payload
        // byte 0xFF also gives -1 and 0x80 gives -128.
        byte gap = -1;
        if (data.length > 4) {
            byte[] data2 = stripHeader(data);
            if (data2.length > 0)
                gap = (byte) data2[0];
        }
        if (resultListener != null) {
            ResultData<Integer> res = new ResultData<>();
            res.setCode((byte) 0x0B);
            res.setData((int) gap);
            resultListener.onResult(res);
        }
    }

    private void parseSerialNumber(byte[] data) {
        if (data.length > 4) {
            byte[] d = stripHeader(data);//除去包头后的数据
            serialNumber = new String(d).replaceAll("[^A-Za-z0-9.&^-]+", "");
        } else {
            // As with the device name, a packet with no payload yields "" and both listeners still
            // get it.
            serialNumber = "";
        }
        if (snListener != null)
            snListener.getSn(serialNumber);
        if (resultListener != null) {
            ResultData<String> data1 = new ResultData<>();
            data1.setCode((byte) 0x01);
            data1.setData(serialNumber);
            resultListener.onResult(data1);
        }
    }

    /**
     * Layout: byte 0 is power, bytes 1 to 3 are the patch, minor and major version, bytes 4 to 7
     * the error status, bytes 8 to 11 the print status, and bytes 18 and 19 the authorization
     * code. Values print signed, so version bytes 0x02,0x01,0x03 give "3.1.2" and power 0xC8 gives
     * "-56". An array that is too short throws after the earlier callbacks have already run.
     */
    private void parseDeviceStatus(byte[] data1) {
        try {
            byte power = (byte) data1[0];
            byte versionPatch = (byte) data1[1];
            byte versionMinor = (byte) data1[2];
            byte versionMajor = (byte) data1[3];
            if (deviceInfoListener != null) {
                String version = versionMajor + "." + versionMinor + "." + versionPatch;
                deviceInfoListener.onVersion(version);
                String electricity = "" + power;
                deviceInfoListener.onElectricity(electricity);
            }

            if (resultListener != null) {
                //电量
                ResultData<Integer> pow = new ResultData<>();
                pow.setCode((byte) 0xC0);
                pow.setData((int) power);
                resultListener.onResult(pow);
                //版本号
                ResultData<String> ver = new ResultData<>();
                ver.setCode((byte) 0xC1);
                String version = versionMajor + "." + versionMinor + "." + versionPatch;
                ver.setData(version);
                resultListener.onResult(ver);
            }
            // Only the first three of these four bytes are checked by parseErrorStatus.
            byte[] status = new byte[4];
            status[0] = data1[4];
            status[1] = data1[5];
            status[2] = data1[6];
            status[3] = data1[7];
            parseErrorStatus(status);
            byte[] printStatus = new byte[4];
            printStatus[0] = data1[8];
            printStatus[1] = data1[9];
            printStatus[2] = data1[10];
            printStatus[3] = data1[11];
            int printStatusInt = MyUtil.bytesToInt(printStatus, 0);
            // 0 is reported when bytes 18 and 19 equal the stored code, and 1 for any other pair.
            if ((authorizationCode[0] != 0x00 || authorizationCode[1] != 0x00) && authorizationListener != null) {
                if (authorizationCode[0] == data1[18] && authorizationCode[1] == data1[19]) {
                    LogUtil.log("onAuthorize= Constant.AUTHORIZE_SUCCESS");
                    authorizationListener.onAuthorize(0);
                } else {
                    LogUtil.log("onAuthorize= Constant.AUTHORIZE_OCCUPIED");
                    authorizationListener.onAuthorize(1);
                }
            }

            if (printListener != null)
                printListener.onPrintStatus(printStatusInt);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void reportCode04(byte[] data) {
        if (resultListener != null) {
            ResultData<byte[]> data1 = new ResultData<>();
            data1.setCode((byte) 0x04);
            data1.setData(stripHeader(data));
            resultListener.onResult(data1);
        }
    }

    private void parseWrappedStatus(byte[] data) {
        // A 0x05 packet carries the same layout as a status packet, after its 4-byte header is
        // removed.
        parseDeviceStatus(stripHeader(data));
    }

    private boolean parseReadyState(byte[] readBuff) {
        // The && stops before stripHeader is indexed, so a packet with no payload gives false
        // instead of throwing.
        boolean readyPrint = false;

        //解析是否准备好打印数据
        if (readBuff.length > 4 && stripHeader(readBuff)[0] == 0x01) {
            readyPrint = true;
        } else {
            readyPrint = false;
        }

        return readyPrint;
    }

    /**
     * Each setter replaces the previous listener, and passing null turns that callback off.
     */
    @Override
    public void setAuthorizationListener(AuthorizationListener authorizationListener) {
        this.authorizationListener = authorizationListener;
    }

    @Override
    public void setConnectListener(ConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    @Override
    public void setDeviceInfoListener(DeviceInfoListener deviceInfoListener) {
        this.deviceInfoListener = deviceInfoListener;
    }

    @Override
    public void setErrorListener(ErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void setPrintListener(PrintListener printListener) {
        this.printListener = printListener;
    }

    @Override
    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * 读取返回数据
     */
    @Override
    synchronized public byte[] readResponse(InputStream inputStream, long timeout) {
        // The method is synchronized on this instance, so concurrent calls run one after another;
        // a null stream throws before any waiting starts.
        byte[] readBuff = new byte[]{};
        if (inputStream == null) {
            throw new RuntimeException("u must do OpenPort first!");
        }

        try {
            int headerLen = 0;

            long timeCount = 0;
            // This polls available() every timeout/10 ms (at least 1 ms) and returns the first chunk that arrives.
            // A timeout of 0 or less skips the loop and returns an empty array.
            while (timeCount < timeout) {
                headerLen = inputStream.available();
                if (headerLen > 0) {
                    readBuff = new byte[headerLen];
                    inputStream.read(readBuff);
                    // Setting the count past the timeout ends the loop right after the first
                    // chunk, so later bytes are left for the next call. For timeout 500 the step
                    // is 50 ms, with at most 10 sleeps; for timeout 5 the step is 1 ms.
                    timeCount = timeout + 1;
                    continue;
                }
                long step = Math.max(1, timeout / 10);
                Thread.sleep(step);
                timeCount = timeCount + step;
            }
        } catch (Exception e) {
            // Errors, including an interrupted sleep, are printed and not passed on; the caller
            // gets whatever was read, or an empty array.
            e.printStackTrace();
        }

        return readBuff;
    }

    @Override
    public void setAuthCountListener(AuthCountListener authCountListener) {
        this.authCountListener = authCountListener;
    }

    public void parseErrorStatus(byte[] data) {
        // Each set bit becomes an ErrStatus with a fixed code. Bits 0 to 7 of byte 0 give codes 0
        // to 7, bits 0 to 3 of byte 1 give 8 to 11, and bits 1, 5 and 6 of byte 2 give 12 to 14.
        // For example, byte 0 = 0x06 gives codes 1 and 2. Only the list is reported, under 0xC3;
        // the message text is built but not passed on.
        byte[] stateData = data;
        StringBuffer message = new StringBuffer();
        List<ErrStatus> errStatus = new ArrayList<>();

        if ((stateData[0] & 0x01) == 0x01) {
            message.append(context.getResources().getString(R.string.paper_not_ready2));
            errStatus.add(new ErrStatus(0, context.getResources().getString(R.string.paper_not_ready2)));
        }

        if ((stateData[0] & 0x02) == 0x02) {
            message.append(context.getResources().getString(R.string.paper_missing));
            errStatus.add(new ErrStatus(1, context.getResources().getString(R.string.paper_missing)));
        }

        if ((stateData[0] & 0x04) == 0x04) {
            message.append(context.getResources().getString(R.string.ribbon_missing));
            errStatus.add(new ErrStatus(2, context.getResources().getString(R.string.ribbon_missing)));
        }

        if ((stateData[0] & 0x08) == 0x08) {
            message.append(context.getResources().getString(R.string.data_error));
            errStatus.add(new ErrStatus(3, context.getResources().getString(R.string.data_error)));
        }

        if ((stateData[0] & 0x10) == 0x10) {
            message.append(context.getResources().getString(R.string.paper_error));
            errStatus.add(new ErrStatus(4, context.getResources().getString(R.string.paper_error)));
        }

        if ((stateData[0] & 0x20) == 0x20) {
            message.append(context.getResources().getString(R.string.printer_fail));
            errStatus.add(new ErrStatus(5, context.getResources().getString(R.string.printer_fail)));
        }

        if ((stateData[0] & 0x40) == 0x40) {
            message.append(context.getResources().getString(R.string.ribbon_error));
            errStatus.add(new ErrStatus(6, context.getResources().getString(R.string.ribbon_error)));
        }

        if ((stateData[0] & 0x80) == 0x80) {
            message.append(context.getResources().getString(R.string.power_low));
            errStatus.add(new ErrStatus(7, context.getResources().getString(R.string.power_low)));
        }

        // Byte 0 is fully handled above; from here the flags come from bytes 1 and 2.
        if ((stateData[1] & 0x01) == 0x01) {
            message.append(context.getResources().getString(R.string.printer_err));
            errStatus.add(new ErrStatus(8, context.getResources().getString(R.string.printer_err)));
        }

        if ((stateData[1] & 0x02) == 0x02) {
            message.append(context.getResources().getString(R.string.headpiece_temperature_high));
            errStatus.add(new ErrStatus(9, context.getResources().getString(R.string.headpiece_temperature_high)));
        }

        if ((stateData[1] & 0x04) == 0x04) {
            message.append(context.getResources().getString(R.string.battery_temperature_high));
            errStatus.add(new ErrStatus(10, context.getResources().getString(R.string.battery_temperature_high)));
        }

        if ((stateData[1] & 0x08) == 0x08) {
            message.append(context.getResources().getString(R.string.carbon_not_match));
            errStatus.add(new ErrStatus(11, context.getResources().getString(R.string.carbon_not_match)));
        }

        // Bits 0x10 and 0x20 of byte 1 only add text to message and add no ErrStatus entry.
        if ((stateData[1] & 0x10) == 0x10) {
            message.append(context.getResources().getString(R.string.airprint_display));
        }

        if ((stateData[1] & 0x20) == 0x20) {
            message.append(context.getResources().getString(R.string.airprint_flash));
        }

        if ((stateData[2] & 0x02) == 0x02) {
            message.append(context.getResources().getString(R.string.auth_ribbon_end));
            errStatus.add(new ErrStatus(12, context.getResources().getString(R.string.auth_ribbon_end)));
        }

        if ((stateData[2] & 0x020) == 0x20) {
            message.append(context.getResources().getString(R.string.rfid_error));
            errStatus.add(new ErrStatus(13, context.getResources().getString(R.string.rfid_error)));
        }

        if ((stateData[2] & 0x040) == 0x40) {
            message.append(context.getResources().getString(R.string.rfid_ribbon_end));
            errStatus.add(new ErrStatus(14, context.getResources().getString(R.string.rfid_ribbon_end)));
        }

        // The list is reported even when it is empty, so a listener can tell that no error is set.
        if (resultListener != null) {
            ResultData<List<ErrStatus>> err = new ResultData<>();
            err.setCode((byte) 0xC3);
            err.setData(errStatus);
            resultListener.onResult(err);
        }
    }

    public void parsePrintStatus(byte[] readBuff2) {
        // The hex dump is logged only for a non-empty payload, and the status is read as an int
        // from offset 0.
        if (readBuff2.length > 0)
            LogUtil.logFile("打印状态--->" + MyUtil.bytetohex(readBuff2));
        int printStatus = MyUtil.bytesToInt(readBuff2, 0);
        if (printListener != null)
            printListener.onPrintStatus(printStatus);
    }

    /**
     * Calling this before a packet's first 4 bytes have arrived loses them, because parseBuffer
     * fails on the short read and clears the queue.
     */
    public void processReceiveQueue() {
        // An empty queue returns at once; otherwise complete packets are parsed and any partial
        // tail stays queued for the next call.
        if (!receiveQueue.isEmpty())
            parseBuffer(receiveQueue);
    }
}
