package unnamed;

import javax.inject.Provider;

/** A {@link InstanceProvider} implementation that memoizes the result of another {@link InstanceProvider}. */
public final class SingletonProvider<T> implements InstanceProvider<T> {

  /**
   * A sentinel object, rather than null, marks the unset state, so a null result from the delegate
   * is also cached.
   */
  private static final Object UNINITIALIZED = new Object();

  private volatile InstanceProvider<T> delegate;
  private volatile Object instance = UNINITIALIZED;

  private SingletonProvider(InstanceProvider<T> delegate) {
    this.delegate = delegate;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    Object result = instance;
    if (result == UNINITIALIZED) {
      InstanceProvider<T> typedDelegate = delegate;
      if (typedDelegate == null) {
        // Another call to get() has already initialized the instance.
        result = instance;
      } else {
        result = typedDelegate.get();
        // The instance must be written before the delegate is cleared. A thread that sees a null
        // delegate can then rely on instance already being set.
        instance = result;
        // Clear the reference to the delegate so that the delegate provider can be garbage collected.
        delegate = null;
      }
    }
    return (T) result;
  }

  public static <P extends InstanceProvider<T>, T> InstanceProvider<T> of(P delegate) {
    // Providers that already cache are returned as they are, to avoid wrapping them twice.
    return delegate instanceof SingletonProvider || delegate instanceof CachingProvider
        ? delegate
        : new SingletonProvider<>(Assertions.checkNotNull(delegate));
  }

  public static <P extends Provider<T>, T> Provider<T> lazy(P provider) {
    return of(ProviderAdapters.adapt(provider));
  }
}
