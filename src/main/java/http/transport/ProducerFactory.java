package http.transport;

import da.l_2;

public interface ProducerFactory<T extends l_2> {

    /**
     * Returns a producer that reads messages from the given input buffer.
     */
    ResponseProducer<T> createProducer(SessionInputBuffer buffer, ea.b_2 params);

}
