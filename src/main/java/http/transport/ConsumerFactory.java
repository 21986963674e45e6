package http.transport;

import da.l_2;

public interface ConsumerFactory<T extends l_2> {

    /**
     * Returns a consumer that writes messages through the given output buffer.
     */
    ResponseConsumer<T> createConsumer(SessionOutputBuffer buffer);

}
