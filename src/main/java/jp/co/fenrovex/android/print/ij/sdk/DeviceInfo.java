package jp.co.fenrovex.android.print.ij.sdk;

import java.util.Objects;

import api.BatteryStatus;
import api.InkStatus;

/**
 * This object memorizes print device information.
 */
public final class DeviceInfo {

    /**
     * Ink status of the device.
     */
    public InkStatus[] capabilities;

    /**
     * A <code>DeviceStatus</code> object that indicates the status.
     *
     */
    public CanonPrintDevice.DeviceStatus status;

    /**
     * Battery status of the device.
     */
    public BatteryStatus details;

    /**
     * Device name.
     */
    public String name = "";

    /**
     * Constructs the object.
     * @param status Current device status.
     * @param name Name of the device.
     * @param capabilities Ink status object.
     * @param details Battery status object.
     */
    public DeviceInfo( CanonPrintDevice.DeviceStatus status, String name, InkStatus[] capabilities, BatteryStatus details ) {
        this.status = status;
        this.name = name;
        this.capabilities = capabilities;
        this.details = details;
    }

    /**
     * Gets the set current DeviceStatus.
     * @return The current DeviceStatus.
     */
    public final CanonPrintDevice.DeviceStatus getStatus() {
        return status;
    }

    /**
     * Gets the set name of the device.
     * @return The name of device.
     */
    public final String getName() {
        return name;
    }

    /**
     * Checks whether the status and name of the two objects matches.
     * @param obj <code>DeviceInfo</code> object to compare to.
     * @return Returns <code>true</code> if the status and name matches, otherwise <code>false</code>.
     */
    @Override
    public final boolean equals( Object obj ) {
        // Only status and name are compared, matching hashCode; ink and battery status are
        // ignored. The compared object's name must be non-null.
        if ( obj instanceof DeviceInfo ) {
            DeviceInfo castObj = ( DeviceInfo )obj;
            if ( castObj.status == this.status && castObj.name.equals( this.name ) ) {
                return true;
            }
        }

        return false;
    }

    /**
     * Calculates hash code from status and name.
     * @return The hash code.
     */
    @Override
    public final int hashCode() {
        return Objects.hash( status, name );
    }

    /**
     * Leaves ink and battery status null.
     */
    public DeviceInfo( CanonPrintDevice.DeviceStatus status, String name ) {
        this.status = status;
        this.name = name;
        this.capabilities = null;
        this.details = null;
    }
}
