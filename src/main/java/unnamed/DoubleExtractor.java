/*
 * Pulls a primitive double out of a value of type T.
 */
package unnamed;

public interface DoubleExtractor<T> {
    double extract(T value);
}
