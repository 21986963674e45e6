/*
 * Builds a ResponseProducer from an input buffer and a set of message constraints.
 */
package http.transport;

import org.apache.httpcore.HttpMessage;
import org.apache.httpcore.config.MessageConstraints;

public interface ProducerFactory<T extends HttpMessage> {

    ResponseProducer<T> createProducer(SessionInputBuffer buffer, MessageConstraints params);

}
