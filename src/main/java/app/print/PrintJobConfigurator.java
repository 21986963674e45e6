/*
 * Turns the printer's print capability (getCapPrint) and current print configuration
 * (getConfPrint) into two PrintSettings records. applySettings(true) fills primarySettings from
 * the configuration, and applySettings(false) fills secondarySettings with a forced paper size and
 * media type. Each value is checked against the capability arrays in two ways: the resolve helpers
 * keep a requested value the printer lists or fall back to a preferred or first listed entry, and
 * the index finders throw when an ID is absent. getPrinterAddress runs both passes in that order,
 * and getPrinterName picks a session id from the capability's jpeg flags.
 */
package app.print;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.persist.PersistField;
import app.persist.Persisted;
import app.printer.PrinterInfo;
import app.util.Log;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSCapabilityResponsePrint;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPrintSettingsInfo;

public final class PrintJobConfigurator extends PrinterInfo {
    @PersistField
    public int selectedSize = -1;
    /**
     * Filled by applySettings(true), which copies the printer's current print configuration into
     * it.
     */
    @Persisted
    public PrintSettings primarySettings = new PrintSettings();
    /**
     * Filled by applySettings(false), which replaces the configured paper size and media type with
     * fixed ones.
     */
    @Persisted
    public PrintSettings secondarySettings = new PrintSettings();

    public PrintJobConfigurator() {
        this.errorCode = 1;
    }

    /**
     * Returns null, not an empty list, for both a null and a zero-length array; otherwise each int
     * is boxed in order, e.g. {4, 1} gives [4, 1].
     */
    public static List toList(@Nullable int[] ids) {
        if (ids != null) {
            if (ids.length != 0) {
                List list = new ArrayList();
                for (int id : ids) {
                    list.add(Integer.valueOf(id));
                }
                return list;
            }
        }
        return null;
    }

    @Override
    public final List listDevices() {
        // Returns a fixed-size list view backed by the capability's sizeinfo array; getCapPrint()
        // must be non-null here, since it is dereferenced directly.
        return Arrays.asList(getCapPrint().sizeinfo);
    }

    /**
     * Returns colorMode unchanged when the media entry for paperType lists it, else that entry's
     * first listed mode; e.g. colormodeID {3, 1} with colorMode 2 gives 3. A missing or empty list
     * gives 65535, and an unlisted paperType throws from findMediaIndex.
     */
    public final int resolveColorMode(int paperType, int colorMode) throws Exception {
        if (getCapPrint() == null || getCapPrint().mediainfo == null || paperType < 0) {
            throw new Exception();
        }
        int mediaIndex = findMediaIndex(paperType);
        if (getCapPrint().mediainfo[mediaIndex].colormodeID == null || getCapPrint().mediainfo[mediaIndex].colormodeID.length == 0) {
            return 65535;
        }
        for (int i = 0; i < getCapPrint().mediainfo[mediaIndex].colormodeID.length; i++) {
            if (getCapPrint().mediainfo[mediaIndex].colormodeID[i] == colorMode) {
                return colorMode;
            }
        }
        return getCapPrint().mediainfo[mediaIndex].colormodeID[0];
    }

    public final int resolveDuplex(int paperSize, int paperType, int duplexType) throws Exception {
        // A duplexType of 65535 is rejected here, so applySettings only calls this when its duplex
        // value differs from 65535.
        if (getCapPrint() == null || getCapPrint().sizeinfo == null || getCapPrint().mediainfo == null || paperSize < 0 || paperType < 0 || duplexType == 65535) {
            throw new Exception();
        }
        // paperIndex is used only for the paper size's duplex dimensions; both lookups throw if
        // the ID is not listed.
        int paperIndex = findPaperSizeIndex(paperSize);
        int mediaIndex = findMediaIndex(paperType);
        if (getCapPrint().mediainfo[mediaIndex].duplexID == null || getCapPrint().mediainfo[mediaIndex].duplexID.length == 0) {
            return 65535;
        }
        // A first entry of 65535 means the media has no duplex choice, whatever entries follow it.
        if (getCapPrint().mediainfo[mediaIndex].duplexID[0] == 65535) {
            return 65535;
        }
        // A match counts only if the paper size has non-zero duplex length and width; with no
        // accepted match the result is 1, e.g. duplexID {1, 2}, duplexType 2 and a
        // duplexprintWidth of 0 return 1.
        int i = 0;
        while (true) {
            if (i >= getCapPrint().mediainfo[mediaIndex].duplexID.length) {
                return 1;
            }
            if (getCapPrint().mediainfo[mediaIndex].duplexID[i] == duplexType && getCapPrint().sizeinfo[paperIndex].duplexprintLength != 0) {
                if (getCapPrint().sizeinfo[paperIndex].duplexprintWidth != 0) {
                    return duplexType;
                }
            }
            i++;
        }
    }

    /**
     * Returns -1 only when the configuration or capability is missing or either capability array
     * is empty; every other path, including a caught exception, returns 0. A failure inside the
     * try keeps the paper size, media type and copied configuration values but resets the six
     * optional fields to 65535, so one unsupported value drops all of them together.
     */
    public final int applySettings(boolean useMirrored) {
        CLSSPrintSettingsInfo confPrint = getConfPrint();
        CLSSCapabilityResponsePrint capPrint = getCapPrint();
        if (confPrint == null
                || capPrint == null
                || capPrint.sizeinfo == null
                || capPrint.mediainfo == null
                || capPrint.sizeinfo.length == 0
                || capPrint.mediainfo.length == 0) {
            return -1;
        }
        // true writes primarySettings and false writes secondarySettings; fields not assigned
        // below, such as reserved and status, keep their previous values.
        PrintSettings settings = useMirrored ? this.primarySettings : this.secondarySettings;
        settings.valid = 1;
        settings.paperSize = confPrint.papersize;
        settings.mediaType = confPrint.mediatype;
        settings.borderless = confPrint.borderlessprint;
        settings.colorMode = confPrint.colormode;
        settings.duplex = confPrint.duplexprint;
        settings.protocol = 1;
        settings.quality = confPrint.quality;
        settings.inputBin = confPrint.inputbin;
        settings.paperGap = confPrint.papergap;
        settings.loadMediaType = confPrint.loadmediatype;
        settings.multiTrayType = confPrint.multitraytype;
        settings.multiTrayPos = confPrint.multitraypos;
        // These four start at 65535 and get real values only from the resolvers in the try block.
        settings.imageCorrection = 65535;
        settings.sharpness = 65535;
        settings.fitToPaper = 65535;
        settings.extension = 65535;
        // The second record ignores the configured paper size and media type: paper size 1 when
        // isPdrCapable() is true, else 4, and media type 1.
        if (!useMirrored) {
            int prefId = isPdrCapable() ? 1 : 4;
            settings.paperSize = prefId;
            settings.mediaType = 1;
        }

        // If either ID is 65535, both are replaced with the first listed size and media IDs, so
        // the index lookups below get IDs taken from the capability rather than the marker.
        if (settings.paperSize == 65535 || settings.mediaType == 65535) {
            settings.paperSize = capPrint.sizeinfo[0].papersizeID;
            settings.mediaType = capPrint.mediainfo[0].papertypeID;
        }
        try {
            // A configured borderless value of 65535 skips the border choice and stays 65535.
            if (settings.borderless != 65535) {
                int border = settings.paperSize;
                int paperId = settings.mediaType;
                int flag = useMirrored ? 2 : 1;
                int sortedIndex = 2;
                if (getCapPrint() == null || getCapPrint().sizeinfo == null || getCapPrint().mediainfo == null || border < 0 || paperId < 0) {
                    throw new Exception();
                }

                int paperIndex = findPaperSizeIndex(border);
                int mediaIndex = findMediaIndex(paperId);
                // Prefer borderless (2) for the mirrored settings and bordered (1) otherwise, falling back to the other
                switch (flag) {
                    // A mode is usable only when the size has non-zero length and width for it and
                    // the media's matching Available flag is true. Example: borderlessprintWidth 0
                    // with usable bordered print gives 1; if neither mode is usable, the exception
                    // path runs.
                    case 2:
                        if (getCapPrint().sizeinfo[paperIndex].borderlessprintLength == 0 || getCapPrint().sizeinfo[paperIndex].borderlessprintWidth == 0 || !getCapPrint().mediainfo[mediaIndex].borderlessprintAvailable) {
                            if (getCapPrint().sizeinfo[paperIndex].borderprintLength == 0 || getCapPrint().sizeinfo[paperIndex].borderprintWidth == 0 || !getCapPrint().mediainfo[mediaIndex].borderprintAvailable) {
                                throw new Exception();
                            }
                            sortedIndex = 1;
                        }
                        break;
                    // Here the initial 2 is always overwritten, so the result depends only on
                    // which mode is usable, checking bordered first.
                    case 1:
                        if (getCapPrint().sizeinfo[paperIndex].borderprintLength == 0 || getCapPrint().sizeinfo[paperIndex].borderprintWidth == 0 || !getCapPrint().mediainfo[mediaIndex].borderprintAvailable) {
                            if (getCapPrint().sizeinfo[paperIndex].borderlessprintLength == 0 || getCapPrint().sizeinfo[paperIndex].borderlessprintWidth == 0 || !getCapPrint().mediainfo[mediaIndex].borderlessprintAvailable) {
                                throw new Exception();
                            }
                            sortedIndex = 2;
                        } else {
                            sortedIndex = 1;
                        }
                        break;
                }
                // The chosen border mode also drives resolveBorderExtension below, which yields a
                // value other than 65535 only for 2.
                settings.borderless = sortedIndex;
            }

            // colorMode and duplex stay 65535 when the configuration had them so; otherwise they
            // are checked against the capability for the final media type and paper size.
            if (settings.colorMode != 65535) {
                settings.colorMode = resolveColorMode(settings.mediaType, settings.colorMode);
            }
            if (settings.duplex != 65535) {
                settings.duplex = resolveDuplex(settings.paperSize, settings.mediaType, settings.duplex);
            }
            // The first record gets image correction and sharpness; the second gets fitToPaper 1
            // only when the capability reports availableFitToPaper, else 65535.
            if (useMirrored) {
                settings.imageCorrection = resolveImageCorrection(useMirrored);
                settings.sharpness = resolveSharpness(useMirrored);
            } else {
                if (getCapPrint() == null) {
                    throw new Exception();
                }

                settings.fitToPaper = !getCapPrint().availableFitToPaper ? 65535 : 1;
            }

            // Runs for both records; a null borderInfo throws here and sends all six optional
            // fields back to 65535.
            settings.extension = resolveBorderExtension(settings.borderless);
        } catch (Exception e) {
            Log.error(e.toString());
            settings.borderless = 65535;
            settings.colorMode = 65535;
            settings.duplex = 65535;
            settings.imageCorrection = 65535;
            settings.sharpness = 65535;
            settings.extension = 65535;
        }
        return 0;
    }

    /**
     * Checks the list before useMirrored, so with useMirrored false the result is 65535 either
     * way. Otherwise 2 is taken if it is listed, else the first entry; e.g. imagecorrection {1, 3}
     * gives 1 and {1, 2} gives 2.
     */
    public final int resolveImageCorrection(boolean useMirrored) throws Exception {
        if (getCapPrint() == null || getCapPrint().imageProcessPhoto == null) {
            throw new Exception();
        }

        int val = 65535;
        if (getCapPrint().imageProcessPhoto.imagecorrection == null || getCapPrint().imageProcessPhoto.imagecorrection.length == 0
                || getCapPrint().imageProcessPhoto.imagecorrection[0] == 65535) {
            return 65535;
        }
        if (!useMirrored) {
            return 65535;
        }

        // After the loop, i equals the array length only when no entry was 2, and that is how the
        // fallback below is chosen.
        int i = 0;
        while (true) {
            if (i < getCapPrint().imageProcessPhoto.imagecorrection.length) {
                if (getCapPrint().imageProcessPhoto.imagecorrection[i] == 2) {
                    val = 2;
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        if (i == getCapPrint().imageProcessPhoto.imagecorrection.length) {
            val = getCapPrint().imageProcessPhoto.imagecorrection[0];
        }
        return val;
    }

    /**
     * Applies the resolveImageCorrection rule to the sharpness list: prefer 2, else the first
     * entry, and 65535 when the list is missing, empty, led by 65535, or useMirrored is false.
     */
    public final int resolveSharpness(boolean useMirrored) throws Exception {
        if (getCapPrint() == null || getCapPrint().imageProcessPhoto == null) {
            throw new Exception();
        }
        int val = 65535;
        if (getCapPrint().imageProcessPhoto.sharpness == null || getCapPrint().imageProcessPhoto.sharpness.length == 0
                || getCapPrint().imageProcessPhoto.sharpness[0] == 65535) {
            return 65535;
        }
        if (!useMirrored) {
            return 65535;
        }

        int i = 0;
        while (true) {
            if (i < getCapPrint().imageProcessPhoto.sharpness.length) {
                if (getCapPrint().imageProcessPhoto.sharpness[i] == 2) {
                    val = 2;
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        if (i == getCapPrint().imageProcessPhoto.sharpness.length) {
            val = getCapPrint().imageProcessPhoto.sharpness[0];
        }
        return val;
    }

    /**
     * Unlike the two resolvers above, a null borderInfo throws while an empty one returns 65535.
     * For borderless 2 it prefers extension 3 from any entry, else borderInfo[0].extension; e.g.
     * extensions {1, 3} give 3 and {1, 2} give 1.
     */
    public final int resolveBorderExtension(int borderless) throws Exception {
        if (getCapPrint() == null || getCapPrint().borderInfo == null) {
            throw new Exception();
        }
        int extensionValue = 65535;
        if (getCapPrint().borderInfo.length == 0 || getCapPrint().borderInfo[0].extension == 65535) {
            return 65535;
        }
        if (borderless != 2) {
            return 65535;
        }

        int i = 0;
        while (true) {
            if (i < getCapPrint().borderInfo.length) {
                if (getCapPrint().borderInfo[i].extension == 3) {
                    extensionValue = 3;
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        if (i == getCapPrint().borderInfo.length) {
            extensionValue = getCapPrint().borderInfo[0].extension;
        }
        return extensionValue;
    }

    /**
     * Linear search for the first sizeinfo entry with this ID; callers check that getCapPrint()
     * and sizeinfo are non-null first. A missing ID throws a plain Exception, which applySettings
     * turns into the reset of the optional fields.
     */
    public final int findPaperSizeIndex(int paperSize) throws Exception {
        int index;
        for (index = 0; index < getCapPrint().sizeinfo.length && getCapPrint().sizeinfo[index].papersizeID != paperSize; index++) {
        }
        if (index == getCapPrint().sizeinfo.length) {
            throw new Exception();
        }
        return index;
    }

    /**
     * The same search over mediainfo by papertypeID, with the same preconditions and the same
     * failure.
     */
    public final int findMediaIndex(int paperType) throws Exception {
        int index;
        for (index = 0; index < getCapPrint().mediainfo.length && getCapPrint().mediainfo[index].papertypeID != paperType; index++) {
        }
        if (index == getCapPrint().mediainfo.length) {
            throw new Exception();
        }
        return index;
    }


    /**
     * With no print capability it returns 0 without setting a session id. Otherwise jpegpage is
     * checked before jpeg (3 before 2), and a capability with neither flag returns -1.
     */
    @Override
    public final int getPrinterName() {
        if (super.getCapPrint() != null) {
            if (super.getCapPrint().jpegpage) {
                setSessionId(3);
            } else if (super.getCapPrint().jpeg) {
                setSessionId(2);
            } else {
                return -1;
            }
        }
        return 0;
    }

    /**
     * Runs the primary pass and then the secondary; && stops early, so a -1 from the first pass
     * leaves secondarySettings untouched.
     */
    @Override
    public final int getPrinterAddress() {
        if (applySettings(true) == 0 && applySettings(false) == 0) {
            return 0;
        }
        return -1;
    }
}
