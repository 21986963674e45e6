package model;

import java.util.Locale;

/**
 * Where an Epson print lands on the page, kept per printer model as the text
 * "orientation,horizontalOffset,verticalOffset,margin".
 */
public class PrintSettings {
    public int orientation;
    public float horizontalOffset;
    public float verticalOffset;
    public float margin;

    /**
     * Reads the four comma-separated fields; a malformed text throws NumberFormatException or
     * ArrayIndexOutOfBoundsException.
     */
    public PrintSettings(String text) {
        String[] fields = text.split(",");
        orientation = Integer.parseInt(fields[0].trim());
        horizontalOffset = Float.parseFloat(fields[1].trim());
        verticalOffset = Float.parseFloat(fields[2].trim());
        margin = Float.parseFloat(fields[3].trim());
    }

    @Override
    public String toString() {
        return String.format(Locale.ROOT, "%d,%s,%s,%s", orientation, horizontalOffset, verticalOffset, margin);
    }
}
