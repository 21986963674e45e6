// Stand-in for the printer maker's library (not served by any registry): a TCP link to a
// printer port, as a bjnp.Channel. Framed links put a 4-byte big-endian length before each message.
package jp.co.fenrovex.bsd.ad.sdk.core.network;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Arrays;

import bjnp.Channel;

public class TcpChannel implements Channel {
    public final int port;
    public final boolean framed;
    public Socket socket;
    public DataInputStream input;
    public OutputStream output;

    public TcpChannel(int port, boolean framed) {
        this.port = port;
        this.framed = framed;
    }

    @Override
    public int open(String address) {
        try {
            socket = new Socket();
            socket.connect(new InetSocketAddress(address, port), 3000);
            socket.setSoTimeout(1000);
            input = new DataInputStream(socket.getInputStream());
            output = socket.getOutputStream();
            return 0;
        } catch (IOException e) {
            close();
            return -1;
        }
    }

    @Override
    public byte[] read() {
        if (input == null) {
            return null;
        }
        try {
            if (framed) {
                byte[] data = new byte[input.readInt()];
                input.readFully(data);
                return data;
            }
            byte[] buf = new byte[4096];
            int n = input.read(buf);
            return n <= 0 ? null : Arrays.copyOf(buf, n);
        } catch (SocketTimeoutException e) {
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public int write(byte[] data, int offset, int length) {
        if (output == null) {
            return -1;
        }
        try {
            if (framed) {
                output.write(new byte[]{ (byte) (length >>> 24), (byte) (length >>> 16), (byte) (length >>> 8), (byte) length });
            }
            output.write(data, offset, length);
            output.flush();
            return length;
        } catch (IOException e) {
            return -1;
        }
    }

    @Override
    public void close() {
        try {
            if (socket != null) {
                socket.close();
            }
        } catch (IOException ignored) {
        }
        socket = null;
        input = null;
        output = null;
    }
}
