// Stand-in for the J printer SDK's request core (com.gallanor.laser): byte helpers of the frame.
package com.gallanor.laser.protocol.util;

public class ByteUtils {

    // The 4-byte big-endian form of an unsigned 32-bit value, as the frame's length slots hold it.
    public static byte[] toBytes(long value) {
        return new byte[] {(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }
}
