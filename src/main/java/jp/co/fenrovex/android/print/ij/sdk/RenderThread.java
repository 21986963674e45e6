/*
 * Renders the page range of a job's copied temp file on its own thread and reports page and finish
 * events through a RenderCallback bound to this thread.
 */
package jp.co.fenrovex.android.print.ij.sdk;

import android.content.Context;

import service.PrintRenderer;

public class RenderThread extends Thread {
    public final CanonPrintDevice.PrintHandler deviceRef;
    public final CanonPrintJob job;
    public final int startPage, endPage;

    public RenderThread( CanonPrintDevice.PrintHandler deviceRef, CanonPrintJob job, int startPage, int endPage ) {
        super();
        this.deviceRef = deviceRef;
        this.job = job;
        this.startPage = startPage;
        this.endPage = endPage;
    }

    @Override
    public void run() {
        // The renderer takes its Context from the handler's context reference.
        PrintRenderer render = new PrintRenderer( (Context) CanonPrintDevice.PrintHandler.getContextRef( deviceRef ).get() );
        render.render( job.tempFile, job.paperHeight, startPage, endPage, job.paperWidth, new RenderCallback( this ) );
    }
}
