/*
 * Holds everything known about one printer: the keys used to find it again, its raw capability and
 * configuration XML replies, the objects parsed from them, and job settings, with PersistField
 * marking what is stored. fetchCapabilities opens a PrinterSession for each missing reply and
 * keeps the XML only when isSuccess accepts it. The parse methods then turn each stored XML into
 * its response object once, guarded by the matching loaded flag. The capPrint and capDevice
 * accessors read those parsed objects directly, so the parse step must run first. searchDevice
 * rediscovers the printer by its stored keys and replaces the inherited address.
 */
package app.printer;

import android.content.Context;

import device.DeviceBase;
import device.SearchTask;

import search.ChmpSearch;
import search.SearchBuilder;
import search.SearchQueue;

import app.util.Bytes;
import app.util.Log;

import app.persist.PersistField;

import java.util.List;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSCapabilityResponseDevice;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSCapabilityResponseEis;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSCapabilityResponsePrint;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSConfigurationResponseDevice;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSConfigurationResponsePrint;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSResponseCommon;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSS_Exception;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSResponseInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.search.SnmpSearch;

public class PrinterInfo extends DeviceBase {

    /*
     * ------------------------------------------------------------------ /
     * Response Datum
     * ------------------------------------------------------------------ /
     */

    // Whether each response has been parsed.

    @PersistField
    public boolean printCapLoaded;

    /**
     * Each loaded flag is set only after its parse succeeds and is persisted along with the XML,
     * so a restored instance skips reparsing. While a flag is true, a changed XML is not parsed
     * again.
     */
    @PersistField
    public boolean deviceCapLoaded;

    @PersistField
    public boolean eisLoaded;

    @PersistField
    public boolean printConfLoaded;

    @PersistField
    public boolean deviceConfLoaded;

    @PersistField
    public int errorCode = -1;

    // ------------------------------------------------------------------
    // Printer name
    // ------------------------------------------------------------------
    @PersistField
    public String printerName;

    // ------------------------------------------------------------------
    // Model name
    // ------------------------------------------------------------------
    @PersistField
    public String modelName;

    // ------------------------------------------------------------------
    // Other device information
    // ------------------------------------------------------------------
    @PersistField
    public String deviceInfo;

    // ------------------------------------------------------------------
    // Keys used to find the device again
    // ------------------------------------------------------------------
    @PersistField
    public String ipv4Address;

    /**
     * searchDevice adds the IPv4, IPv6, MAC and serial keys as extra search targets when they are
     * set and differ from identifier.
     */
    @PersistField
    public String ipv6Address = null;

    @PersistField
    public String macAddress;

    @PersistField
    public String serialNumber;

    // ------------------------------------------------------------------
    // Search type (1: SNMP search, otherwise CHMP search)
    // ------------------------------------------------------------------
    @PersistField
    public int searchType = -1;

    /**
     * Passed with searchMode to PrinterSession. With searchMode 0 it must be 0 (BjnpConnection) or
     * 2 (ChmpSocket), otherwise fetchCapabilities throws IllegalArgumentException.
     */
    @PersistField
    public int transport = -1;

    // ------------------------------------------------------------------
    // Device type
    // ------------------------------------------------------------------
    @PersistField
    public int deviceType = -1;

    // ------------------------------------------------------------------
    // Printer port number
    // ------------------------------------------------------------------
    @PersistField
    public int printerPort = -1;

    // ------------------------------------------------------------------
    // Interface type
    // ------------------------------------------------------------------
    @PersistField
    public int interfaceType = -1;

    // ------------------------------------------------------------------
    // Session Id for command
    // ------------------------------------------------------------------
    @PersistField
    public int sessionId = -1;

    // ------------------------------------------------------------------
    // xml form messages of capabilities
    // ------------------------------------------------------------------
    @PersistField
    public String capPrintXml;

    /**
     * Each XML field stays null until fetchCapabilities stores a reply that isSuccess accepts.
     * isCapabilityLoaded tests these nulls, not the loaded flags.
     */
    @PersistField
    public String confPrintXml;

    @PersistField
    public String capDeviceXml;

    @PersistField
    public String confDeviceXml;

    @PersistField
    public String eisXml;

    // ------------------------------------------------------------------
    // parsed instances of capabilities
    // ------------------------------------------------------------------
    @PersistField
    public CLSSCapabilityResponsePrint capPrint;

    /**
     * Filled only by the parse methods and null until the matching parse succeeds.
     */
    @PersistField
    public CLSSCapabilityResponseDevice capDevice;

    @PersistField
    public CLSSCapabilityResponseEis capEis;

    @PersistField
    public CLSSConfigurationResponsePrint confPrint;

    @PersistField
    public CLSSConfigurationResponseDevice confDevice;

    @PersistField
    public int duplex = -1;

    @PersistField
    public int copies = -1;

    @PersistField
    public int mediaCode = -1;

    /**
     * Not persisted. It is handed to PrinterSession.open, which uses it only when searchMode is 1,
     * to build a ContextSocket.
     */
    public Context context = null;

    // ------------------------------------------------------------------
    // Search mode (1: searching is not available)
    // ------------------------------------------------------------------
    @PersistField
    public int searchMode = 0;

    public PrinterInfo() {
        this.deviceKind = 1;
    }
    /*
     * ------------------------------------------------------------------ /
     * CAPABILITIES
     * ------------------------------------------------------------------ /
     */

    public final int getHostEnvironment() {
        // Reads the parsed print capability, so parseCapPrint must have succeeded first. The same
        // holds for the other capPrint accessors below.
        return this.capPrint.host_environment;
    }

    public final boolean isHostApplicationSupported() {
        boolean result = false;

        // Both the parsed object and the raw XML are needed because hasHostApplication is given
        // the XML. If either is missing, the answer is false.
        if (this.capPrint != null && this.capPrintXml != null) {
            result = this.capPrint.hasHostApplication(0, this.capPrintXml);
        }
        return result;
    }

    public final int getSessionId() {
        return this.sessionId;
    }

    public final int getBinInfoMode() {
        int ret;

        // Settable bin info maps to mode 2, otherwise 1. capDevice must be parsed, which
        // fetchCapabilities does right after fetching the device capability.
        ret = (this.capDevice.flg_bininfo_settable) ? 2 : 1;

        return ret;
    }

    public final int getSupportDateTime() {
        return this.capPrint.support_datetime;
    }

    /*
     * CLSSCapabilityResponsePrint accessors
     */
    public final int getNextPage() {
        return this.capPrint.nextpage;
    }

    public final int getDeviceSideGuide() {
        return this.capPrint.device_side_guide;
    }

    public final int getDvdPrintPreparation() {
        return this.capPrint.dvd_print_preparation;
    }

    public final boolean isMediaDetection() {
        return this.capPrint.media_detection;
    }

    public final int getSearchType() {
        return searchType;
    }

    public final void setSearchType(int type) {
        searchType = type;
    }

    public final int getTransport() {
        return this.transport;
    }

    public final void setTransport(int value) {
        this.transport = value;
    }

    public final int getDeviceType() {
        return deviceType;
    }

    public final void setDeviceType(int value) {
        deviceType = value;
    }

    public final int getPrinterPort() {
        return printerPort;
    }

    public final void setPrinterPort(int value) {
        printerPort = value;
    }

    public final void setSessionId(int value) {
        this.sessionId = value;
    }

    public final String getCapDeviceXml() {
        return this.capDeviceXml;
    }

    public final boolean isCapabilityLoaded(int type) {
        // Types are single bits: 1 print capability, 2 device capability, 4 EIS, 8 print
        // configuration, 16 device configuration. 32 is accepted but always reports not loaded,
        // and any other value throws.
        switch (type) {
            case 1:
                return (this.capPrintXml != null);

            case 2:
                return (this.capDeviceXml != null);

            case 8:
                return (this.confPrintXml != null);

            case 16:
                return (this.confDeviceXml != null);

            case 4:
                return (this.eisXml != null);

            case 32:
                return false;

            default:
                throw new IllegalArgumentException("unknown type was specified.");
        }
    }

    public final String getConfPrintXml() {
        return confPrintXml;
    }

    public final String getConfDeviceXml() {
        return confDeviceXml;
    }

    public final int getInterfaceType() {
        return this.interfaceType;
    }

    public final CLSSCapabilityResponsePrint getCapPrint() {
        return this.capPrint;
    }

    public final CLSSConfigurationResponsePrint getConfPrint() {
        return this.confPrint;
    }

    public final int getMediaCode() {
        return this.mediaCode;
    }

    public final int getSearchMode() {
        return this.searchMode;
    }

    public final int fetchCapabilities() {

        // One session serves all four fetches. Each fetch opens it, sends one request and closes
        // it, and the reply is read from the session's fields after close. The constructor throws
        // IllegalArgumentException for an invalid searchMode and transport pair.
        PrinterSession ps = new PrinterSession(this.searchMode, this.transport);

        boolean[] types = new boolean[]{
                isCapabilityLoaded(1),
                isCapabilityLoaded(2),
                isCapabilityLoaded(8),
                isCapabilityLoaded(16)
        };
        // EIS (type 4) is not part of this check and is not fetched here. When the four replies
        // are present, nothing is sent and 0 is returned.
        boolean collected = types[0] && types[1] && types[2] && types[3];
        if (collected) {
            return 0;
        }

        //----------------------------------------
        // fetch Print Capability
        //----------------------------------------
        int error0 = 0;
        if (!isCapabilityLoaded(1)) {
            // An open failure returns at once. Replies already stored by earlier steps are kept,
            // so a later call fetches only what is still missing.
            error0 = ps.open(this.context, this.address);
            if (error0 != 0) {
                return error0;
            }

            // The fetch code is looked at only after all four steps. Here the stored reply is
            // judged by isSuccess, and a rejected reply clears the XML and returns -6.
            error0 = ps.fetchCapability(1);
            ps.close();
            this.capPrintXml = ps.capPrintResponse;

            // check
            if (!isSuccess(this.capPrintXml)) {
                Log.info("failure fetch mXmlCapPrint");
                this.capPrintXml = null;
                return -6;
            }
        }

        //----------------------------------------
        // fetch Device Capability
        //----------------------------------------
        int error1 = 0;
        // After a successful fetch the device capability alone is also parsed at once, so
        // capDevice is ready for getBinInfoMode and isPdrCapable.
        if (!isCapabilityLoaded(2)) {
            error1 = ps.open(this.context, this.address);
            if (error1 != 0) {
                return error1;
            }

            error1 = ps.fetchCapability(2);
            ps.close();
            this.capDeviceXml = ps.capDeviceResponse;

            // check
            if (!isSuccess(this.capDeviceXml)) {
                Log.info("failure fetch mXmlCapDevice");
                this.capDeviceXml = null;
                return -6;
            }

            // parse device capability
            parseCapDevice();
        }

        //----------------------------------------
        // fetch Print Configuration
        //----------------------------------------
        int error2 = 0;
        if (!isCapabilityLoaded(8)) {
            error2 = ps.open(this.context, this.address);
            if (error2 != 0) {
                return error2;
            }

            error2 = ps.fetchCapability(8);
            ps.close();
            this.confPrintXml = ps.confPrintResponse;

            // check
            if (!isSuccess(this.confPrintXml)) {
                Log.info("failure fetch mXmlConfPrint");
                this.confPrintXml = null;
                return -6;
            }
        }

        //----------------------------------------
        // fetch Device Configuration
        //----------------------------------------
        int error3 = 0;
        if (!isCapabilityLoaded(16)) {
            error3 = ps.open(this.context, this.address);
            if (error3 != 0) {
                return error3;
            }

            error3 = ps.fetchCapability(16);
            ps.close();
            this.confDeviceXml = ps.confDeviceResponse;

            // check
            if (!isSuccess(this.confDeviceXml)) {
                Log.info("failure fetch mXmlConfDevice");
                this.confDeviceXml = null;
                return -6;
            }
        }

        // return the first error code, if any.
        if (error0 != 0) {
            // Reached only when every missing reply passed isSuccess. Any nonzero fetchCapability
            // code is still reported, earliest step first.
            return error0;
        }
        if (error1 != 0) {
            return error1;
        }
        if (error2 != 0) {
            return error2;
        }
        if (error3 != 0) {
            return error3;
        }

        Log.debug("all print and device capabilities were fetched.");
        return 0;
    }

    public final int parseCapPrint() {
        final String xml = this.capPrintXml;
        if (xml == null) {
            // parsed instance will be null.
            return -1;
        }

        // Returns -1 when there is no XML or the SDK throws CLSS_Exception, leaving capPrint as it
        // was. Returns 0 both when it parses now and when it was already parsed.
        if (!this.printCapLoaded) {
            try {
                this.capPrint = new CLSSCapabilityResponsePrint(xml, 1);
                this.printCapLoaded = true;
            } catch (CLSS_Exception e) {
                return -1;
            }
        }

        return 0;
    }

    public final int parseCapDevice() {
        final String xml = this.capDeviceXml;
        if (xml == null) {
            // parsed instance will be null.
            return -1;
        }

        if (!this.deviceCapLoaded) {
            try {
                this.capDevice = new CLSSCapabilityResponseDevice(xml);
                this.deviceCapLoaded = true;
            } catch (CLSS_Exception e) {
                return -1;
            }
        }

        return 0;
    }

    public final int parseCapEis() {
        if (this.eisXml == null) {
            return -1;
        }
        Log.info("parse esi service" + eisXml);
        if (!this.eisLoaded) {
            this.capEis = new CLSSCapabilityResponseEis(this.eisXml);
            this.eisLoaded = true;
        }

        return 0;
    }

    public final int parseConfPrint() {
        final String confXml = this.confPrintXml;
        final String capXml = this.capPrintXml;
        if ((confXml == null || capXml == null)) {
            // parsed instance will be null.
            return -1;
        }

        // The print configuration is built from both the configuration XML and the print
        // capability XML, so either one missing gives -1.
        if (!this.printConfLoaded) {
            try {
                this.confPrint = new CLSSConfigurationResponsePrint(confXml, capXml, 1);
                this.printConfLoaded = true;
            } catch (CLSS_Exception e) {
                return -1;
            }
        }

        return 0;
    }

    public final int parseConfDevice() {
        final String xml = this.confDeviceXml;
        if (xml == null) {
            // parsed instance will be null.
            return -1;
        }

        if (!this.deviceConfLoaded) {
            try {
                this.confDevice = new CLSSConfigurationResponseDevice(xml);
                this.deviceConfLoaded = true;
            } catch (CLSS_Exception e) {
                return -1;
            }
        }

        return 0;
    }

    /**
     * Listing and name or address lookups through DeviceBase are refused for a single printer
     * record. Each of these three overrides throws UnsupportedOperationException.
     */
    @Override
    public List listDevices() {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    @Override
    public int getPrinterName() {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    @Override
    public int getPrinterAddress() {
        throw new UnsupportedOperationException("Should not use this method as an instance of this class.");
    }

    @Override
    public boolean equals(Object another) {
        DeviceBase dev;

        if (another == null || !(another instanceof PrinterInfo)) {
            return false;
        }

        dev = (DeviceBase) another;

        // Identifiers must match ignoring case. After that, equal interface types match, and
        // differing types match unless one side is 2. Example: types 0 and 1 are equal, types 2
        // and 1 are not.
        if (!this.identifier.equalsIgnoreCase(dev.identifier)) {
            return false;
        }

        int another_interface = ((PrinterInfo) another).interfaceType;
        if (this.interfaceType == another_interface) {
            return true;
        } else if ((this.interfaceType == 2)
                || (another_interface == 2)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int hashcode = super.hashCode();
        // Adds 1 only for interface type 2, in line with equals, where type 2 separates records
        // that otherwise match.
        if (this.interfaceType == 2) {
            hashcode += 1;
        }
        return hashcode;
    }

    public static boolean isSuccess(String response) {
        try {
            CLSSResponseInfo cr = new CLSSResponseCommon(response);
            // A response field of 1 is success. Otherwise only responseDetail 3 or 4 counts. Any
            // exception while parsing the reply gives false.
            if (cr.response == 1) {
                return true;
            } else {
                return (cr.responseDetail == 3 ||
                        cr.responseDetail == 4);
            }
        } catch (Exception e) {
            Log.error("");
            return false;
        }
    }

    public final boolean isPdrCapable() {
        // capDevice must be parsed. If its PDR id is null or empty, the "PDR" value is looked up
        // in deviceInfo with Bytes.findValue. Only "3", "9" and "B" count as capable, and no id
        // gives false.
        String pdrID = this.capDevice.pdrID;
        if ((pdrID == null || "".equals(pdrID))) {
            pdrID = deviceInfo != null ? Bytes.findValue(this.deviceInfo, "PDR") : null;
        } else {
            pdrID = this.capDevice.pdrID;
        }

        return (pdrID != null && (pdrID.equals("3") || pdrID.equals("9") || pdrID.equals("B")));
    }

    public final int searchDevice(String subnet) {
        // Search mode 1 returns -1 before anything is built. A null subnet falls back to the
        // limited broadcast address.
        if (this.searchMode == 1) {
            return -1;
        }

        if (subnet == null) {
            subnet = "255.255.255.255";
        }

        SearchTask task;

        // Search type 1 uses SNMP. Any other value, including the default -1, uses CHMP.
        if (getSearchType() == 1) {
            task = new SnmpSearch(subnet);
        } else {
            task = new ChmpSearch(subnet);
        }

        // collect the keys to search for.
        String registered = this.identifier;
        // identifier must be non-null, since each extra key is compared to it. Keys equal to it,
        // compared case-sensitively, are skipped so the same value is not targeted twice.
        SearchBuilder sb = new SearchBuilder().addTarget(registered);

        if (this.ipv4Address != null && !registered.equals(this.ipv4Address)) {
            sb.addTarget(this.ipv4Address);
        }

        if (this.ipv6Address != null && !registered.equals(this.ipv6Address)) {
            sb.addTarget(this.ipv6Address);
        }

        if (this.macAddress != null && !registered.equals(this.macAddress)) {
            sb.addTarget(this.macAddress);
        }

        if (this.serialNumber != null && !registered.equals(this.serialNumber)) {
            sb.addTarget(this.serialNumber);
        }

        // queue the search task.
        SearchQueue queue = sb.queue;
        int id = sb.nextId++;
        synchronized (queue.lock) {
            queue.entries.add(new SearchQueue.Entry(id, task));
        }

        // run the search and take over the resolved address.
        DeviceBase resolved;
        // Success needs a found device with a non-null address. Only the address is copied into
        // this record, and 0 is returned; otherwise the result is -1.
        if ((resolved = sb.find()) != null && resolved.address != null) {
            this.address = resolved.address;
            return 0;
        }

        return -1;
    }
}
