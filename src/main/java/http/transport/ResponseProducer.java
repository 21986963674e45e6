package http.transport;

import da.l_2;

import java.io.IOException;

import org.apache.httpcore.MethodNotSupportedException;
import org.apache.httpcore.ProtocolException;

/**
 * Produces one message; declares method and protocol exceptions so input can be rejected.
 */
public interface ResponseProducer<T extends l_2> {

    T produce() throws IOException, MethodNotSupportedException, ProtocolException;

}
