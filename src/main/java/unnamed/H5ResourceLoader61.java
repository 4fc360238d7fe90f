/*
 * Abstract base that blocks both offer overloads: they are final and always throw
 * UnsupportedOperationException.
 */
package unnamed;

public abstract class H5ResourceLoader61<T> implements getMinimumHeight<T> {
  @Override
  public final boolean offer(T value) {
    throw new UnsupportedOperationException("Should not be called");
  }
  
  @Override
  public final boolean offer(T first, T second) {
    throw new UnsupportedOperationException("Should not be called");
  }
}
