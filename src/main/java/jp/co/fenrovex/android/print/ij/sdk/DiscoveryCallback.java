package jp.co.fenrovex.android.print.ij.sdk;

import app.printer.PrinterInfo;

/**
 * Hands what a discovery finds to the discovery handler: message 0 per printer, 1 at the end.
 */
public final class DiscoveryCallback {
    public final CanonPrintDeviceBase.DiscoveryHandler handler;

    public DiscoveryCallback( CanonPrintDeviceBase.DiscoveryHandler handler ) {
        this.handler = handler;
    }

    public void onDeviceFound( PrinterInfo info ) {
        handler.sendMessage( handler.obtainMessage( 0, info ) );
    }

    public void onDiscoveryFinished( boolean result ) {
        handler.sendMessage( handler.obtainMessage( 1, Boolean.valueOf( result ) ) );
    }
}
