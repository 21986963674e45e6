/*
 * Maps a value of type T to a result of type R.
 */
package app.functional;

public interface Transformer<T, R> {
    R apply(T t);
}
