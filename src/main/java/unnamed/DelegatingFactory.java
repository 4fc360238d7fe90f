package unnamed;

import javax.inject.Provider;

/**
 * A {@link ValueProvider} whose delegate is set once after construction. {@link #get()} throws
 * until the delegate has been set.
 */
public final class DelegatingFactory<T> implements ValueFactory<T> {
  /**
   * Null until set. Once set it is never replaced, because setDelegateChecked rejects a second
   * assignment.
   */
  private ValueProvider<T> delegate;

  @Override
  public T get() {
    if (delegate == null) {
      throw new IllegalStateException();
    }
    return delegate.get();
  }

  /**
   * Sets {@code this}' delegate.
   *
   * @throws IllegalStateException if a delegate is already set.
   */
  @Deprecated
  public void setDelegate(ValueProvider<T> delegate) {
    DelegatingFactory.set(this, delegate);
  }

  @Deprecated
  public void setDelegateProvider(Provider<T> delegateProvider) {
    setDelegate(ProviderAdapters.fromProvider(delegateProvider));
  }

  /**
   * Sets {@code delegateFactory}'s delegate.
   *
   * @throws IllegalStateException if the {@code delegateFactory} already has a delegate.
   */
  public static <T> void set(ValueProvider<T> delegateFactory, ValueProvider<T> delegate) {
    // The first argument must be a DelegatingFactory; anything else fails the cast with
    // ClassCastException.
    setDelegateChecked((DelegatingFactory<T>) delegateFactory, delegate);
  }

  @Deprecated
  public static <T> void setProvider(Provider<T> delegateFactoryProvider, Provider<T> delegateProvider) {
    setDelegateChecked((DelegatingFactory<T>) delegateFactoryProvider, ProviderAdapters.fromProvider(delegateProvider));
  }

  private static <T> void setDelegateChecked(DelegatingFactory<T> delegateFactory, ValueProvider<T> delegate) {
    // The null check runs before the already-set check, so a null delegate fails even on a fresh
    // factory.
    Checks.checkNotNull(delegate);
    if (delegateFactory.delegate != null) {
      throw new IllegalStateException();
    }
    delegateFactory.delegate = delegate;
  }

  /** Returns the current delegate after a non-null check. */
  ValueProvider<T> getDelegate() {
    return Checks.checkNotNull(delegate);
  }
}
