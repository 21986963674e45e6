package app.printer2;

import android.net.Uri;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.CipherInputStream;

/**
 * One page file of a print job. A null uri stands for a blank page; ready is set once the file can
 * be read.
 */
public final class PageItem {

    /**
     * Gives the decrypted content of a page whose file is stored encrypted.
     */
    public interface Encryption {
        CipherInputStream openStream() throws IOException;
    }

    public final Uri uri;

    public final AtomicBoolean ready = new AtomicBoolean(false);

    public Encryption encryption;

    public PageItem(Uri uri) {
        this.uri = uri;
        // a blank page needs no file
        if (uri == null) {
            ready.set(true);
        }
    }

    public boolean isEncrypted() {
        return encryption != null;
    }
}
