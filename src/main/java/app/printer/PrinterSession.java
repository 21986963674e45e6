/*
 * Runs request and reply exchanges with a printer over a Channel chosen by connection mode and
 * transport. open connects with retries. fetchCapability builds the command for one type bit,
 * writes it, waits for a reply whose operation and service match that type, and stores the reply
 * text in the field for that type. close releases the channel. fetchCapability needs a successful
 * open first, and the reply fields outlive close, which is how PrinterInfo reads them.
 */
package app.printer;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import bjnp.BjnpConnection;
import bjnp.Channel;
import bjnp.ContextSocket;

import app.util.Bytes;
import app.util.Deadline;
import app.util.Log;

import java.io.UnsupportedEncodingException;

import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSMakeCommand;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSSResponseCommon;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.CLSS_Exception;
import jp.co.fenrovex.bsd.ad.sdk.core.clss.struct.CLSSResponseInfo;
import jp.co.fenrovex.bsd.ad.sdk.core.network.ChmpSocket;

public final class PrinterSession {

    public final int connectionMode;

    public final int transportType;

    @Nullable
    public Channel connection;

    public boolean connected;

    @Nullable
    public CLSSMakeCommand makeCommand;

    @Nullable
    public String capPrintResponse;

    @Nullable
    public String capDeviceResponse;

    @Nullable
    public String capEisResponse;

    @Nullable
    public String confPrintResponse;

    @Nullable
    public String confDeviceResponse;

    public PrinterSession(int mode, int trt) {
        // Mode 1 accepts any transport. Mode 0 accepts transport 0 or 2. Any other mode, or mode 0
        // with another transport, throws IllegalArgumentException.
        if (mode == 0) {
            if (!(trt == 2 || trt == 0)) {
                throw new IllegalArgumentException();
            }
        } else if (mode != 1) {
            throw new IllegalArgumentException();
        }

        this.connectionMode = mode;
        this.transportType = trt;
    }

    public final int open(@Nullable Context context, @NonNull String deviceId) {
        int retryConnect;

        // An open session is reused as is. Otherwise a new channel replaces any earlier one.
        if (this.connected) {
            return 0;
        }

        // create the connection instance.
        if (this.connectionMode == 1) {
            // Mode 1 builds a ContextSocket from the context. Mode 0 uses ChmpSocket for transport
            // 2 and BjnpConnection for transport 0.
            this.connection = new ContextSocket(context);
        } else {
            if (this.transportType == 2) {
                this.connection = new ChmpSocket(0);
            } else {
                this.connection = new BjnpConnection();
            }
        }

        // open the specified address.
        final Deadline timeout = new Deadline(6000);

        // Retries every 200 ms until 6000 ms pass, about 30 attempts when each open fails quickly.
        // A timeout returns -1 and leaves connected false.
        while (!timeout.isExpired()) {
            retryConnect = connection.open(deviceId);
            if (retryConnect == 0) {
                this.connected = true;
                return 0;
            } else {
                // ------------------------------------------------
                // retry connecting after a short wait.
                // ------------------------------------------------
                Log.debug("opening socket......");
                Bytes.sleep(200);
            }
        }
        Log.error("time is over...... could not open socket.");

        return -1;
    }

    public final void close() {
        if (this.connection != null) {
            this.connection.close();
            // The channel reference is kept. Because connected is now false, the next open creates
            // a fresh channel.
            this.connected = false;
        }
    }

    public final int fetchCapability(int type) {
        // Calling before a successful open throws IllegalStateException.
        if (!(this.connected && this.connection != null)) {
            throw new IllegalStateException("should open socket!");
        }

        int result = 0;

        final StringBuffer command = new StringBuffer();
        final StringBuffer response = new StringBuffer();

        // create command
        int commandError = buildCommand(type, command);
        if (commandError != 0) {
            return commandError;
        }

        // send command
        boolean sent = true;
        Channel s = this.connection;
        String str = command.toString();
        // An empty command, which buildCommand produces when the SDK returns null, is not sent,
        // but a reply is still awaited.
        if (str.equals("")) {
            Log.debug("no need to send command");
        } else {
            byte[] messages = Bytes.toBytes(str);
            int from = 0;
            int sentBytes;
            sentBytes = s.write(messages, from, messages.length);
            // The whole command goes out in one write call. A short write returns -2 without
            // reading.
            if (sentBytes < messages.length) {
                Log.error("failed to write the entire command......");
                sent = false;
            }
        }

        if (!sent) {
            return -2;
        }

        // receive response
        int responseError = readResponse(this.connection, response, type);
        // Codes from readResponse pass straight through: -2 for an invalid reply, -4 for a reply
        // to another type, -3 when nothing was decoded before the timeout.
        if (responseError != 0) {
            return responseError;
        }

        // Only the field for the requested type is set. The other reply fields keep earlier
        // values.
        switch (type) {
            case 1:
                this.capPrintResponse = response.toString();
                break;

            case 2:
                this.capDeviceResponse = response.toString();
                break;

            case 8:
                this.confPrintResponse = response.toString();
                break;

            case 16:
                this.confDeviceResponse = response.toString();
                break;

            case 4:
                this.capEisResponse = response.toString();
                break;

            default:
                throw new IllegalArgumentException("unsupported type of capability!");
        }

        return result;
    }

    public static int readResponse(@NonNull Channel s, @NonNull StringBuffer response, int type) {
        // Reads for up to 3000 ms and returns 0 on the first packet that validates for the
        // requested type; only that packet is appended to response. Null reads and rejected
        // packets are skipped. On timeout the last validation code is returned, or -3 if none was
        // decoded. Example: a -4 mismatch followed by silence returns -4.
        final Deadline timeout = new Deadline(3000);

        int type2 = -3;
        int result;

        while (!timeout.isExpired()) {
            byte[] messages = s.read();

            if (messages == null) {
                Log.warn("read response was null......");
                continue;
            }

            try {
                String res = new String(messages, 0, messages.length, "UTF-8");
                result = validateResponse(res, type);
                type2 = result;
                if (result == 0) {
                    response.append(res);
                    return 0;
                }
            } catch (UnsupportedEncodingException e) {
                Log.error("failed to parse..." + e.toString());
            }
        }
        Log.error("time is over...");

        return type2;
    }

    public static int validateResponse(@NonNull String response, int type) {
        // check the response string is valid for the current request's type.
        try {
            // Maps the reply's operation and service to the type bit buildCommand would request.
            // Operations 1 or 2 with service 0, 1 or 10 give 1, 2 or 4. Operations 3 or 4 with
            // service 0 or 1 give 8 or 16. Example: operation 3, service 1 gives 16, which matches
            // a type 16 request and returns 0. Unmapped replies and SDK parse errors give -2, and
            // a different type gives -4.
            CLSSResponseInfo cr = new CLSSResponseCommon(response);
            final int FETCH_INVALID = 0;
            int detail = FETCH_INVALID;

            int operation = cr.operationID;
            int service = cr.serviceType;

            if (operation == 1 || operation == 2) {
                if (service == 0) {
                    detail = 1;
                } else if (service == 1) {
                    detail = 2;
                } else if (service == 10) {
                    detail = 4;
                }
            }
            if (detail == FETCH_INVALID && (operation == 3 || operation == 4)) {
                if (service == 0) {
                    detail = 8;
                } else if (service == 1) {
                    detail = 16;
                }
            }
            if (detail == FETCH_INVALID) {
                Log.debug("[other response] operation: " + operation + ", service: " + service);
            }

            if (detail == FETCH_INVALID) {
                return -2;
            }

            if (type != detail) {
                Log.error("mismatch request and response...");
                return -4;
            }

            return 0;

        } catch (CLSS_Exception e) {
            Log.error(e.toString());
            return -2;
        }
    }

    public final int buildCommand(int type, StringBuffer command) {
        try {
            // A new command maker is created on every call and kept in makeCommand. The getters
            // take the same service numbers validateResponse maps back: 0 print, 1 device, 10 EIS.
            this.makeCommand = new CLSSMakeCommand();
            String buf = "";

            switch (type) {
                case 1:
                    buf = this.makeCommand.getGetCapability(0);
                    break;

                case 2:
                    buf = this.makeCommand.getGetCapability(1);
                    break;

                case 8:
                    buf = this.makeCommand.getGetConfigration(0);
                    break;

                case 16:
                    buf = this.makeCommand.getGetConfigration(1);
                    break;

                case 4:
                    buf = this.makeCommand.getGetCapability(10);
                    Log.info("eis getCommand : " + buf);
                    break;
                default:
                    // Unknown type bits throw here, before anything is written.
                    throw new IllegalArgumentException("invalid target bit was specified.");
            }
            buf = (buf == null) ? "" : buf;

            command.append(buf);

        } catch (CLSS_Exception e) {
            // SDK failures become -2, the same code fetchCapability uses for a short write.
            Log.error("failed to create command: " + e.toString());
            return -2;
        }

        return 0;
    }
}
