package jp.co.fenrovex.android.print.ij.sdk;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import app.print.PrintJobConfigurator;
import app.print.PrintSettings;
import app.printer.PrinterInfo;
import service.ConfigMapper;

/**
 * A print job object.
 */
public final class CanonPrintJob {

    /**
     * Job lifecycle states. Canceled, Succeeded and every Failed value are terminal.
     */
    public enum PrintJobStatus {

        /**
         * The <code>CanonPrintJob</code> object is idle.
         */
        Idle,

        /**
         * The <code>CanonPrintJob</code> object is now being prepared for printing.
         */
        Preparing,

        /**
         * The <code>CanonPrintJob</code> object is now being printed.
         */
        Printing,

        /**
         * The <code>CanonPrintJob</code> object is being canceled.
         */
        Canceling,

        /**
         * The <code>CanonPrintJob</code> object has been canceled.
         */
        Canceled,

        /**
         * The <code>CanonPrintJob</code> object has succeeded.
         */
        Succeeded,

        /**
         * Setting is invalid.
         */
        Failed_InvalidConfig,

        /**
         * Rendering has failed.
         */
        Failed_Rendering,

        /**
         * Paper jam has occurred.
         */
        Failed_PaperJam,

        /**
         * An error occurred when trying to communicate with printer.
         */
        Failed_Connection,

        /**
         * A general error.
         */
        Failed,
    }

    /**
     * Print configuration types.
     */
    public enum Configuration {
        /**
         * Type of print media.
         */
        MediaType,

        /**
         * Paper size.
         */
        PaperSize,

        /**
         * Whether borderless printing is used.
         */
        Borderless,

        /**
         * Color mode.
         */
        ColorMode,

        /**
         * Duplex mode.
         */
        Duplex,

        /**
         * Copies.
         */
        Copies
    }

    /**
     * Shared by all jobs. incrementAndGet gives IDs from 1 that are unique under concurrent
     * construction, and they wrap to negative past Integer.MAX_VALUE.
     */
    public static final AtomicInteger idCounter = new AtomicInteger( 0 );

    // Render settings, set by prepare.
    public int paperWidth, paperHeight;

    // File extensions, paired with MIME_TYPES by index.
    public static final String[] EXTENSIONS = { ".jpg", ".jpg", ".jpeg", ".jpe", ".pdf", ".pdf"};
    // MIME types, paired with EXTENSIONS by index.
    public static final String[] MIME_TYPES = { "image/jpeg", "image/jpg", "image/jpeg", "image/jpeg", "application/pdf",
                                                                                   "application/x-pdf"};

    public int jobId;
    public Map options;
    public Map<Configuration, Integer> configs;
    public ArrayList<File> files;
    public CanonPrintDevice device;

    public PrintJobStatus status;
    public boolean cancelRequested, ready;
    public int pagesPrinted, totalPages, firstPage, copies;
    public float progress;

    public File tempFile, renderedFile;

    /**
     * Constructs a new print job.
     */
    public CanonPrintJob() {
        jobId = idCounter.incrementAndGet();
        options = new HashMap<>();
        configs = new HashMap<>();
        files = new ArrayList<>();
        status = PrintJobStatus.Idle;
        cancelRequested = false;
        ready = true;
        // Paper size stays 1x1 until prepare stores real values. The copies field is separate from
        // the Copies config.
        paperWidth = paperHeight = 1;
        pagesPrinted = totalPages = firstPage = copies = 0;
        progress = 0;
    }

    //region getConfig

    /**
     * Getter for print job's configurations.
     *
     * @param config print configuration.
     * @return Configuration option, or 0xffff if it is not set.
     */
    public int getConfig( Configuration config ) {
        Integer value = configs.get( config );
        if ( value == null ) {
            // 0xffff (65535) marks an unset option. A value explicitly set to 0xffff looks the
            // same.
            return 0xffff;
        } else {
            return value;
        }
    }
    // endregion

    //region getFirstPage

    /**
     * Gets the first page number to print.
     *
     * @return The first page number, initialized to 0.
     */
    public int getFirstPage() {
        return firstPage;
    }
    // endregion

    //region getPagesPrinted

    /**
     * Gets the number of pages printed.
     *
     * @return Number of pages printed.
     */
    public int getPagesPrinted() {
        return pagesPrinted;
    }
    // endregion

    //region getStatus

    /**
     * Gets current print job status.
     *
     * @return Status of the job.
     */
    public PrintJobStatus getStatus() {
        return status;
    }
    // endregion

    //region getTotalPages

    /**
     * Gets the total number of pages to print.
     *
     * @return Number of pages to print.
     *
     */
    public int getTotalPages() {
        return totalPages;
    }
    // endregion

    /**
     * Checks the job status against the active states.
     *
     * @return <code>true</code> if this job is preparing, printing or canceling. Otherwise, <code>false</code>.
     */
    public boolean isBusy() {
        return  ( status == PrintJobStatus.Preparing ||
                status == PrintJobStatus.Printing ||
                status == PrintJobStatus.Canceling );
    }

    //region loadSettingsFrom
    /**
     *  Loads current device's printer settings as job configurations.
     *
     * @param context A context associated with this object.
     * @param device Indicates print device to get configurations from.
     * @return Whether loading device settings succeeded.
     */
    public boolean loadSettingsFrom( Context context, CanonPrintDeviceBase device ) {
        // Requires a connected device whose info resolved to a PrintJobConfigurator. On failure
        // the existing configs are left untouched.
        if ( ( device == null ) || ( !device.isConnected() ) || ( device.device == null ) ) {
            return false;
        }

        PrinterInfo printerInfo = device.device;

        if ( !( printerInfo instanceof PrintJobConfigurator ) ) {
            return false;
        }

        printerInfo.getPrinterAddress();
        PrintSettings settings = ( ( PrintJobConfigurator )printerInfo ).primarySettings;

        // Each printer setting is mapped to an SDK value through ConfigMapper. Copies is always
        // reset to 1, overwriting any earlier value.
        int colorMode = ConfigMapper.toColorMode( settings.colorMode );
        setConfig( Configuration.ColorMode, colorMode );

        int paperSize = ConfigMapper.toPaperSize( settings.paperSize );
        setConfig( Configuration.PaperSize, paperSize );

        int mediaType = ConfigMapper.toMediaType( settings.mediaType );
        setConfig( Configuration.MediaType, mediaType );

        int borderless = ConfigMapper.toBorderless( settings.borderless );
        setConfig( Configuration.Borderless, borderless );

        int duplex = ConfigMapper.toDuplex( settings.duplex );
        setConfig( Configuration.Duplex, duplex );

        setConfig( Configuration.Copies, 1 );

        return true;
    }
    // endregion

    // region Cancel

    /**
     * Aborts the job printing.
     *
     * @return Whether the request succeeded.
     */
    public boolean cancel() {
        // Set even when no device is attached. The render callback checks it to stop rendering and
        // report Canceled. Returns false only when there is no device.
        cancelRequested = true;

        if ( device != null ) {
            this.status = PrintJobStatus.Canceling;
            // cancelHandle and callback may each be null, so each is checked before use.
            if ( device.cancelHandle != null ) {
                device.cancelHandle.cancel();
            }
            if ( device.callback != null ) {
                device.callback.onJobChanged( this );
            }
            return true;
        } else {
            return false;
        }
    }

    // endregion

    //region setConfig

    /**
     * Sets print job's configurations.
     *
     * @see Configuration
     * @param config Print configuration option to set.
     * @param value Value to set.
     */
    public void setConfig( Configuration config, int value ) {
        configs.put( config, value );
    }

    //endregion

    //region prepare

    /**
     * Copies the file into the application's external files directory and remembers the paper size.
     *
     * @param fileUri URI of the file.
     * @param width Width of the targeting paper.
     * @param height Height of the targeting paper.
     * @param context A context associated with this object.
     */
    public void prepare( Uri fileUri, int width, int height, Context context ) {
        // Obtains our content resolver.
        ContentResolver resolver = context.getContentResolver();

        // Stays null when there is no resolver, no external files directory, or the copy fails.
        // tempFile is then null while renderedFile keeps any earlier value. The paper size is
        // stored in every case.
        File fileLoc = null;

        if ( resolver != null ) {

            // Gets application's file directory.
            File extDir = context.getExternalFilesDir( null );

            if ( extDir != null ) {

                // Builds the destination path.
                fileLoc = new File( extDir.getPath() + "/" +
                        String.format( "temp_%s", System.currentTimeMillis() ) +
                        getFileExtension( resolver, fileUri ) );

                // Name is "temp_<millis>" plus the extension, e.g. temp_<millis>.pdf. An
                // unrecognized type leaves the name ending in "null".
                Uri toUri = Uri.fromFile( fileLoc );

                // Copies file.
                if ( copyUri( resolver, fileUri, toUri ) ) {
                    this.renderedFile = fileLoc;

                } else {
                    fileLoc = null;
                }
            }
        }

        this.tempFile = fileLoc;

        // Remembers the size of paper.
        this.paperWidth = width;
        this.paperHeight = height;
    }
    //endregion

    // Gets a file extension.
    public static String getFileExtension( ContentResolver resolver, Uri input ) {
        String inputMime = null, mimeType = null, fileName = null, fileExt = null;

        // Identity comparison, so only the Uri.EMPTY instance itself matches.
        if ( input == Uri.EMPTY ) {
            return null;
        }

        final String uriScheme = input.getScheme();
        if ( uriScheme == null ) {
            return null;

        } else if ( uriScheme.equals( "file" ) ) {
            // Get path from Uri
            fileName = input.getPath();
            if ( fileName == null ) {
                return null;
            }

            final int slashIdx = fileName.lastIndexOf( "/" );
            final int dotIdx = fileName.lastIndexOf( "." );

            // Rejects a dot before the last slash, no dot or a leading one (dotIdx <= 0), a
            // trailing dot, and a trailing slash. "/a/b.tar.gz" gives ".gz"; "/a.b/c" gives null.
            if ( dotIdx < slashIdx || dotIdx <= 0 || dotIdx == ( fileName.length() - 1 ) || slashIdx == (fileName.length() - 1)) {
                return null;
            }

            // Maps the extension to its MIME type, which is then mapped back below.
            fileExt = ( "." + fileName.substring( dotIdx + 1 ) ).toLowerCase( Locale.getDefault() );
            // The first match wins, and the MIME loop below maps back to the first extension for
            // that type: ".jpeg" gives "image/jpeg", which comes back as ".jpg".
            for ( int i = 0; i < EXTENSIONS.length; ++i ) {
                if ( EXTENSIONS[i].equalsIgnoreCase( fileExt ) ) {
                    inputMime = MIME_TYPES[i];
                    break;
                }
            }
        } else {
            // Non-file URIs rely on the resolver's MIME type, e.g. "application/x-pdf" gives
            // ".pdf".
            inputMime = resolver.getType( input );
        }

        if ( inputMime == null ) {
            return null;

        } else if ( "image/*".equalsIgnoreCase( inputMime ) ) {
            // A wildcard image type is treated as JPEG.
            return ".jpg";

        } else {

            for ( int i = 0; i < MIME_TYPES.length; ++i ) {
                mimeType = MIME_TYPES[i];

                if ( mimeType.equalsIgnoreCase( inputMime ) ) {
                    fileExt = EXTENSIONS[i];
                    return fileExt;
                }
            }
        }

        return null;
    }

    // Copies data and releases resources.
    public static boolean copyUri( ContentResolver resolver, Uri from, Uri to ) {
        // Returns true only when the whole stream was copied. Both streams are closed on every
        // path. NullPointerException covers a stream that could not be opened. A partly written
        // destination is not removed here.
        InputStream inputStream = null;
        OutputStream outputStream = null;
        boolean result = false;
        try {

            // Opens streams.
            inputStream = resolver.openInputStream( from );
            outputStream = resolver.openOutputStream( to );

            // Copies file.
            byte[] buf = new byte[8192];
            int readBytes = 0;

            // Copies in 8 KiB chunks until read returns -1.
            while ( ( readBytes = inputStream.read( buf ) ) != -1 ) {
                outputStream.write( buf, 0, readBytes );
            }

            result = true;
        } catch ( IOException | NullPointerException ex ) {
            result = false;

        } finally {

            // Closes streams.
            try {
                if ( inputStream != null ) {
                    inputStream.close();
                }
            } catch ( IOException ignored ) {
            }

            try {
                if ( outputStream != null ) {
                   outputStream.close();
                }
            } catch ( IOException ignored ) {
            }
        }

        return result;
    }
}
