/*
 * Adds no members of its own to ValueReader.
 */
package unnamed;

public interface ValueSource<T> extends ValueReader<T>{
}
