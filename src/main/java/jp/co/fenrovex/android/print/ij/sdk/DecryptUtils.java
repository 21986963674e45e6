package jp.co.fenrovex.android.print.ij.sdk;

import android.content.Context;
import android.net.Uri;
import android.os.Message;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import api.JobCallback;
import app.print.PrintSettings;
import app.printer.PrinterInfo;
import app.printer2.BasePrintJob;
import app.printer2.PageItem;
import app.printer2.PrintJob;
import app.printer2.PrintJob2;
import app.printer2.PrintJob3;
import app.printer2.PrintJobListener;
import app.printer2.PrintParams;
import app.util.Bytes;
import monitor.CancelHandle;

/**
 * Sends the rendered pages of a job to the printer on its own thread, through the print job of the
 * printer's transport (BJNP, port 9100 with status port, or one BJNP session), then sends message 7.
 */
public final class DecryptUtils extends Thread {
    public final CanonPrintDevice.PrintHandler handler;
    public final JobCallback callback;
    public final CanonPrintJob job;
    public final PrintSettings settings;
    public final PrinterInfo info;

    public DecryptUtils( CanonPrintDevice.PrintHandler handler, JobCallback callback, CanonPrintJob job,
                         PrintSettings settings, PrinterInfo info ) {
        super( "CanonPrintJob" );
        this.handler = handler;
        this.callback = callback;
        this.job = job;
        this.settings = settings;
        this.info = info;
    }

    /**
     * Print parameters of the job: its page files, the copies (held in settings.valid) and the
     * settings in CLSS form.
     */
    public PrintParams buildParams( Context context ) {
        PrintParams params = new PrintParams();
        params.context = context;
        params.address = info.address;
        for ( File f : job.files ) {
            PageItem item = new PageItem( Uri.fromFile( f ) );
            item.ready.set( true );
            params.pages.add( item );
        }
        params.pageCount = params.pages.size();
        params.jobOptions.copies = settings.valid;
        params.jobOptions.duplex = settings.duplex;
        params.printSettings.set( settings.paperSize, settings.mediaType, settings.borderless, settings.colorMode,
                settings.duplex, settings.quality, settings.inputBin, settings.paperGap, settings.loadMediaType,
                settings.multiTrayType, settings.multiTrayPos, 65535, 65535, 65535, settings.reserved, 65535,
                Integer.MAX_VALUE, Integer.MAX_VALUE, 4294967295L, 4294967295L, 65535, 65535, 65535, 65535,
                65535, 65535, 4294967295L, 4294967295L, settings.imageCorrection, settings.sharpness,
                settings.fitToPaper, settings.extension );
        params.deviceType = info.getDeviceType();
        if ( info.getCapPrint() != null ) {
            params.hostEnvId = info.getHostEnvironment();
            params.useJobConfig = info.getSupportDateTime() == 1;
            params.dateTimeEnabled = params.useJobConfig;
            params.nextPage = info.getNextPage();
            params.preparation = info.getDvdPrintPreparation();
        }
        return params;
    }

    public static BasePrintJob createJob( PrinterInfo info, PrintParams params ) {
        if ( info.getSearchMode() == 1 ) {
            return new PrintJob3( params );
        }
        if ( info.getTransport() == 2 ) {
            return new PrintJob2( params );
        }
        return new PrintJob( params );
    }

    /**
     * Job state for a finished print job: 3 done, 5 canceled, 7 error by its detail.
     */
    public static CanonPrintJob.PrintJobStatus toJobStatus( int status, int detail ) {
        switch ( status ) {
            case 3:
                return CanonPrintJob.PrintJobStatus.Succeeded;
            case 4:
            case 5:
                return CanonPrintJob.PrintJobStatus.Canceled;
            default:
                switch ( detail ) {
                    case 3:
                        return CanonPrintJob.PrintJobStatus.Failed_PaperJam;
                    case 5:
                        return CanonPrintJob.PrintJobStatus.Failed_InvalidConfig;
                    case 6:
                        return CanonPrintJob.PrintJobStatus.Failed_Connection;
                    default:
                        return CanonPrintJob.PrintJobStatus.Failed;
                }
        }
    }

    @Override
    public void run() {
        Context context = (Context) CanonPrintDevice.PrintHandler.getContextRef( handler ).get();
        CancelHandle cancelHandle = (CancelHandle) CanonPrintDevice.PrintHandler.getCancelHandleRef( handler ).get();
        final CountDownLatch finished = new CountDownLatch( 1 );
        final BasePrintJob printJob = createJob( info, buildParams( context ) );
        final int sheets = Math.max( 1, job.files.size() * Math.max( 1, settings.valid ) );

        if ( cancelHandle != null ) {
            cancelHandle.attach( printJob );
        }
        PrintJobListener listener = new PrintJobListener() {
            @Override
            public void onPagePrinted( int count ) {
                job.pagesPrinted = count;
                job.progress = 0.2f + 0.8f * Math.min( count, sheets ) / sheets;
                if ( callback != null ) {
                    callback.onJobChanged( job );
                }
            }

            @Override
            public void onStatusChanged( int status ) {
                // 3 done, 5 canceled, 7 error end the job
                if ( status == 3 || status == 5 || status == 7 ) {
                    finished.countDown();
                }
            }
        };

        // The jobs of a transport run one at a time; the previous one may still be closing its link.
        int started = printJob.startJob( listener );
        for ( int i = 0; started != 0 && i < 50; i++ ) {
            Bytes.sleep( 100 );
            started = printJob.startJob( listener );
        }

        if ( started == 0 ) {
            try {
                finished.await();
            } catch ( InterruptedException e ) {
                printJob.cancel();
            }
            job.status = toJobStatus( printJob.getStatus(), printJob.getStatusDetail() );
        } else {
            job.status = CanonPrintJob.PrintJobStatus.Failed;
        }

        Message msg = handler.obtainMessage( 7, job );
        handler.sendMessage( msg );
    }
}
