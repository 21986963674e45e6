/*
 * Yields one HTTP message of type T per call, failing with IOException, ProtocolException or
 * MethodNotSupportedException.
 */
package http.transport;

import java.io.IOException;

import org.apache.httpcore.HttpMessage;
import org.apache.httpcore.MethodNotSupportedException;
import org.apache.httpcore.ProtocolException;

public interface ResponseProducer<T extends HttpMessage> {

    T produce() throws IOException, MethodNotSupportedException, ProtocolException;

}
