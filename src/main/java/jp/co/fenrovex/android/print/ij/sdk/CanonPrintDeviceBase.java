package jp.co.fenrovex.android.print.ij.sdk;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Objects;

import api.DiscoveryListener;
import api.JobCallback;
import api.StatusListener;
import core.DefaultEngine;
import engine.EngineRegistry;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPaperSizeInfo;
import app.print.PrintJobConfigurator;
import app.print.PrintJobFactory;
import app.printer.PrinterHandlers;
import app.printer.PrinterInfo;
import service.ConfigMapper;
import service.DeviceDiscovery;
import app.util.Encodings;
import app.util.Bytes;
import app.util.Log;

/**
 * Base for print devices. Instances are cached in devices by device ID, so later lookups of the
 * same printer share one object; getDevice always builds CanonPrintDevice instances.
 */
public abstract class CanonPrintDeviceBase {

    /**
     * Printing control command.
     */
    public enum ControlCommand {
        /**
         * Make printer power off.
         */
        PowerOff,

        /**
         * Reset command.
         */
        Reset,
    }

    /**
     * Printing control result.
     */
    public enum ControlResult {
        /**
         * Command execution has succeeded.
         */
        Succeeded,

        /**
         * Command execution has failed.
         */
        Failed,
    }

    static {
        // Runs once, on first use of the class: registers the print method and the render engine.
        PrinterHandlers.register( PrintJobFactory.getInstance() );
        EngineRegistry.register( new DefaultEngine() );
    }

    /**
     * Handles the device discovery.
     */
    public static final class DiscoveryHandler extends Handler {
        public static final String TAG = DiscoveryHandler.class.getSimpleName();
        public final Context context;
        public final DiscoveryListener listener;

        /**
         * Constructs the object.
         *
         * @param context A <code>Context</code>.
         * @param looper  A <code>Looper</code> object for handler.
         * @param listener A callback to receive discovered devices.
         */
        public DiscoveryHandler( Context context, Looper looper, DiscoveryListener listener ) {
            super( looper );
            this.context = context;
            this.listener = listener;
        }

        /**
         * Handles the message.
         *
         * @param msg A <code>Message</code> object.
         */
        @Override
        public final void handleMessage( Message msg ) {
            // With no listener every message is dropped, including the finish message that would
            // release the discovery thread.
            if ( listener == null ) {
                return;
            }

            switch ( msg.what ) {

                // Found printer: msg.obj is its PrinterInfo. create reuses a cached instance or
                // fetches capabilities for a new one on this handler thread.
                case 0:
                    PrinterInfo printer = (PrinterInfo)msg.obj;
                    CanonPrintDeviceBase device = create( context, printer );
                    device.getName();
                    listener.onDeviceFound( device );
                    break;

                // Discovery finished: msg.obj is a Boolean result. Queued found or finished
                // messages are removed so none of them reaches the listener after
                // onDiscoveryFinished.
                case 1:
                    Boolean bResult = (Boolean)msg.obj;

                    // Clear all messages.
                    removeMessages( 0 );
                    removeMessages( 1 );
                    listener.onDiscoveryFinished( bResult );
                    // Quitting and clearing under the lock is what lets startDiscovery accept a
                    // new request. quit() stops the looper once this message returns.
                    synchronized ( getLock() ) {
                        getDiscoveryThread().quit();
                        clearDiscoveryThread();
                    }
                    break;
            }
        }
    }

    /**
     * A context of the device.
     */
    public android.content.Context context;

    /**
     * The printer information of the device.
     */
    public PrinterInfo device;

    /**
     * The host address of the device.
     */
    public String hostAddress = null;

    /**
     * Whether the device is connected or not. Follow below if you want to confirm this status.
     * @see #isConnected
     */
    public boolean connected;

    /**
     * A <code>Thread</code> object that discovers devices.
     */
    public static HandlerThread discoveryThread = null;

    /**
     * An <code>Object</code> that manages resources with exclusive control.
     * Detail: This object is used for accessing {@link #discoveryThread}. Never use this object except those usages.
     */
    public static final Object lock = new Object();

    /**
     * Only devices that reached the connected state are stored here. All access is synchronized on
     * the table itself.
     */
    public static final Hashtable<String, CanonPrintDeviceBase> devices = new Hashtable<>();

    /**
     * Constructs the object.
     *
     * @param context A context of the device.
     * @param device A device object as <code>PrinterInfo</code>.
     */
    public CanonPrintDeviceBase( android.content.Context context, PrinterInfo device ) {
        this.context = context;
        this.device = device;
    }

    /**
     * Creates an instance of the derived class.
     * If the device instance is already created, it reuses the instance.
     *
     * @param context A <code>Context</code> object.
     * @param device A device object as <code>PrinterInfo</code>.
     * @return An instance as the derived type of the CanonPrintDevice.
     */
    public static CanonPrintDeviceBase create( Context context, PrinterInfo device ) {
        // Same as getDevice.
        return getDevice( context, device );
    }

    /**
     * Gets an <code>Object</code> used in exclusive access.
     *
     * @return The <code>Object</code> used in exclusive access in this class.
     */
    public static Object getLock() {
        return lock;
    }

    /**
     * Gets a <code>Thread</code> object that discovers devices.
     *
     * @return A <code>Thread</code> object.
     */
    public static HandlerThread getDiscoveryThread() {
        return discoveryThread;
    }

    /**
     * Gets an instance of a device.
     * If the device instance is already created, it reuses the instance.
     *
     * @param context A <code>Context</code> object.
     * @param device A device object as <code>PrinterInfo</code>.
     * @return An instance as the derived type of the CanonPrintDevice.
     */
    @NonNull
    public static CanonPrintDeviceBase getDevice( Context context, PrinterInfo device ) {
        // A null device is not checked here and fails inside computeDeviceId.
        if ( context == null ) {
            throw new IllegalArgumentException();
        }

        // We determine equality of devices from their IDs.
        String devId             = computeDeviceId( device );
        // Gets devices list.
        Hashtable<String, CanonPrintDeviceBase> devices = CanonPrintDeviceBase.devices;
        CanonPrintDeviceBase retDevice = null;

        // Lookup and insertion happen under one monitor, so two callers for the same printer
        // cannot both insert. The capability fetch also runs under it, and other lookups wait for
        // it.
        synchronized ( devices ) {

            if ( devices.containsKey( devId ) ) {
                // Devices that have once been used remain as instances, so reuse it.
                CanonPrintDeviceBase dev = devices.get( devId );
                // A cached instance takes the caller's latest context and IP address. Its
                // connected state and resolved info are kept.
                dev.context = context;
                dev.device.address = device.address;
                retDevice = dev;
            } else {
                // A non-zero result is a failure. Such devices are returned uncached with
                // connected false, and connect() can retry later.
                int result = device.fetchCapabilities();
                if ( result == 0 ) {
                    // Determines the print method.
                    PrinterInfo realDevice = PrinterHandlers.resolve( device );

                    // Only printers resolved to a PrintJobConfigurator are cached and marked
                    // connected. Others come back uncached and unconnected, wrapping the original
                    // info.
                    if ( realDevice instanceof PrintJobConfigurator ) {
                        realDevice.getPrinterName();
                        realDevice.getPrinterAddress();
                        // Creates an instance of new device.
                        CanonPrintDevice canDevice = new CanonPrintDevice( context, realDevice );
                        canDevice.connected = true;
                        // Stored under the ID computed from the resolved info.
                        devices.put( canDevice.getDeviceId(), canDevice );
                        retDevice = canDevice;
                    } else {
                        // This printer can't be supported.
                        retDevice = new CanonPrintDevice( context, device );
                    }
                } else {
                    // Devices that has failed fetching capabilities will also be returned.
                    // Caller should check the connection status of the device later, if it
                    // requires printing.
                    retDevice = new CanonPrintDevice( context, device );
                }
            }
        }

        return retDevice;
    }

    /**
     * Clears the discovery thread.
     *
     * @return Always <code>null</code>.
     */
    public static HandlerThread clearDiscoveryThread() {
        discoveryThread = null;
        return discoveryThread;
    }

    /**
     * Gets a device object with specified an IP address.
     *
     * @param context    A context associated with this object.
     * @param inetAddr     An IP address of the device.
     * @return A <code>CanonPrintDevice</code> object, or null if the device is not found.
     * @throws IllegalArgumentException Argument <code>inetAddr</code> is not an IPv4 address.
     */
    public static CanonPrintDeviceBase getDeviceByAddress( Context context, InetAddress inetAddr ) {
        // Only IPv4 is accepted. An IPv6 address throws instead of returning null.
        if ( !( inetAddr instanceof Inet4Address ) ) {
            throw new IllegalArgumentException( "Only IPv4 address is supported." );
        }

        // Converts to a <code>String</code> object.
        String deviceAddress = inetAddr.getHostAddress();
        if ( deviceAddress == null ) {
            return null;
        }

        // Gets a device.
        PrinterInfo device = DeviceDiscovery.findDevice( deviceAddress );
        // null when no printer is found at this address.
        if ( device == null ) {
            return null;
        }

        // Create an instance.
        CanonPrintDeviceBase deviceObj = getDevice( context, device );

        // Specifies corresponding IP address.
        ( deviceObj ).hostAddress = deviceAddress;

        // hostAddress is set even on a cached instance; connect() searches it instead of the
        // default target.
        return deviceObj;
    }

    /**
     * Starts the device discovery.
     *
     * @param context A context associated with this object.
     * @param listener  A callback to receive discovered devices.
     * @return <code>true</code>, if successful.
     */
    public static boolean startDiscovery( Context context, DiscoveryListener listener ) {
        // Nothing starts when the context or listener is null.
        if ( context == null || listener == null ) {
            return false;
        }

        // Creates a thread for discovery.
        synchronized ( getLock() ) {
            // discoveryThread stays non-null until the handler gets the finish message, so a
            // second request made before then returns false.
            if ( getDiscoveryThread() != null ) {
                // We don't support multiple discovery requests at one time. Client should wait to finish.
                return false;
            }

            discoveryThread = new HandlerThread( "CanonDeviceDiscovery" );
            discoveryThread.start();

            // getLooper() returns null while the thread is not alive, so this repeats until a
            // looper is available.
            Looper looper = null;
            while ( looper == null ) {
                looper = discoveryThread.getLooper();
            }
            DiscoveryHandler handler     = new DiscoveryHandler( context, looper, listener );
            // The handler expects what 0 for each found printer and what 1 for completion.
            DeviceDiscovery.start( context, new DiscoveryCallback( handler ) );
            return true;
        }
    }

    /**
     * Aborts the device discovery. This method affects
     * {@link #startDiscovery( Context, DiscoveryListener)}, please note that discovery might take several seconds to finish.
     *
     * @return <code>true</code>, if successful.
     */
    public static boolean stopDiscovery() {
        // Always returns true. The discovery thread is released only when the handler receives the
        // finish message.
        DeviceDiscovery.stop();
        return true;
    }

    /**
     * Indicates that some other <code>Object</code> is "equal to" this <code>CanonPrintDevice</code>
     *
     * @param obj The reference object with which to compare.
     * @return <code>true</code> if this object is the same as the obj argument; <code>false</code> otherwise.
     */
    @Override
    public boolean equals( final Object obj ) {
        // Equal only to a CanonPrintDevice with the same device ID. A null ID, as happens when MD5
        // is unavailable, never matches, not even itself.
        if ( obj instanceof CanonPrintDevice ) {
            final CanonPrintDevice castObj = (CanonPrintDevice)obj;
            final String lDevId = this.getDeviceId();
            final String rDevId = castObj.getDeviceId();

            if ( lDevId != null && rDevId != null ) {
                if ( lDevId.equals( rDevId ) ) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Gets the deviceId of the device.
     *
     * @return A unique deviceId of the current device to be represented by
     * the object.
     */
    public String getDeviceId() {
        return computeDeviceId( device );
    }

    /**
     * Computes the deviceId of the given device.
     *
     * @param device An instance of "PrinterInfo" of the device to compute the deviceId for.
     * @return A unique deviceId of the device.
     */
    public static String computeDeviceId( final PrinterInfo device ) {
        // ID is the lowercase hex MD5 of "displayName_deviceKey", 16 bytes giving 32 characters. A
        // null field appears as "null" in the input. Bytes use the platform default charset.
        // Returns null if MD5 is unavailable.
        final String mName = device.printerName;
        final String uuid  = device.identifier;
        final String hash  = mName + "_" + uuid;

        MessageDigest mdigest;
        try {
            mdigest = MessageDigest.getInstance( "MD5" );

        } catch ( NoSuchAlgorithmException ignored ) {
            return null;
        }

        StringBuilder buf = new StringBuilder();
        mdigest.update( hash.getBytes() );

        byte[] bytes  = mdigest.digest();
        int    length = bytes.length;

        for ( int i = 0 ; i < length ; i++ ) {
            // Masking keeps negative bytes in 0..255, e.g. -1 becomes 255, written "ff". %02x pads
            // 10 to "0a".
            buf.append( String.format( "%1$02x", bytes[i] & 0xFF ) );
        }
        return buf.toString();
    }

    /**
     * Returns a hash code value of this <code>CanonPrintDevice</code>.
     *
     * @return This object's hash code value.
     */
    @Override
    public int hashCode() {
        // Derived only from the device ID, so objects that compare equal hash alike.
        ArrayList<String> hashData = new ArrayList<>();
        hashData.add( getDeviceId() );
        return Objects.hash( hashData.toArray() );
    }

    /**
     * Prints the job.
     * This method uses the settings that is set to the job.
     *
     * @param job A job to print.
     * @param listener A callback to receive results.
     * @return <code>true</code>, if successful.
     */
    public abstract boolean printJob( CanonPrintJob job, JobCallback listener );

    /**
     * Cancels the job printing.
     *
     * @param job A job to cancel.
     * @return <code>true</code>, if successful.
     */
    public abstract boolean cancelJob( CanonPrintJob job );

    /**
     * Requests the status of the device.
     *
     * @param listener A callback to receive the status.
     * @return <code>true</code>, if successful.
     */
    public abstract boolean getStatus( StatusListener listener );

    /**
     * Gets the status table of the device.
     */
    public abstract Hashtable getStatusTable();


    /**
     * Gets a paper size.
     *
     * @param mediaSize A media size to look up for paper size.
     * @param margin Margin of page. 2 selects the borderless size.
     * @return A horizontal and a vertical size. If this device doesn't support the
     * specified paper size or it's not connected, A <code>Point</code> which has 0 to both values is returned.
     */
    public Point getPaperSize( int mediaSize, int margin ) {
        // Not connected yields (0,0), the same as an unsupported size, so callers cannot tell the
        // two apart.
        if ( !isConnected() ) {
            return new Point( 0, 0 );
        }

        // Converts the media size to the paper size.
        int paperSize = ConfigMapper.toPaperSizeSetting(mediaSize);
        List<CLSSPaperSizeInfo> paperList = device.listDevices();
        for ( CLSSPaperSizeInfo paperInfo : paperList ) {
            if ( paperInfo.papersizeID == paperSize ) {
                // Only margin 2 selects the borderless dimensions; any other value gives the
                // bordered ones. The first list entry with a matching ID wins.
                if ( margin == 2 ) {
                    return new Point( paperInfo.borderlessprintWidth, paperInfo.borderlessprintLength );
                } else {
                    return new Point( paperInfo.borderprintWidth, paperInfo.borderprintLength );
                }
            }
        }
        return new Point( 0, 0 );
    }

    //region getInetAddress

    /***
     * Gets the IP address in InetAddress format.
     *
     * @return Returns the IP address in InetAddress format.
     *         Returns null in case of failure.
     */
    public InetAddress getInetAddress() {

        InetAddress address = null;
        try {
            // getByName may do a DNS lookup when ipAddress is not a literal, so this can block.
            // Any failure yields null.
            address = InetAddress.getByName( device.address );
        } catch ( Exception ignored ) {
        }

        return address;
    }
     //endregion

    //region getName

    /**
     * Gets the name of the device. It will return empty string if the device doesn't have one.
     *
     * @return A <code>String</code> that contain the name of the device when the name is obtained,
     * or empty string if the device doesn't have one.
     */
    public String getName() {
        // With a device present, displayName is returned as is, and may itself be null.
        if ( device == null ) {
            return "";
        }
        return device.printerName;
    }
    //endregion

    /**
     * Gets the serial number of this device.
     *
     * @return Returns the serial number of this device.
     * Returns an empty string when the device ID is missing or the serial number is not correctly written in it.
     */
    public String getSerialNumber() {
        if ( device == null ) {
            return "";
        }

        byte[] bytes = null;
        String serial_number = null;

        // Serial is the text after the first "PSE:" up to the next ";", accepted only at exactly 9
        // characters, e.g. "...;PSE:ABC123456;..." gives "ABC123456". Without the tag, nine zero
        // bytes become a nine-character string of NUL characters rather than "".
        String deviceId = device.deviceInfo;

        if ( deviceId == null ) {
            Log.warn( "Device ID is null." );
        } else {
            // Get serial number from device ID.
            String[] serialData = deviceId.split( "PSE:" );
            if ( serialData.length < 2 ) {
                Log.warn( "Serial number is not contained into the device ID." );
                // dummy array.
                bytes = new byte[9];
            } else {
                String numberStr = serialData[1];
                String[] fixedNumber = numberStr.split( ";" );
                // length of serial_number is 9.
                if ( fixedNumber.length > 0 && fixedNumber[0].length() == 9 ) {

                    // Get serial number data.
                    bytes = fixedNumber[0].getBytes( Encodings.DEFAULT_CHARSET );
                } else {
                    Log.warn( "The format of serial number is illegal." );
                }
            }
        }

        if ( bytes == null ) {
            return "";
        } else {
            serial_number = new String( bytes );
        }

        return serial_number;
    }

    /**
     * Gets the binded status.
     *
     * @return the value of <code>{@link #connected}</code>.
     */
    public boolean isConnected() {
        return connected;
    }

    /**
     *  Connects to the <code>CanonPrintDevice</code>, so that it retrieves device capabilities.
     *
     *  @return Returns <code>true</code> when the connection succeeded or the device is already connected.<br/>
     *          Returns <code>false</code> in the following cases.
     *          <ul>
     *              <li>The device is not set</li>
     *              <li>The search fails</li>
     *              <li>Fetching printer capability fails</li>
     *              <li>The device is not supported</li>
     *         </ul>
     */
    public synchronized boolean connect() {

        // If this device has already connected, this method just return "true".
        if ( isConnected() ) {
            return true;
        }

        // Search target is the address set by getDeviceByAddress, otherwise
        // Bytes.getDefaultTarget(context).
        String device_name = null;
        if ( hostAddress == null ) {
            device_name = Bytes.getDefaultTarget(context);
        } else {
            device_name =  hostAddress;
        }

        if ( device == null ) {
            return false;
        }

        // Search and capability fetch each return 0 on success. Any other value leaves the device
        // unconnected and out of the cache.
        int ret = device.searchDevice( device_name );

        // Whether the search succeeded or not.
        if ( ret != 0 ) {
            return false;
        }

        ret = device.fetchCapabilities();

        // Whether the acquiring device capabilities have succeeded or not
        if ( ret != 0 ) {
            return false;
        }

        // Determines the print method.
        PrinterInfo realDevice = PrinterHandlers.resolve( device );
        if ( !( realDevice instanceof PrintJobConfigurator ) ) {
            // Unsupported device, can't connect
            return false;
        }
        realDevice.getPrinterName();
        realDevice.getPrinterAddress();
        // The device is replaced by the resolved info, so later getDeviceId calls hash the
        // resolved info's fields.
        device = realDevice;

        ( this ).connected = true;

        // Add into the internal cache.
        synchronized ( devices ) {
            // An existing entry with the same ID is replaced, and later getDevice calls reuse this
            // object.
            devices.put( this.getDeviceId(), this );
        }

        return true;
    }

    /**
     * Gets the device name.
     */
    @Override
    public String toString() {
        return getName();
    }

} // CanonPrintDeviceBase
