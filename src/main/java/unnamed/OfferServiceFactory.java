/*
 * Builds a Service on demand by pulling two Dependency values and a Config from its providers and
 * handing them to OfferSr1Module.Companion.provide. The untyped get() from ObjectFactory, the
 * typed getService() and the static newInstance() all end in that one call. The result of each
 * request depends on the provider values at that moment.
 */
package unnamed;

import com.norvitix.android.ui.activity.offers.di.OfferSr1Module;

import javax.inject.Provider;

public final class OfferServiceFactory implements ObjectFactory {
  private final Provider<Dependency> firstProvider;
  private final Provider<Dependency> secondProvider;
  private final Provider<Config> configProvider;

  @Override
  public Object get() {
    return getService();
  }

  public OfferServiceFactory(Provider<Dependency> firstProvider,
                           Provider<Dependency> secondProvider,
                           Provider<Config> configProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.configProvider = configProvider;
  }

  /**
   * Each call asks all three providers again, so inputs are fetched per Service and not cached in
   * this factory.
   */
  public Service getService() {
    return newInstance(firstProvider.get(),
          secondProvider.get(),
          configProvider.get());
  }

  public static OfferServiceFactory create(Provider<Dependency> firstProvider,
                                         Provider<Dependency> secondProvider,
                                         Provider<Config> configProvider) {
    return new OfferServiceFactory(firstProvider, secondProvider, configProvider);
  }

  public static Service newInstance(Dependency firstDependency,
                                                       Dependency secondDependency,
                                                       Config config) {
    // Whatever provide returns is passed through NullChecks.checkNotNull before it is handed back.
    return NullChecks.checkNotNull(
        OfferSr1Module.Companion.provide(firstDependency, secondDependency, config));
  }
}
