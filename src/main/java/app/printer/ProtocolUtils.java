package app.printer;

import device.DeviceBase;

public final class ProtocolUtils {
    /**
     * 1 for BJNP, 2 for CHMP.
     */
    public static int ordinal(DeviceBase.Protocol protocol) {
        return protocol == DeviceBase.Protocol.CHMP ? 2 : 1;
    }
}
