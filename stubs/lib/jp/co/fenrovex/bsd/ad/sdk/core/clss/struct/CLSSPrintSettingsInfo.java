// Stand-in for the printer maker's CLSS library (not served by any registry): print settings
// of a job; 65535 means "not set".
package jp.co.fenrovex.bsd.ad.sdk.core.clss.struct;

public class CLSSPrintSettingsInfo {
    public static final String[] NAMES = { "papersize", "mediatype", "borderlessprint", "colormode",
            "duplexprint", "quality", "inputbin", "papergap", "loadmediatype", "multitraytype",
            "multitraypos", "imagecorrection", "sharpness", "fittopaper", "extension" };

    public int papersize = 65535;
    public int mediatype = 65535;
    public int borderlessprint = 65535;
    public int colormode = 65535;
    public int duplexprint = 65535;
    public int quality = 65535;
    public int inputbin = 65535;
    public int papergap = 65535;
    public int loadmediatype = 65535;
    public int multitraytype = 65535;
    public int multitraypos = 65535;
    public int imagecorrection = 65535;
    public int sharpness = 65535;
    public int fittopaper = 65535;
    public int extension = 65535;
    /** the settings without a name here, in the order set() takes them */
    public final long[] others = new long[17];

    public void set(int papersize, int mediatype, int borderlessprint, int colormode, int duplexprint,
            int quality, int inputbin, int papergap, int loadmediatype, int multitraytype,
            int multitraypos, int o1, int o2, int o3, int o4, int o5, int o6, int o7, long o8,
            long o9, int o10, int o11, int o12, int o13, int o14, int o15, long o16, long o17,
            int imagecorrection, int sharpness, int fittopaper, int extension) {
        this.papersize = papersize;
        this.mediatype = mediatype;
        this.borderlessprint = borderlessprint;
        this.colormode = colormode;
        this.duplexprint = duplexprint;
        this.quality = quality;
        this.inputbin = inputbin;
        this.papergap = papergap;
        this.loadmediatype = loadmediatype;
        this.multitraytype = multitraytype;
        this.multitraypos = multitraypos;
        long[] o = { o1, o2, o3, o4, o5, o6, o7, o8, o9, o10, o11, o12, o13, o14, o15, o16, o17 };
        System.arraycopy(o, 0, others, 0, o.length);
        this.imagecorrection = imagecorrection;
        this.sharpness = sharpness;
        this.fittopaper = fittopaper;
        this.extension = extension;
    }

    public int[] values() {
        return new int[] { papersize, mediatype, borderlessprint, colormode, duplexprint, quality,
                inputbin, papergap, loadmediatype, multitraytype, multitraypos, imagecorrection,
                sharpness, fittopaper, extension };
    }

    public void setValue(int index, int value) {
        switch (index) {
            case 0: papersize = value; break;
            case 1: mediatype = value; break;
            case 2: borderlessprint = value; break;
            case 3: colormode = value; break;
            case 4: duplexprint = value; break;
            case 5: quality = value; break;
            case 6: inputbin = value; break;
            case 7: papergap = value; break;
            case 8: loadmediatype = value; break;
            case 9: multitraytype = value; break;
            case 10: multitraypos = value; break;
            case 11: imagecorrection = value; break;
            case 12: sharpness = value; break;
            case 13: fittopaper = value; break;
            default: extension = value; break;
        }
    }
}
