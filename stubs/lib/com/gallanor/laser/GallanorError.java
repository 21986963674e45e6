// Stand-in for the J printer SDK's request core (com.gallanor.laser): the error every request reports.
package com.gallanor.laser;

public class GallanorError extends Exception {

    public GallanorError(String message) {
        super(message);
    }

    public GallanorError(Throwable cause) {
        super(cause);
    }
}
