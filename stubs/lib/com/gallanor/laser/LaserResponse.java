// Stand-in for the J printer SDK's request core (com.gallanor.laser): a parsed reply or its error,
// and the two listeners a request reports to.
package com.gallanor.laser;

public class LaserResponse<T> {

    public interface SuccessListener<T> {
        void onSuccess(T response);
    }

    public interface ErrorListener {
        void onError(GallanorError error);
    }

    public final T result;
    public final GallanorError error;

    private LaserResponse(T result, GallanorError error) {
        this.result = result;
        this.error = error;
    }

    public static <T> LaserResponse<T> success(T result) {
        return new LaserResponse<>(result, null);
    }

    public static <T> LaserResponse<T> error(GallanorError error) {
        return new LaserResponse<>(null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }
}
