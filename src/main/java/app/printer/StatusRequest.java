package app.printer;

import bjnp.BjnpConnection;
import bjnp.Channel;

import app.util.Bytes;
import app.util.Deadline;
import app.util.Log;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSMakeCommand;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSStatusResponsePrint;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSS_Exception;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSGetStatusParam;
import jp.co.fenrovex.bsd.ad.sdk.core.network.ChmpSocket;

/**
 * One status query: a CLSS GetStatus over the printer's transport, read back as a PrinterStatus.
 */
public final class StatusRequest {

    public final int transport;

    public final int port;

    public final String address;

    public final int timeout;

    public String command;

    public StatusRequest(int transport, int port, String address, int timeout) {
        this.transport = transport;
        this.port = port;
        this.address = address;
        this.timeout = timeout;
        try {
            CLSSGetStatusParam param = new CLSSGetStatusParam();
            param.setServiceType(0);
            this.command = new CLSSMakeCommand().getGetStatus(param);
        } catch (CLSS_Exception e) {
            Log.error(e.toString());
        }
    }

    /**
     * An open channel to the printer, or null when it cannot be reached.
     */
    public Channel open() {
        if (address == null) {
            return null;
        }
        Channel channel = (transport == 2) ? new ChmpSocket(0) : new BjnpConnection();
        return channel.open(address) == 0 ? channel : null;
    }

    /**
     * @return 0 when the whole command was written, -1 otherwise
     */
    public static int send(Channel channel, String command) {
        if (channel == null || command == null) {
            return -1;
        }
        byte[] data = Bytes.toBytes(command);
        if (channel.write(data, 0, data.length) == data.length) {
            return 0;
        }
        channel.close();
        return -1;
    }

    /**
     * The first status reply within the time limit, or null.
     */
    public CLSSStatusResponsePrint receive(Channel channel) {
        Deadline deadline = new Deadline(timeout);
        while (!deadline.isExpired()) {
            byte[] data = channel.read();
            if (data == null) {
                Bytes.sleep(100);
                continue;
            }
            try {
                return new CLSSStatusResponsePrint(new String(data, 0, data.length, "UTF-8"), 0);
            } catch (Exception e) {
                Log.debug("not a status reply: " + e);
            }
        }
        return null;
    }

    /**
     * Printer state 1 idle, 2 printing, 3 canceled, 4 warning, 5 error, 0 unknown; the detail as
     * in a print job: 1 busy, 2 no paper, 3 jam, 4 cover open, 7 other, 0 none.
     */
    public static PrinterStatus parse(CLSSStatusResponsePrint response) {
        int code;
        switch (response.status) {
            case 1: code = 1; break;
            case 2: code = 2; break;
            case 6: code = 3; break;
            case 3: code = 4; break;
            case 4: code = 5; break;
            default: code = 0; break;
        }
        int subCode;
        switch (response.statusDetail) {
            case 1: subCode = 7; break;
            case 2: subCode = 3; break;
            case 3: subCode = 4; break;
            case 4: subCode = 2; break;
            case 6: subCode = 1; break;
            default: subCode = 0; break;
        }
        return new PrinterStatus(code, subCode, response.support_codeID, response.inkinfo, response.batteryinfo);
    }
}
