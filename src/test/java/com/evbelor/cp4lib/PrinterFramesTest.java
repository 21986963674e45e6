package com.evbelor.cp4lib;

import static org.junit.Assert.assertEquals;

import com.evbelor.cp4lib.data.ErrStatus;
import com.evbelor.cp4lib.data.ResultData;
import com.evbelor.cp4lib.listener.UpdateProgressListener;
import com.evbelor.cp4lib.network.PrinterConnection;
import com.evbelor.cp4lib.utils.MyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * How the connection splits and reads the frames of both ports.
 */
@RunWith(RobolectricTestRunner.class)
public class PrinterFramesTest {
    private PrinterConnection connection;
    private final List<String> seen = new ArrayList<>();

    @Before
    public void setUp() {
        connection = new PrinterConnection(RuntimeEnvironment.getApplication());
        connection.setResultListener((ResultData data) -> {
            Object value = data.getData();
            if (value instanceof List) {
                for (Object err : (List<?>) value) seen.add(String.format("%02X:%s", data.getCode(), ((ErrStatus) err).getMsg()));
            } else if (!(value instanceof byte[])) {
                seen.add(String.format("%02X:%s", data.getCode(), value));
            }
        });
        connection.setPrintListener(status -> seen.add("print:" + status));
        connection.setUpdateProgressListener(new UpdateProgressListener() {
            @Override
            public void getProgress(int progress) {
                seen.add("progress:" + progress);
            }

            @Override
            public void onVerification(byte result) {
                seen.add("verify:" + result);
            }

            @Override
            public void sendProgress(int progress) {
            }
        });
    }

    private void receive(byte[]... frames) {
        for (byte b : MyUtil.byteMergerAll(frames)) connection.receiveQueue.add(b);
    }

    private static byte[] statusFrame(int cmd, byte[] payload) {
        return MyUtil.byteMergerAll(new byte[]{0x6E}, MyUtil.intTo2Bytes(payload.length + 1), new byte[]{(byte) cmd}, payload);
    }

    @Test
    public void aLongFrameIsReadWholeAndTheNextOneAfterIt() {
        // 300 characters: length 0x012D, low byte under 0x80
        char[] text = new char[300];
        Arrays.fill(text, 'x');
        receive(statusFrame(0x0F, new String(text).getBytes()), statusFrame(0x01, "SN0001".getBytes()));
        connection.processReceiveQueue();
        connection.processReceiveQueue();
        assertEquals(Arrays.asList("0F:" + new String(text), "01:SN0001"), seen);
    }

    @Test
    public void firmwareProgressIsReported() {
        receive(statusFrame(0x0E, MyUtil.byteMergerAll(new byte[]{1}, MyUtil.intTo4Bytes(42))));
        connection.processReceiveQueue();
        assertEquals(Arrays.asList("progress:42"), seen);
    }

    @Test
    public void dataPortFramesCarryProgressAndStatus() {
        LinkedBlockingDeque<Byte> queue = new LinkedBlockingDeque<>();
        byte[] frames = MyUtil.byteMergerAll(MyUtil.getSendDataV2(new byte[]{57, 1, 0, 0}, (byte) 0x2F),
                MyUtil.getSendDataV2(MyUtil.byteMergerAll(MyUtil.intTo4Bytes(0x02), MyUtil.intTo4Bytes(3)), (byte) 0x0C));
        for (byte b : frames) queue.add(b);
        connection.parseBuffer(queue);
        assertEquals(Arrays.asList("progress:57", "verify:1",
                "C3:" + RuntimeEnvironment.getApplication().getString(R.string.paper_missing), "print:3"), seen);
    }

    @Test(timeout = 10000)
    public void aDataPortFrameSplitAcrossTwoReadsIsReadWhenWhole() {
        LinkedBlockingDeque<Byte> queue = new LinkedBlockingDeque<>();
        byte[] frame = MyUtil.getSendDataV2(MyUtil.byteMergerAll(MyUtil.intTo4Bytes(0), MyUtil.intTo4Bytes(3)), (byte) 0x0C);
        for (int i = 0; i < 30; i++) queue.add(frame[i]);
        connection.parseBuffer(queue);
        for (int i = 30; i < frame.length; i++) queue.add(frame[i]);
        connection.parseBuffer(queue);
        assertEquals(Arrays.asList("print:3"), seen);
    }
}
