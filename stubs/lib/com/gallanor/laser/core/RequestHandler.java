// Stand-in for the J printer SDK's request core (com.gallanor.laser): does the I/O of one request.
package com.gallanor.laser.core;

import com.gallanor.laser.GallanorError;
import com.gallanor.laser.LaserRequest;

public interface RequestHandler {
    ResponseData handleRequest(LaserRequest<?> request) throws GallanorError;
}
