/*
 * Exposes a value together with a flag saying whether it is ready.
 */
package unnamed;

public interface ValueHolder<T> {
  T getValue();

  boolean isReady();
}
