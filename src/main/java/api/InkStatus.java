package api;

/**
 * State of one ink tank.
 */
public final class InkStatus {
    public final String model;
    public final int color;
    public final int status;
    public final int level;
    public final int order;

    public InkStatus(String model, int color, int status, int level, int order) {
        this.model = model;
        this.color = color;
        this.status = status;
        this.level = level;
        this.order = order;
    }
}
