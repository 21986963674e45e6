/*
 * Receives renderer events for one RenderThread's job: each finished page is recorded on the job
 * and reported to the job callback, and the end of rendering is posted to the owner's print
 * handler as a message carrying the job.
 */
package jp.co.fenrovex.android.print.ij.sdk;

import android.os.Message;

import java.io.File;

import api.JobCallback;
import service.PrintRenderer;

public class RenderCallback implements PrintRenderer.RenderListener {

    public final RenderThread owner;

    public RenderCallback( RenderThread owner ) {
        this.owner = owner;
    }

    /**
     * A failure becomes Canceled if a cancel was requested, else Failed_Rendering, and is sent as
     * message 7; success is sent as message 6.
     */
    @Override
    public final void onFinished( boolean success ) {
        if ( !success ) {
            if ( owner.job.cancelRequested ) {
                owner.job.status = CanonPrintJob.PrintJobStatus.Canceled;
            } else {
                owner.job.status = CanonPrintJob.PrintJobStatus.Failed_Rendering;
            }

            Message prepMsg = owner.deviceRef.obtainMessage( 7, owner.job );

            owner.deviceRef.sendMessage( prepMsg );

        } else {
            Message prepMsg = owner.deviceRef.obtainMessage( 6, owner.job );

            owner.deviceRef.sendMessage( prepMsg );
        }
    }

    @Override
    public final boolean onPageReady( File file, int pagesDone, int totalPages, boolean ready ) {
        owner.job.ready = ready;
        owner.job.files.add( file );
        owner.job.pagesPrinted = pagesDone;
        owner.job.totalPages = totalPages;

        // Rendering fills 0.05 to 0.20 of the progress range; for example, page 2 of 4 gives 0.05
        // + 2 * 0.15 / 4 = 0.125.
        owner.job.progress = 0.05f + pagesDone * 0.15f / totalPages;

        owner.job.status = CanonPrintJob.PrintJobStatus.Preparing;

        Object callback = CanonPrintDevice.PrintHandler.getCallbackRef( owner.deviceRef ).get();
        if ( callback != null ) {
            ( (JobCallback) callback ).onJobChanged( owner.job );
        }

        // Returning false, after stopping the renderer, ends rendering once a cancel has been
        // requested.
        if ( owner.job.cancelRequested ) {
            CanonPrintDevice.PrintHandler.stopRendering();
            return false;
        }

        return true;
    }
}
