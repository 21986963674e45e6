/*
 * Consumes one value and may throw the checked org.json JSONException.
 */
package app.functional;

import org.json.JSONException;

public interface ThrowingConsumer<T> {
    void accept(T t) throws JSONException;
}
