// Stand-in for the printer maker's library (not served by any registry): the management
// (status and command) port of the printer, length-framed messages on TCP.
package jp.co.fenrovex.bsd.ad.sdk.core.network;

public class ChmpSocket extends TcpChannel {
    public static int chmpPort = 9600;

    public final int mode;

    public ChmpSocket(int mode) {
        super(chmpPort, true);
        this.mode = mode;
    }
}
