// Stand-in for the printer maker's library (not served by any registry): the raw print data
// port (TCP 9100).
package jp.co.fenrovex.bsd.ad.sdk.core.network;

public class Port9100Socket extends TcpChannel {
    public Port9100Socket() {
        super(9100, false);
    }
}
