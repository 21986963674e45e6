// Stand-in for the J printer SDK's request core (com.gallanor.laser): a reply that could not be parsed.
package com.gallanor.laser;

public class ParseError extends GallanorError {

    public ParseError(Exception cause) {
        super(cause);
    }
}
