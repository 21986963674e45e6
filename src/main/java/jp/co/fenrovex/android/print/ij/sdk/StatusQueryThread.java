/*
 * Queries a printer's status off the main thread and hands the outcome to a listener through the
 * print handler. The run method resolves the device from the handler and opens a channel with the
 * printer's transport, port, address and timeout. It then sends the status command and, when
 * sending succeeds, reads and parses the reply. The listener is notified on every path that
 * returns normally, with null when the device is gone or no status was read.
 */
package jp.co.fenrovex.android.print.ij.sdk;

import android.os.Looper;

import api.StatusListener;
import bjnp.Channel;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSStatusResponsePrint;
import app.printer.PrinterInfo;
import app.printer.PrinterStatus;
import app.printer.StatusRequest;

/**
 * A thread for getting status.
 */
public class StatusQueryThread extends Thread {
    public final CanonPrintDevice.PrintHandler handler;
    public final StatusListener listener;

    /**
     * Constructs the <code>Thread</code>.
     *
     * @param handler  A caller instance.
     * @param listener A callback.
     */
    public StatusQueryThread( CanonPrintDevice.PrintHandler handler, StatusListener listener ) {
        super();
        this.handler = handler;
        this.listener = listener;
    }

    @Override
    public void run() {
        CanonPrintDevice device = (CanonPrintDevice)CanonPrintDevice.PrintHandler.getDeviceRef( handler ).get();
        // The device is held through a reference that may already be cleared; in that case the
        // listener gets a null status.
        if ( device == null ) {
            CanonPrintDevice.PrintHandler.notifyStatus( null, listener );
            return;
        }
        PrinterInfo info = device.device;
        // The status exchange blocks on the network, so running on the main thread is refused.
        if ( Looper.myLooper() == Looper.getMainLooper() ) {
            throw new IllegalStateException( "This method must not be called on the main thread" );
        }

        StatusRequest request = new StatusRequest( info.transport, info.getPrinterPort(), info.address, info.getTimeout() );
        Channel channel = request.open();
        int result = StatusRequest.send( channel, request.command );

        // -1 yields an empty status, 0 reads the status, any other result yields none.
        PrinterStatus status = null;
        if ( result != -1 ) {
            if ( result == 0 ) {
                CLSSStatusResponsePrint response = request.receive( channel );
                if ( response != null ) {
                    status = StatusRequest.parse( response );
                }
                channel.close();
            }
        } else {
            status = new PrinterStatus();
        }

        CanonPrintDevice.PrintHandler.notifyStatus( status, listener );
    }
}
