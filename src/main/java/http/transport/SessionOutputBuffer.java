/*
 * Write side of an HTTP session: strings, lines from a CharArrayBuffer, single bytes and byte
 * ranges, plus flush.
 */
package http.transport;

import java.io.IOException;

import org.apache.httpcore.util.CharArrayBuffer;

public interface SessionOutputBuffer {

    void writeString(String s) throws IOException;

    void writeLine(CharArrayBuffer charbuffer) throws IOException;

    void writeByte(int b) throws IOException;

    void flush() throws IOException;

    void write(byte[] b, int off, int len) throws IOException;

}
