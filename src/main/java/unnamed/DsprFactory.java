/*
 * Builds DSPR instances from two injected providers, calling both providers on each create or get
 * call. The static helpers build the factory, or a DSPR directly, without going through providers.
 */
package unnamed;

import javax.inject.Provider;

public final class DsprFactory implements ProviderFactory {
  private final Provider<DsprSource> pathProvider;

  private final Provider<DsprSettings> countProvider;

  @Override
  public  Object get() {
      // Untyped entry point required by ProviderFactory; it delegates to create, so both routes
      // query the providers the same way.
      return  create();
  }


  public DsprFactory(Provider<DsprSource> pathProvider,
      Provider<DsprSettings> countProvider) {
    this.pathProvider = pathProvider;
    this.countProvider = countProvider;
  }

  public DSPR create() {
    return newInstance(pathProvider.get(), countProvider.get());
  }

  public static DsprFactory create(Provider<DsprSource> pathProvider,
      Provider<DsprSettings> countProvider) {
    return new DsprFactory(pathProvider, countProvider);
  }

  public static DSPR newInstance(DsprSource path, DsprSettings count) {
    return new DSPR(path, count);
  }
}
