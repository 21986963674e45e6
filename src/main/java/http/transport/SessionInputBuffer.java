/*
 * Read side of an HTTP session: single bytes, byte ranges, and lines into a CharArrayBuffer.
 */
package http.transport;

import java.io.IOException;

import org.apache.httpcore.util.CharArrayBuffer;

public interface SessionInputBuffer {

    int readLine(CharArrayBuffer charbuffer) throws IOException;

    int read() throws IOException;

    int read(byte[] b, int off, int len) throws IOException;

}
