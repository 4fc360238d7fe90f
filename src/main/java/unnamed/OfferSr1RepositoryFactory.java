/*
 * Supplies OfferSr1Repository instances to a dependency-injection graph. get and getValue pull a
 * Core and a CoroutineDispatcher from their providers and pass them to provide. provide delegates
 * to OfferSr1Module and passes the result through ProvisionChecks.ensureProvided.
 */
package unnamed;

import com.norvitix.android.ui.activity.offers.di.OfferSr1Module;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class OfferSr1RepositoryFactory implements ProvisionFactory {
  private final Provider<Core> coreProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public OfferSr1RepositoryFactory(Provider<Core> coreProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.coreProvider = coreProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public Object get() {
    return getValue();
  }

  public OfferSr1Repository getValue() {
    // Both providers are read on every call, so whether repositories or dependencies are shared
    // depends on how those providers are scoped.
    return provide(coreProvider.get(), dispatcherProvider.get());
  }

  public static OfferSr1RepositoryFactory create(Provider<Core> coreProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new OfferSr1RepositoryFactory(coreProvider, dispatcherProvider);
  }

  public static OfferSr1Repository provide(Core core, CoroutineDispatcher dispatcher) {
    // The static form lets callers that already hold the dependencies build a repository without a
    // factory instance.
    return ProvisionChecks.ensureProvided(OfferSr1Module.INSTANCE.provideOfferSr1Repository(core, dispatcher));
  }
}
