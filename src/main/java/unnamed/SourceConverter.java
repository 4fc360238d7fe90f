/*
 * Turns a ValueSource of T into one result of type R.
 */
package unnamed;

public interface SourceConverter<T, R> {
    R apply(ValueSource<T> source);
}
