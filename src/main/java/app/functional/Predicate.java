/*
 * A single-method test on one value that returns true or false.
 */
package app.functional;

public interface Predicate<T> {
    boolean test(T t);
}
