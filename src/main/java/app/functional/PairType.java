/*
 * Marker interface with two type parameters and no members.
 */
package app.functional;

public interface PairType<T1, T2> {
}
