/*
 * Reads fields from a received frame's header bytes at fixed positions; the array is stored as
 * given, so data needs at least 18 bytes for getMac to work.
 */
package com.gallanor.avocado.lib.frame;

public class FrameHeader {
    private byte[] data;

    public FrameHeader(byte[] data) {
        this.data = data;
    }

    public byte[] getMac() {
        byte[] mac = new byte[6];
        mac[0] = data[12];
        mac[1] = data[13];
        mac[2] = data[14];
        mac[3] = data[15];
        mac[4] = data[16];
        mac[5] = data[17];
        return mac;
    }

    public byte[] getId() {
        byte[] id = new byte[2];
        id[0] = data[9];
        id[1] = data[10];
        return id;
    }

    public byte[] getLength() {
        byte[] length = new byte[2];
        length[0] = data[5];
        length[1] = data[6];
        return length;
    }

    /**
     * Tests bit 1 (mask 2) of byte 7: for example 0x03 gives true and 0x01 gives false.
     */
    public boolean isFlagSet() {
        return ( data[7] & (1 << 1)) != 0;
    }
}
