// Stand-in for the printer maker's CLSS library (not served by any registry): reads the
// GetCapability reply of the print service:
// <size id w l bw bl dw dl/> (bordered, borderless, duplex printable area), <media id color duplex
// border borderless/>, <inputbin>, <imagecorrection>, <sharpness>, <extension> lists, flags.
package jp.co.fenrovex.bsd.ad.sdk.core.clss;

import org.w3c.dom.Element;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSBorderInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSImageProcessInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSMediaTypeInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPaperSizeInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPrintSettingsInfo;

public class CLSSCapabilityResponsePrint {
    public int host_environment;
    public int support_datetime;
    public int nextpage;
    public int device_side_guide;
    public int dvd_print_preparation;
    public boolean media_detection;
    public boolean jpeg;
    public boolean jpegpage;
    public boolean availableFitToPaper;
    public int[] availableInputBinSettings;
    public int[] availableSizeSettings;
    public int[] availableMediaSettings;
    public int[] availableColorSettings;
    public int[] availableDuplexSettings;
    /** 1: with border, 2: borderless */
    public int[] availableBorderSettings;
    public CLSSPaperSizeInfo[] sizeinfo;
    public CLSSMediaTypeInfo[] mediainfo;
    public CLSSImageProcessInfo imageProcessPhoto;
    public CLSSBorderInfo[] borderInfo;

    public CLSSCapabilityResponsePrint(String xml, int serviceType) throws CLSS_Exception {
        CLSSXml x = new CLSSXml(xml);
        if (x.attr("op", -1) != CLSSMakeCommand.GET_CAPABILITY + 1 || x.attr("service", -1) != 0) {
            throw new CLSS_Exception("not a print capability");
        }
        host_environment = x.getInt("host_environment", 0);
        support_datetime = x.getInt("support_datetime", 0);
        nextpage = x.getInt("nextpage", 0);
        device_side_guide = x.getInt("device_side_guide", 0);
        dvd_print_preparation = x.getInt("dvd_print_preparation", 0);
        media_detection = x.getBool("media_detection");
        jpeg = x.getBool("jpeg");
        jpegpage = x.getBool("jpegpage");
        availableFitToPaper = x.getBool("fittopaper");
        availableInputBinSettings = x.getList("inputbin");

        List<Element> sizes = x.elements("size");
        sizeinfo = new CLSSPaperSizeInfo[sizes.size()];
        Set<Integer> border = new LinkedHashSet<>();
        for (int i = 0; i < sizeinfo.length; i++) {
            Element e = sizes.get(i);
            CLSSPaperSizeInfo s = sizeinfo[i] = new CLSSPaperSizeInfo();
            s.papersizeID = CLSSXml.toInt(e.getAttribute("id"), 65535);
            s.borderprintWidth = CLSSXml.toInt(e.getAttribute("w"), 0);
            s.borderprintLength = CLSSXml.toInt(e.getAttribute("l"), 0);
            s.borderlessprintWidth = CLSSXml.toInt(e.getAttribute("bw"), 0);
            s.borderlessprintLength = CLSSXml.toInt(e.getAttribute("bl"), 0);
            s.duplexprintWidth = CLSSXml.toInt(e.getAttribute("dw"), 0);
            s.duplexprintLength = CLSSXml.toInt(e.getAttribute("dl"), 0);
        }
        availableSizeSettings = new int[sizeinfo.length];
        for (int i = 0; i < sizeinfo.length; i++) {
            availableSizeSettings[i] = sizeinfo[i].papersizeID;
        }

        List<Element> media = x.elements("media");
        mediainfo = new CLSSMediaTypeInfo[media.size()];
        Set<Integer> colors = new LinkedHashSet<>();
        Set<Integer> duplex = new LinkedHashSet<>();
        availableMediaSettings = new int[mediainfo.length];
        for (int i = 0; i < mediainfo.length; i++) {
            Element e = media.get(i);
            CLSSMediaTypeInfo m = mediainfo[i] = new CLSSMediaTypeInfo();
            m.papertypeID = CLSSXml.toInt(e.getAttribute("id"), 65535);
            m.colormodeID = CLSSXml.toList(e.getAttribute("color"));
            m.duplexID = CLSSXml.toList(e.getAttribute("duplex"));
            m.borderprintAvailable = "1".equals(e.getAttribute("border"));
            m.borderlessprintAvailable = "1".equals(e.getAttribute("borderless"));
            availableMediaSettings[i] = m.papertypeID;
            for (int c : m.colormodeID) {
                colors.add(c);
            }
            for (int d : m.duplexID) {
                duplex.add(d);
            }
            if (m.borderprintAvailable) {
                border.add(1);
            }
            if (m.borderlessprintAvailable) {
                border.add(2);
            }
        }
        availableColorSettings = toArray(colors);
        availableDuplexSettings = toArray(duplex);
        availableBorderSettings = toArray(border);

        imageProcessPhoto = new CLSSImageProcessInfo();
        imageProcessPhoto.imagecorrection = x.getList("imagecorrection");
        imageProcessPhoto.sharpness = x.getList("sharpness");
        int[] ext = x.getList("extension");
        if (ext != null) {
            borderInfo = new CLSSBorderInfo[ext.length];
            for (int i = 0; i < ext.length; i++) {
                borderInfo[i] = new CLSSBorderInfo();
                borderInfo[i].extension = ext[i];
            }
        }
    }

    public static int[] toArray(Set<Integer> set) {
        int[] out = new int[set.size()];
        int i = 0;
        for (int v : set) {
            out[i++] = v;
        }
        return out;
    }

    public static boolean contains(int[] list, int value) {
        if (list == null) {
            return false;
        }
        for (int v : list) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the capability lists the host application environment id.
     */
    public boolean hasHostApplication(int id, String xml) {
        try {
            return contains(new CLSSXml(xml).getList("hostapplication"), id);
        } catch (CLSS_Exception e) {
            return false;
        }
    }

    /**
     * Whether the printer takes these settings: a listed size and media, and a colour mode, duplex
     * mode and border the media allows (unset values, 65535, pass).
     */
    public boolean isPrintableSettings(CLSSPrintSettingsInfo s, int serviceType, String xml) {
        if (s == null || !contains(availableSizeSettings, s.papersize)) {
            return false;
        }
        for (CLSSMediaTypeInfo m : mediainfo) {
            if (m.papertypeID != s.mediatype) {
                continue;
            }
            boolean color = s.colormode == 65535 || contains(m.colormodeID, s.colormode);
            boolean duplex = s.duplexprint == 65535 || contains(m.duplexID, s.duplexprint);
            boolean border = s.borderlessprint == 65535
                    || (s.borderlessprint == 2 ? m.borderlessprintAvailable : m.borderprintAvailable);
            return color && duplex && border;
        }
        return false;
    }
}
