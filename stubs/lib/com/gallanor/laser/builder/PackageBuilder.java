// Stand-in for the J printer SDK's request core (com.gallanor.laser): the header values and data of
// one packet before it is framed. type/code/mode are the command type, command and data type;
// the defaults are those of a JSON command.
package com.gallanor.laser.builder;

public class PackageBuilder {
    public static final byte VERSION = 1;
    public static final byte TYPE_JSON = 1;
    public static final byte CODE_JSON = 1;
    public static final byte MODE_JSON = 1;

    private byte[] buff = new byte[0];
    private byte type = TYPE_JSON;
    private byte code = CODE_JSON;
    private byte mode = MODE_JSON;
    private boolean multiPacket;
    private long fileSize;

    public void setBuff(byte[] buff) { this.buff = buff; }
    public byte[] getBuff() { return buff; }
    public void setType(byte type) { this.type = type; }
    public void setCode(byte code) { this.code = code; }
    public void setMode(byte mode) { this.mode = mode; }
    public void setMultiPacket(boolean multiPacket) { this.multiPacket = multiPacket; }
    public void setFileSize(long fileSize) { this.fileSize = fileSize; }

    public int getVersion() { return VERSION; }
    public byte getCommandType() { return type; }
    public byte getCommand() { return code; }
    public byte getDataType() { return mode; }
    public byte getChannel() { return 0; }
    public byte getFlags() { return (byte) (multiPacket ? 1 : 0); }

    // Length of the data this packet carries.
    public int getLength() { return buff.length; }
}
