/*
 * Builds a TileServiceCompat from a UShortArraySerializer and a coroutine dispatcher. get and
 * provide ask the two providers for their values on each call and hand them to the static
 * provideTileServiceCompat, which constructs a new instance every time. create is a static
 * shorthand for the constructor. Nothing is cached here, so each call yields a separate object.
 */
package unnamed;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class TileServiceCompatFactory implements DependencyFactory {
  private final Provider<UShortArraySerializer> serializerProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public TileServiceCompatFactory(Provider<UShortArraySerializer> serializerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.serializerProvider = serializerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public Object get() {
    return provide();
  }

  public TileServiceCompat provide() {
    return provideTileServiceCompat(serializerProvider.get(), dispatcherProvider.get());
  }

  public static TileServiceCompatFactory create(Provider<UShortArraySerializer> serializerProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new TileServiceCompatFactory(serializerProvider, dispatcherProvider);
  }

  public static TileServiceCompat provideTileServiceCompat(UShortArraySerializer serializer,
      CoroutineDispatcher dispatcher) {
    return new TileServiceCompat(serializer, dispatcher);
  }
}
