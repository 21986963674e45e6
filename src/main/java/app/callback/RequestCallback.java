package app.callback;

/**
 * Receives the outcome of a request built by RequestBuilder.
 */
public interface RequestCallback {
}
