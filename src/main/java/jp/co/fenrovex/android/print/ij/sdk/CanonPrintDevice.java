/*
 * Prints a CanonPrintJob and reports printer status by posting numbered messages to a PrintHandler
 * on the main looper. The print path starts in printJob, which claims the busy flag under busyLock
 * and creates a fresh CancelHandle and handler, then posts message 5. Message 5 works out the
 * render size and starts a RenderThread, message 6 builds PrintSettings and starts the worker that
 * sends the job, and message 7 deletes temp files and releases the busy flag. Status runs on
 * messages 1 to 4, with reportStatus and notifyStatus mapping numeric printer states to
 * DeviceStatus values. getStatusTable and getSupportedValues list the settings the connected
 * printer supports.
 */
package jp.co.fenrovex.android.print.ij.sdk;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import api.BatteryStatus;
import api.InkStatus;
import api.JobCallback;
import api.StatusListener;
import service.ConfigMapper;
import service.PrintRenderer;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSCapabilityResponsePrint;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSInkInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSPrintSettingsInfo;
import monitor.CancelHandle;
import app.print.PrintJobConfigurator;
import app.print.PrintSettings;
import app.printer.PrinterInfo;
import app.printer.PrinterStatus;

/**
 * Printer device that prints a {@link CanonPrintJob} and reports the printer status.
 */
public final class CanonPrintDevice extends CanonPrintDeviceBase {

    /**
     * An enum defining the printer status
     */
    public enum DeviceStatus {
        Idle,           // Printer is idle and ready to accept new job
        Printing,       // Printer is busy printing
        Busy,           // Printer is busy
        PaperEmpty,     // No paper
        PaperJammed,    // Paper jammed
        CoverOpened,    // Cover is open
        GeneralError,   // Other printer error
        Canceled,       // A print job was canceled
        Unknown         // Printer status is unknown
    }

    /**
     * Guards the printing flag, so the check and the set in tryStartPrinting and the clear in
     * resetPrinting are never interleaved between threads.
     */
    public final Object busyLock = new Object();

    /**
     * Replaced by a new handler on each accepted printJob call, so it always refers to the most
     * recent job's handler.
     */
    public PrintHandler handler = null;
    public JobCallback callback;
    /**
     * Created fresh for each job in printJob and passed to the handler, which reads the live
     * printer state from it in reportStatus.
     */
    public CancelHandle cancelHandle;

    /**
     * True from a successful tryStartPrinting until message 7 calls resetPrinting; while it is
     * true, printJob refuses new jobs. Read and write it only while holding busyLock.
     */
    public boolean printing = false;

    public CanonPrintDevice(Context context, PrinterInfo device) {
        super(context, device);
    }

    /*
    Handler that runs print jobs and status queries on the main looper
     */
    public static final class PrintHandler extends Handler{

        public static final String TAG = PrintHandler.class.getSimpleName();

        /**
         * The context, callback, device and cancel handle are held weakly, so the handler does not
         * keep them alive; each use calls get() and must handle a null result.
         */
        public final WeakReference contextRef;
        public final WeakReference callbackRef;
        public final WeakReference deviceRef;
        public final WeakReference cancelHandleRef;

        /**
         * Set when message 6 starts a job; clearCurrentJob sets it back to null.
         */
        public CanonPrintJob currentJob = null;

        public PrintHandler(Context context,
                             Looper looper,
                             CanonPrintDevice device,
                             CancelHandle cancelHandle,
                             JobCallback callback) {

            super(looper);

            this.contextRef = new WeakReference(context);
            this.deviceRef = new WeakReference(device);
            this.cancelHandleRef = new WeakReference(cancelHandle);
            this.callbackRef = new WeakReference(callback);
        }

        @Override
        public final void handleMessage(Message msg) {

            // Cases 5, 6 and 7 form the print sequence, and cases 1 to 4 drive status queries.
            // Each case first removes pending messages of its own code, so only the newest request
            // of that kind takes effect.
            switch (msg.what) {

                // Prepare the job and start rendering it
                case 5: {
                    this.removeMessages(5);

                    // The job arrives as msg.obj, so whoever posts message 5 must attach a
                    // CanonPrintJob.
                    CanonPrintJob job = (CanonPrintJob)msg.obj;

                    // Notify client
                    job.progress = 0.05f;
                    job.status = CanonPrintJob.PrintJobStatus.Preparing;

                    JobCallback callback = (JobCallback)this.callbackRef.get();
                    if (callback != null) {
                        // Fires before any rendering starts, so the client sees progress 0.05 and
                        // the Preparing state right away.
                        callback.onJobChanged(job);
                    }

                    // Get paper size
                    int value = job.getConfig(CanonPrintJob.Configuration.PaperSize);
                    // The borderless setting is turned into its printer value first, because the
                    // printable area from getPaperSize depends on both the paper size and the
                    // border setting.
                    int border = ConfigMapper.toBorderlessSetting(job.getConfig(CanonPrintJob.Configuration.Borderless));

                    // Rendering size for the paper size and border setting
                    CanonPrintDevice device = (CanonPrintDevice)this.deviceRef.get();
                    if (device == null) {
                        // If the device has already been collected there is nothing to size
                        // against, so the job stops here and no worker thread starts.
                        return;
                    }
                    Point size = CanonPrintDevice.getAdjustedPoint(device, value, border);

                    int printSize = 0;
                    int length = 0;

                    // If the first parameter of the rendering size is greater than the second parameter
                    // Swap both
                    if (size.x > size.y) {
                        printSize = size.y;
                        length = size.x;
                    } else {
                        printSize = size.x;
                        length = size.y;
                    }

                    // Create worker thread
                    RenderThread drawer = new RenderThread(this, job, printSize, length);

                    // Start the worker thread and return
                    drawer.start();
                    return;
                }

                // Start printing the job
                case 6: {

                    this.removeMessages(6);

                    CanonPrintJob job = (CanonPrintJob)msg.obj;

                    // Currently print job
                    this.currentJob = job;

                    // Keep a reference to the device
                    CanonPrintDevice device = (CanonPrintDevice)this.deviceRef.get();
                    if (device == null) {
                        return;
                    }
                    // Links the job to this device while it prints. Message 7 sets it back to null
                    // when the job finishes.
                    job.device = device;

                    // Notify client
                    job.status = CanonPrintJob.PrintJobStatus.Printing;

                    JobCallback callback = (JobCallback)this.callbackRef.get();
                    if (callback != null) {
                        callback.onJobChanged(job);
                    }

                    // Build print settings
                    PrintSettings setting = new PrintSettings();

                    setting.paperSize = ConfigMapper.toPaperSizeSetting(job.getConfig(CanonPrintJob.Configuration.PaperSize));
                    setting.mediaType = ConfigMapper.toMediaTypeSetting(job.getConfig(CanonPrintJob.Configuration.MediaType));
                    setting.colorMode = ConfigMapper.toColorModeSetting(job.getConfig(CanonPrintJob.Configuration.ColorMode));
                    setting.borderless = ConfigMapper.toBorderlessSetting(job.getConfig(CanonPrintJob.Configuration.Borderless));
                    setting.duplex = ConfigMapper.toDuplexSetting(job.getConfig(CanonPrintJob.Configuration.Duplex));
                    // The valid field holds the copy count taken from the job's Copies setting.
                    setting.valid = job.getConfig(CanonPrintJob.Configuration.Copies);

                    // Send the job to the printer in a worker thread
                    DecryptUtils rendThread = new DecryptUtils(this, (JobCallback)this.callbackRef.get(), job, setting, ((CanonPrintDevice)this.deviceRef.get()).device);
                    rendThread.start();
                    return;
                }

                // A print job has finished. Clean up temp files if needed
                case 7: {
                    this.removeMessages(7);

                    CanonPrintJob job = (CanonPrintJob)msg.obj;

                    // Progress is set to 1.0 whether the job succeeded or not, because this case
                    // is the single finish path.
                    job.progress = 1.0f;

                    // Clean up temp files
                    try {
                        // The rendered file is deleted and the field set to null, so a second
                        // finish message for the same job does not try to delete it again.
                        if (job.renderedFile != null) {
                            job.renderedFile.delete();
                            job.renderedFile = null;
                        }

                        // The job's source files are deleted only when job.ready is true.
                        // Otherwise they are left on disk.
                        if (job.ready) {
                            for (File f: job.files) {
                                f.delete();
                            }
                        }
                    } catch (Exception e) {
                    }
                    job.device = null;

                    // Completed, notify the client of the non busy state
                    JobCallback callback = (JobCallback) this.callbackRef.get();
                    if (callback != null) {
                        callback.onJobChanged(job);
                    }

                    CanonPrintDevice device = (CanonPrintDevice)this.deviceRef.get();
                    if (device != null) {
                        // Releasing the flag here lets printJob accept the next job. It is skipped
                        // only when the device reference has already been cleared.
                        CanonPrintDevice.resetPrinting(device);
                    }

                    return;
                }

                // Perform printer query in a background thread
                case 3: {

                    // Drop pending queries
                    this.removeMessages(3);

                    StatusListener listener = (StatusListener) msg.obj;

                    // Start thread to query status
                    new StatusQueryThread(this, listener).start();
                    return;
                }

                // Resubmit the request to the message queue for future status query
                case 4: {
                    this.removeMessages(4);

                    StatusListener listener = (StatusListener) msg.obj;

                    // Report
                    this.reportStatus(listener);

                    // Ask again in 3sec
                    this.sendMessageDelayed(this.obtainMessage(4, listener), 3000);
                    return;
                }

                // Stop status queries and reporting
                case 2: {
                    // Removes queued one-off queries, periodic reports and start requests, which
                    // ends the message 4 loop. A StatusQueryThread that is already running is not
                    // stopped by this.
                    this.removeMessages(3);
                    this.removeMessages(4);
                    this.removeMessages(1);
                    return;
                }

                // Start periodic status reporting
                case 1: {
                    this.removeMessages(1);
                    // Starts the loop by sending message 4 with no delay. Later rounds then come
                    // from message 4 reposting itself.
                    this.sendMessage(this.obtainMessage(4, (StatusListener) msg.obj));
                    return;
                }
            }

            return;
        }

        /**
         * Maps the cancel handle's state and error code to a DeviceStatus and sends one DeviceInfo
         * to the listener. A null message becomes an empty string, so DeviceInfo always gets text.
         */
        public final void reportStatus(StatusListener listener) {
            if (listener == null) {
                return;
            }

            CancelHandle handle = (CancelHandle)this.cancelHandleRef.get();
            if (handle == null) {
                return;
            }

            int printerStatus = handle.getState();
            int errCode       = handle.getErrorCode();
            String msg        = handle.getMessage();
            if (msg == null) {
                msg = "";
            }

            // In this mapping, states 1 and 3 mean Idle, 4 and 5 mean Canceled, 2 means Printing,
            // and only 6 and 7 read the error code. notifyStatus numbers its states differently,
            // so the two switches are not interchangeable.
            switch (printerStatus) {
                case 1:
                case 3:
                    listener.onStatusChanged(new DeviceInfo(DeviceStatus.Idle, msg));
                    return;

                case 4:
                case 5:
                    listener.onStatusChanged(new DeviceInfo(DeviceStatus.Canceled, msg));
                    return;

                case 2:
                    listener.onStatusChanged(new DeviceInfo(DeviceStatus.Printing, msg));
                    return;

                case 6:
                case 7:
                // Printer reported an error, map the error code
                {

                    switch (errCode) {
                        case 3:
                            listener.onStatusChanged(new DeviceInfo(DeviceStatus.PaperJammed, msg));
                            // Reset jammed ack
                            handle.acknowledgeJam();
                            return;

                        case 5:
                        case 6:
                        case 7:
                        case 8:
                            listener.onStatusChanged(new DeviceInfo(DeviceStatus.GeneralError, msg));
                            return;

                        case 2:
                            // No paper
                            listener.onStatusChanged(new DeviceInfo(DeviceStatus.PaperEmpty, msg));
                            return;

                        case 1:
                            listener.onStatusChanged(new DeviceInfo(DeviceStatus.Busy, msg));
                            return;

                        case 4:
                            // Cover open
                            listener.onStatusChanged(new DeviceInfo(DeviceStatus.CoverOpened, msg));
                            return;

                        // Any error code outside 1 to 8 is reported as Unknown instead of being
                        // dropped, so the listener always gets exactly one callback for an error
                        // state.
                        default:
                            // Unknown status
                            listener.onStatusChanged(new DeviceInfo(DeviceStatus.Unknown, msg));
                            return;
                    }
                }

                default:
                    // Unknown status
                    listener.onStatusChanged(new DeviceInfo(DeviceStatus.Unknown, msg));
                    return;
            }
        }

        /**
         * Stops every page rendering in progress.
         */
        public static void stopRendering() {
            // Static and independent of any handler instance, so it stops rendering for every job,
            // not only this handler's current one.
            PrintRenderer.stopAll();
        }

        public static String getTag() {
            return TAG;
        }

        public static WeakReference getDeviceRef(PrintHandler printhandler) {
            return printhandler.deviceRef;
        }

        /**
         * Turns a PrinterStatus into a DeviceInfo that also carries ink and battery details. A
         * null status still reaches the listener, as Unknown with empty text.
         */
        public static void notifyStatus(PrinterStatus status, StatusListener listener) {
            if (listener == null) {
                return;
            }

            if (status == null) {
                listener.onStatusChanged(new DeviceInfo(DeviceStatus.Unknown, ""));
                return;
            }

            int     printerStatus = status.code;
            int     errCode       = status.subCode;
            String  msg           = status.statusText;
            if (msg == null) {
                msg = "";
            }

            CLSSInkInfo[] inkInfos = status.inkInfos;
            InkStatus[] ink = null;
            // An order of -1 marks the end of the real ink entries. If the very first entry has
            // order -1, no ink array is built and DeviceInfo gets null for ink.
            if (inkInfos != null && inkInfos[0].order == -1) {
                inkInfos = null;
            }

            if (inkInfos != null) {
                int count = 0;
                // Counts entries up to the first order of -1. For example, orders 0, 1, 2, -1, -1
                // give a count of 3, so only the first three entries become InkStatus objects.
                for (int i = 0, n = inkInfos.length; i < n; i++) {

                    if (inkInfos[i].order == -1) {
                        break;
                    }
                    count++;
                }

                ink = new InkStatus[count];
                for (int i = 0; i < count; i++) {
                    ink[i] = new InkStatus(inkInfos[i].model,
                            inkInfos[i].color,
                            inkInfos[i].inkstatus,
                            inkInfos[i].level,
                            inkInfos[i].order);
                }
            }

            BatteryStatus battery = null;
            // Battery details are passed on only when the status carries them. Otherwise null goes
            // to DeviceInfo.
            if (status.batteryInfo != null) {
                battery = new BatteryStatus(status.batteryInfo.status, status.batteryInfo.level);
            }

            // Here 1 means Idle, 2 means Printing and 3 means Canceled, while 4 and 5 are error
            // states decoded from subCode with the same error-code table as reportStatus.
            switch (printerStatus) {
                case 1: {
                    // Printer is idle
                    listener.onStatusChanged(new DeviceInfo(DeviceStatus.Idle, msg, ink, battery));
                    return;
                }
                case 2: {
                    // Job was in printing status.
                    listener.onStatusChanged(new DeviceInfo(DeviceStatus.Printing, msg, ink, battery));
                    return;
                }
                case 3: {
                    listener.onStatusChanged(new DeviceInfo(DeviceStatus.Canceled, msg, ink, battery));
                    return;
                }
                case 4:
                case 5: {
                    // Printer reported an error, map the error code
                    switch (errCode) {
                        case 3: {
                            listener.onStatusChanged(new DeviceInfo(DeviceStatus.PaperJammed, msg, ink, battery));
                            return;
                        }
                        case 2: {
                            listener.onStatusChanged(new DeviceInfo(DeviceStatus.PaperEmpty, msg, ink, battery));
                            return;
                        }
                        case 5:
                        case 6:
                        case 7:
                        case 8: {
                            listener.onStatusChanged(new DeviceInfo(DeviceStatus.GeneralError, msg, ink, battery));
                            return;
                        }
                        case 1: {
                            listener.onStatusChanged(new DeviceInfo(DeviceStatus.Busy, msg, ink, battery));
                            return;
                        }
                        case 4: {
                            listener.onStatusChanged(new DeviceInfo(DeviceStatus.CoverOpened, msg, ink, battery));
                            return;
                        }
                        default: {
                            listener.onStatusChanged(new DeviceInfo(DeviceStatus.Unknown, msg, ink, battery));
                            return;
                        }
                    }
                }
                default: {
                    listener.onStatusChanged(new DeviceInfo(DeviceStatus.Unknown, msg, ink, battery));
                    return;
                }
            }
        }

        /**
         * Static entry point that runs reportStatus on the given handler with the given listener.
         */
        public static void reportStatusFrom(PrintHandler printhandler, StatusListener listener) {
            printhandler.reportStatus(listener);
            return;
        }

        public static WeakReference getContextRef(PrintHandler printhandler) {
            return printhandler.contextRef;
        }

        public static WeakReference getCallbackRef(PrintHandler printhandler) {
            return printhandler.callbackRef;
        }

        public static WeakReference getCancelHandleRef(PrintHandler printhandler) {
            return printhandler.cancelHandleRef;
        }

        /**
         * Clears the handler's current job and always returns null.
         */
        public static CanonPrintJob clearCurrentJob(PrintHandler printhandler) {
            printhandler.currentJob = null;

            return null;
        }
    }

    /*
    Returns the supported values of each configuration parameter
    Returns null if the device is not connected, or if it is not an instance of PrintJobConfigurator
     */
    @Override
    public final Hashtable getStatusTable() {

        // Returns null, not an empty table, when there is no connected device or the device cannot
        // report capabilities. Callers must check for null before reading entries.
        Hashtable table = null;

        // Device null or not connected
        if (this.device == null || !this.isConnected()) {
            return null;
        }

        // Not an instance of PrintJobConfigurator
        if (!(this.device instanceof PrintJobConfigurator)) {
            return null;
        }

        // Each of the five settings is filled in, and getSupportedValues returns a non-null list
        // for each, so no put here gets a null value. A list can still be empty when the printer
        // reported no capabilities.
        table = new Hashtable();

        // Color mode
        table.put(CanonPrintJob.Configuration.ColorMode,
                CanonPrintDevice.getSupportedValues((PrintJobConfigurator)this.device, CanonPrintJob.Configuration.ColorMode));

        // Paper size
        table.put(CanonPrintJob.Configuration.PaperSize,
                CanonPrintDevice.getSupportedValues((PrintJobConfigurator)this.device, CanonPrintJob.Configuration.PaperSize));

        // Paper type
        table.put(CanonPrintJob.Configuration.MediaType,
                CanonPrintDevice.getSupportedValues((PrintJobConfigurator)this.device, CanonPrintJob.Configuration.MediaType));

        // Borderless
        table.put(CanonPrintJob.Configuration.Borderless,
                CanonPrintDevice.getSupportedValues((PrintJobConfigurator)this.device, CanonPrintJob.Configuration.Borderless));

        // Double sided
        table.put(CanonPrintJob.Configuration.Duplex,
                CanonPrintDevice.getSupportedValues((PrintJobConfigurator)this.device, CanonPrintJob.Configuration.Duplex));

        return table;
    }

    /*
    Helper method to return the printing size for paper size + border type,
    less 1 point in each dimension
     */
    public static Point getAdjustedPoint(CanonPrintDevice device, int paperSize, int border) {

        // Subtracting one from each side turns the paper size into the last usable coordinate. For
        // example, a 100 by 150 size becomes a Point of 99 by 149, which message 5 then orders
        // into printSize and length.
        Point size = device.getPaperSize(paperSize, border);

        return new Point(size.x - 1, size.y - 1);
    }

    /*
    Helper method to return a sorted list of supported values for a configuration parameter
     */
    public static ArrayList getSupportedValues(PrintJobConfigurator device, CanonPrintJob.Configuration config) {

        // Each case reads one capability list from the printer, maps every raw value through its
        // ConfigMapper function and sorts the result ascending. If there are no capabilities, an
        // empty list is returned instead of null.
        ArrayList<Integer> values = null;
        List<Integer> temp;
        CLSSCapabilityResponsePrint capPrint;
        int count = 0;

        switch (config) {
            case PaperSize:

                count = 0;
                temp = null;

                values = new ArrayList<>();

                capPrint = device.getCapPrint();
                if (capPrint != null) {
                    // Uses the available size settings only when the capability object exists. A
                    // null capability object falls through to the empty list created above.
                    temp = PrintJobConfigurator.toList(capPrint.availableSizeSettings);
                }

                if (temp != null && temp.size() != 0) {

                    count = temp.size();

                    values = new ArrayList<>(count);
                    for (int i = 0; i < count; i++) {
                        values.add(ConfigMapper.toPaperSize(temp.get(i)));
                    }
                    // Sorting happens after mapping, so the order follows the mapped configuration
                    // values, not the printer's raw settings. For example, raw values that map to
                    // 7, 2 and 5 come back as 2, 5, 7.
                    Collections.sort(values);
                }

                return values;

            case MediaType:

                count = 0;
                temp = null;

                values = new ArrayList<>();

                capPrint = device.getCapPrint();
                if (capPrint != null) {
                    temp = PrintJobConfigurator.toList(capPrint.availableMediaSettings);
                }

                if (temp != null && temp.size() != 0) {

                    count = temp.size();

                    values = new ArrayList<>(count);
                    for (int i = 0; i < count; i++) {
                        values.add(ConfigMapper.toMediaType(temp.get(i)));
                    }
                    Collections.sort(values);
                }

                return values;

            case ColorMode:

                count = 0;
                temp = null;

                values = new ArrayList<>();

                capPrint = device.getCapPrint();
                if (capPrint != null) {
                    temp = PrintJobConfigurator.toList(capPrint.availableColorSettings);
                }

                if (temp != null && temp.size() != 0) {

                    count = temp.size();

                    values = new ArrayList<>(count);
                    for (int i = 0; i < count; i++) {
                        values.add(ConfigMapper.toColorMode(temp.get(i)));
                    }
                    Collections.sort(values);
                }

                return values;

            case Duplex:

                count = 0;
                temp = null;

                values = new ArrayList<>();

                capPrint = device.getCapPrint();
                if (capPrint != null) {
                    temp = PrintJobConfigurator.toList(capPrint.availableDuplexSettings);
                }

                if (temp != null && temp.size() != 0) {

                    count = temp.size();

                    values = new ArrayList<>(count);
                    for (int i = 0; i < count; i++) {
                        values.add(ConfigMapper.toDuplex(temp.get(i)));
                    }
                    Collections.sort(values);
                }

                return values;

            case Borderless:

                count = 0;
                temp = null;

                values = new ArrayList<>();

                capPrint = device.getCapPrint();
                if (capPrint != null) {
                    temp = PrintJobConfigurator.toList(capPrint.availableBorderSettings);
                }

                // Unlike the other cases, this one checks only for null. An empty list from the
                // printer still leads to an empty result, so the returned value matches the other
                // cases.
                if (temp != null) {

                    count = temp.size();

                    values = new ArrayList<>(count);
                    for (int i = 0; i < count; i++) {
                        values.add(ConfigMapper.toBorderless(temp.get(i)));
                    }
                    Collections.sort(values);
                }

                return values;

            default:
                // Any configuration not handled above, such as Copies, gets null. getStatusTable
                // never asks for those.
                return null;
        }
    }

    @Override
    public final boolean getStatus(StatusListener listener) {
        if (listener == null) {
            return false;
        }

        // This handler gets a null cancel handle and a null callback, so reportStatus on it
        // returns without reporting. Only the message 3 query path is useful here.
        PrintHandler handler = new PrintHandler(context,
                Looper.getMainLooper(),
                this,
                null,
                null);

        // Runs the one-off status query. True means the request was queued, not that a status has
        // arrived yet.
        handler.sendMessage(handler.obtainMessage(3, listener));

        return true;
    }

    @Override
    public final boolean cancelJob(CanonPrintJob job) {
        if (job == null) {
            return false;
        }

        if (!this.isConnected()) {
            return false;
        }


        if (!(this.device instanceof PrintJobConfigurator)) {
            return false;
        }

        // Builds the same settings as message 6 from the job's configuration, then asks the
        // printer's capability object whether that combination can be printed.
        PrintSettings setting = new PrintSettings();

        setting.paperSize = ConfigMapper.toPaperSizeSetting(job.getConfig(CanonPrintJob.Configuration.PaperSize));
        setting.mediaType = ConfigMapper.toMediaTypeSetting(job.getConfig(CanonPrintJob.Configuration.MediaType));
        setting.colorMode = ConfigMapper.toColorModeSetting(job.getConfig(CanonPrintJob.Configuration.ColorMode));
        setting.borderless = ConfigMapper.toBorderlessSetting(job.getConfig(CanonPrintJob.Configuration.Borderless));
        setting.duplex = ConfigMapper.toDuplexSetting(job.getConfig(CanonPrintJob.Configuration.Duplex));
        setting.valid = job.getConfig(CanonPrintJob.Configuration.Copies);

        // A copy count of zero or less returns false before the capability object is consulted.
        if (setting.valid <= 0) {
            // Copies is invalid
            return false;
        }

        PrintJobConfigurator pjg = (PrintJobConfigurator)this.device;

        CLSSCapabilityResponsePrint capPrint = pjg.getCapPrint();
        if (capPrint != null) {
            CLSSPrintSettingsInfo set = new CLSSPrintSettingsInfo();

            // Retrieve settings from provided PrintSettings object,
            // the remaining settings get fixed values
            set.set(setting.paperSize,
                    setting.mediaType,
                    setting.borderless,
                    setting.colorMode,
                    setting.duplex,
                    setting.quality,
                    setting.inputBin,
                    setting.paperGap,
                    setting.loadMediaType,
                    setting.multiTrayType,
                    setting.multiTrayPos,
                    65535,
                    65535,
                    65535,
                    setting.reserved,
                    65535,
                    Integer.MAX_VALUE,
                    Integer.MAX_VALUE,
                    4294967295L,
                    4294967295L,
                    65535,
                    65535,
                    65535,
                    65535,
                    65535,
                    65535,
                    4294967295L,
                    4294967295L,
                    setting.imageCorrection,
                    setting.sharpness,
                    setting.fitToPaper,
                    setting.extension);

            // Passes 1 and the device's capability XML to isPrintableSettings, and that check
            // gives the method's result.
            return capPrint.isPrintableSettings(set, 1, pjg.capPrintXml);
        } else {
            // Return false for cap object is null
            return false;
        }
    }

    @Override
    public final boolean printJob(CanonPrintJob job, JobCallback callback) {
        // Refuses a job when the device is disconnected, the job is already busy or asked to
        // cancel, or no temp file is present. None of these checks touch the busy flag.
        if (!this.isConnected() ||
                job == null ||
                job.isBusy() ||
                job.cancelRequested ||
                job.tempFile == null) {

            return false;
        }

        // Claimed only after the checks above pass, so a rejected job never leaves the flag set.
        // When another job holds the flag, this call returns false.
        if (!this.tryStartPrinting()) {
            return false;
        }

        this.callback = callback;
        this.cancelHandle = new CancelHandle(context);
        this.handler = new PrintHandler(context,
                Looper.getMainLooper(),
                this,
                this.cancelHandle,
                this.callback);

        // Posting message 5 starts the print sequence. From here on the job moves forward only
        // through handler messages.
        Message msg = this.handler.obtainMessage(5, job);
        this.handler.sendMessage(msg);

        return true;
    }

    public final boolean tryStartPrinting() {

        // The check and the set sit under one lock, so two threads calling at once cannot both see
        // false and both start printing.
        synchronized (this.busyLock) {
            if (this.printing) {
                return false;
            }

            this.printing = true;

            return true;
        }
    }

    /**
     * Static counterpart to tryStartPrinting, called from message 7. It takes the same lock so the
     * cleared flag is seen by the next caller of tryStartPrinting.
     */
    public static void resetPrinting(CanonPrintDevice device) {

        synchronized (device.busyLock) {
            device.printing = false;
        }
    }
}
