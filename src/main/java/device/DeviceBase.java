package device;

import java.util.List;

import app.persist.PersistField;

/**
 * A device found on the network: the keys it is found by and how it is reached.
 */
public abstract class DeviceBase {

    /**
     * Protocol family a printer is driven with.
     */
    public enum Protocol {
        BJNP,
        CHMP
    }

    // Registered key of the device (its MAC address when found by a search)
    @PersistField
    public String identifier;

    // Current IP address
    @PersistField
    public String address;

    @PersistField
    public int deviceKind;

    @PersistField
    public int index;

    @PersistField
    public int count;

    @PersistField
    public int mediaType;

    @PersistField
    public int borderless;

    @PersistField
    public Protocol protocol = Protocol.BJNP;

    // Reply time limit of status requests (ms)
    @PersistField
    public int timeout = 3000;

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getTimeout() {
        return timeout;
    }

    public abstract List listDevices();

    public abstract int getPrinterName();

    public abstract int getPrinterAddress();

    @Override
    public int hashCode() {
        return identifier == null ? 0 : identifier.toLowerCase().hashCode();
    }
}
