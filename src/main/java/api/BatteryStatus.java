package api;

/**
 * State of the printer's battery.
 */
public final class BatteryStatus {
    public final int status;
    public final int level;

    public BatteryStatus(int status, int level) {
        this.status = status;
        this.level = level;
    }
}
