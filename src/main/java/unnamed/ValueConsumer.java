/*
 * Callback taking one value of type T and returning nothing.
 */
package unnamed;

public interface ValueConsumer<T> {
  void accept(final T value);
}
