package app.core;

import app.config.RequestConfig;

/**
 * A request made by RequestBuilder, with the settings it was built with.
 */
public class Request<T> {
    public final RequestConfig config;

    public Request(RequestConfig config) {
        this.config = config;
    }
}
