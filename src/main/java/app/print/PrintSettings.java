/*
 * Holds one set of print options as plain int fields, filled and checked by
 * PrintJobConfigurator.applySettings. The no-argument constructor sets valid to 1, status to 0,
 * the configuration fields to -1, and the image, fit, extension and reserved fields to 65535. The
 * copy constructor copies all nineteen fields from another instance.
 */
package app.print;

import app.persist.Persisted;
import app.printer.PrintOptions;

public final class PrintSettings implements PrintOptions {
    @Persisted
    public int valid;
    @Persisted
    public int paperSize;
    @Persisted
    public int mediaType;
    /**
     * After applySettings returns 0 this is 1 or 2, or 65535 when the configuration had no border
     * setting or resolution failed.
     */
    @Persisted
    public int borderless;
    @Persisted
    public int colorMode;
    @Persisted
    public int duplex;
    /**
     * Set to 1 by applySettings for both records once it passes its input checks.
     */
    @Persisted
    public int protocol;
    @Persisted
    public int quality;
    @Persisted
    public int inputBin;
    @Persisted
    public int paperGap;
    @Persisted
    public int loadMediaType;
    @Persisted
    public int multiTrayType;
    @Persisted
    public int multiTrayPos;
    @Persisted
    public int imageCorrection;
    @Persisted
    public int sharpness;
    @Persisted
    public int fitToPaper;
    @Persisted
    public int extension;
    /**
     * Neither reserved nor status is written by applySettings, so both keep their constructor or
     * copied values.
     */
    @Persisted
    public int reserved;
    @Persisted
    public int status;

    public PrintSettings() {
        this.valid = 1;
        this.paperSize = -1;
        this.mediaType = -1;
        this.borderless = -1;
        this.colorMode = -1;
        this.duplex = -1;
        this.protocol = -1;
        this.quality = -1;
        this.inputBin = -1;
        this.paperGap = -1;
        this.loadMediaType = -1;
        this.multiTrayType = -1;
        this.multiTrayPos = -1;
        this.imageCorrection = 65535;
        this.sharpness = 65535;
        this.fitToPaper = 65535;
        this.extension = 65535;
        this.reserved = 65535;
        this.status = 0;
    }

    /**
     * Defaults are assigned before the null check; a null source then throws
     * IllegalArgumentException and no object results, and otherwise every field is overwritten
     * from the source.
     */
    public PrintSettings(PrintSettings settings) {
        this.valid = 1;
        this.paperSize = -1;
        this.mediaType = -1;
        this.borderless = -1;
        this.colorMode = -1;
        this.duplex = -1;
        this.protocol = -1;
        this.quality = -1;
        this.inputBin = -1;
        this.paperGap = -1;
        this.loadMediaType = -1;
        this.multiTrayType = -1;
        this.multiTrayPos = -1;
        this.imageCorrection = 65535;
        this.sharpness = 65535;
        this.fitToPaper = 65535;
        this.extension = 65535;
        this.reserved = 65535;
        this.status = 0;
        if (settings == null) {
            throw new IllegalArgumentException("settings cannot be null");
        }
        this.valid = settings.valid;
        this.paperSize = settings.paperSize;
        this.mediaType = settings.mediaType;
        this.borderless = settings.borderless;
        this.colorMode = settings.colorMode;
        this.duplex = settings.duplex;
        this.protocol = settings.protocol;
        this.quality = settings.quality;
        this.inputBin = settings.inputBin;
        this.paperGap = settings.paperGap;
        this.loadMediaType = settings.loadMediaType;
        this.multiTrayType = settings.multiTrayType;
        this.multiTrayPos = settings.multiTrayPos;
        this.imageCorrection = settings.imageCorrection;
        this.sharpness = settings.sharpness;
        this.fitToPaper = settings.fitToPaper;
        this.extension = settings.extension;
        this.reserved = settings.reserved;
        this.status = settings.status;
    }

}
