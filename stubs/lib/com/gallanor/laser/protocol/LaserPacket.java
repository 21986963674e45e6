// Stand-in for the J printer SDK's request core (com.gallanor.laser): the frame on the printer's
// TCP link. Big-endian header of HEADER_LENGTH bytes, then the payload:
// version, commandType, command, flags, channel, reserved, dataType, multiPacket (0/1),
// sequence (2), totalPackets (2), packetIndex (2), payload length (4).
package com.gallanor.laser.protocol;

import java.nio.ByteBuffer;

public class LaserPacket {
    public static final int HEADER_LENGTH = 18;
    public static final int LENGTH_OFFSET = 14;

    private final byte command;
    private final byte dataType;
    private final int totalPackets;
    private final int packetIndex;
    private final byte[] payload;

    // strict: the length field must match the frame; the second flag is the SDK's other parse
    // option, which this frame form does not use.
    public LaserPacket(byte[] frame, boolean strict, boolean unused) {
        ByteBuffer buf = ByteBuffer.wrap(frame);
        command = buf.get(2);
        dataType = buf.get(6);
        totalPackets = buf.getShort(10) & 0xFFFF;
        packetIndex = buf.getShort(12) & 0xFFFF;
        int length = Math.min(buf.getInt(LENGTH_OFFSET), frame.length - HEADER_LENGTH);
        if (strict && length != frame.length - HEADER_LENGTH) {
            throw new IllegalArgumentException("frame length " + frame.length + " does not match its header");
        }
        payload = new byte[length];
        System.arraycopy(frame, HEADER_LENGTH, payload, 0, length);
    }

    public byte getCommand() {
        return command;
    }

    public byte getDataType() {
        return dataType;
    }

    public int getTotalPackets() {
        return totalPackets;
    }

    public int getPacketIndex() {
        return packetIndex;
    }

    public byte[] getPayload() {
        return payload;
    }

    public static class Builder {
        private byte version;
        private byte commandType;
        private byte command;
        private byte flags;
        private byte channel;
        private byte reserved;
        private byte dataType;
        private boolean multiPacket;
        private int sequence;
        private int totalPackets;
        private int packetIndex;
        private byte[] payload = new byte[0];

        public Builder version(byte version) { this.version = version; return this; }
        public Builder commandType(byte commandType) { this.commandType = commandType; return this; }
        public Builder command(byte command) { this.command = command; return this; }
        public Builder flags(byte flags) { this.flags = flags; return this; }
        public Builder channel(byte channel) { this.channel = channel; return this; }
        public Builder reserved(int reserved) { this.reserved = (byte) reserved; return this; }
        public Builder dataType(byte dataType) { this.dataType = dataType; return this; }
        public Builder multiPacket(boolean multiPacket) { this.multiPacket = multiPacket; return this; }
        public Builder sequence(int sequence) { this.sequence = sequence; return this; }
        public Builder totalPackets(int totalPackets) { this.totalPackets = totalPackets; return this; }
        public Builder packetIndex(int packetIndex) { this.packetIndex = packetIndex; return this; }
        public Builder payload(byte[] payload) { this.payload = payload; return this; }

        public byte[] build() {
            ByteBuffer buf = ByteBuffer.allocate(HEADER_LENGTH + payload.length);
            buf.put(version).put(commandType).put(command).put(flags).put(channel).put(reserved)
                    .put(dataType).put((byte) (multiPacket ? 1 : 0))
                    .putShort((short) sequence).putShort((short) totalPackets).putShort((short) packetIndex)
                    .putInt(payload.length).put(payload);
            return buf.array();
        }
    }
}
