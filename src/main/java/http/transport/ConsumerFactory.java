/*
 * Builds a ResponseConsumer for the given session output buffer.
 */
package http.transport;

import org.apache.httpcore.HttpMessage;

public interface ConsumerFactory<T extends HttpMessage> {

    ResponseConsumer<T> createConsumer(SessionOutputBuffer buffer);

}
