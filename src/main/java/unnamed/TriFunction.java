/*
 * Declares a three-argument function that returns a result and may throw any checked exception.
 */
package unnamed;

public interface TriFunction<T1, T2, T3, R> {
	R apply(T1 t, T2 u, T3 v) throws Exception;
}
