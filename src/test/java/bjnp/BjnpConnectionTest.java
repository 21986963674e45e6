package bjnp;

import static org.junit.Assert.assertEquals;

import host.printer.CanonIjPrinter;

import java.nio.charset.StandardCharsets;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSMakeCommand;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSResponseCommon;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * BJNP framing against the printer stand-in: a session, a command out, its reply in.
 */
@RunWith(RobolectricTestRunner.class)
public class BjnpConnectionTest {

    @Test
    public void commandGoesOutAndReplyComesBackInBjnpPackets() throws Exception {
        try (CanonIjPrinter printer = new CanonIjPrinter()) {
            BjnpConnection chan = new BjnpConnection();
            assertEquals(0, chan.connect("127.0.0.1"));
            // a second connect on an open link is refused
            assertEquals(-2, chan.connect("127.0.0.1"));

            byte[] cmd = new CLSSMakeCommand().getGetCapability(1).getBytes(StandardCharsets.UTF_8);
            assertEquals(cmd.length, chan.write(cmd, 0, cmd.length));
            byte[] reply = chan.read();
            CLSSResponseCommon response = new CLSSResponseCommon(new String(reply, StandardCharsets.UTF_8));
            assertEquals(2, response.operationID);
            assertEquals(1, response.serviceType);

            // one write call carries at most one 4096-byte packet
            byte[] big = new byte[5000];
            assertEquals(4096, chan.write(big, 0, big.length));
            chan.close();
            assertEquals(-1, chan.write(cmd, 0, cmd.length));
        }
    }
}
