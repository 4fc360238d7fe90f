/*
 * Converts a result source of one type into a value of another.
 */
package unnamed;

public interface Transformer<T, R> {
    R transform(ResultSource<T> source);
}
