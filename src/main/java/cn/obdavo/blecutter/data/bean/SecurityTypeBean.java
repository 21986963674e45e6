package cn.obdavo.blecutter.data.bean;

/**
 * A Wi-Fi security type for the HPRT printer: the code written to its security characteristic
 * (one byte, e.g. 0x40) and the name shown in the picker (e.g. "wpa2psk_aes").
 */
public class SecurityTypeBean {
    private final int value;
    private final String name;

    public SecurityTypeBean(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /** The picker shows each entry by this text. */
    @Override
    public String toString() {
        return name;
    }
}
