/*
 * Takes one HTTP message of type T; consuming may fail with IOException.
 */
package http.transport;

import org.apache.httpcore.HttpMessage;

import java.io.IOException;

public interface ResponseConsumer<T extends HttpMessage> {

    void consume(T message) throws IOException;

}
