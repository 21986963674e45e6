package bjnp;

import android.content.Context;

/**
 * A BJNP link opened for a context: the channel of jobs that keep one session open.
 */
public final class ContextSocket implements Channel {
    public final Context context;

    public final BjnpConnection connection = new BjnpConnection();

    public ContextSocket(Context context) {
        this.context = context;
    }

    public boolean isOpen() {
        return connection.socket != null && connection.sessionId != 0;
    }

    @Override
    public int open(String targetAddressString) {
        return connection.open(targetAddressString);
    }

    @Override
    public byte[] read() {
        return connection.read();
    }

    @Override
    public int write(byte[] data, int offset, int length) {
        return connection.write(data, offset, length);
    }

    @Override
    public void close() {
        connection.close();
    }
}
