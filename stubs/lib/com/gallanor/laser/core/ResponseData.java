// Stand-in for the J printer SDK's request core (com.gallanor.laser): the raw bytes a request got back.
package com.gallanor.laser.core;

public class ResponseData {
    public final byte[] data;

    public ResponseData(byte[] data) {
        this.data = data;
    }
}
