package http.transport;

import da.l_2;

import java.io.IOException;

public interface ResponseConsumer<T extends l_2> {

    /**
     * Takes one message; any I/O failure is thrown to the caller.
     */
    void consume(T message) throws IOException;

}
