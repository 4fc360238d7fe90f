/*
 * A factory that builds `SystemInfoBridgeExtensionBatteryBroadcastReceiver` objects from two
 * injected providers. Each `get` or `createInstance` call pulls a value from both providers at
 * that moment and hands them to the constructor through `newInstance`. `create` is a static way to
 * build the factory itself.
 */
package unnamed;

import javax.inject.Provider;

public final class Storage implements InstanceFactory {
  private final Provider<UShortArraySerializer> serializerProvider;

  private final Provider<XChaCha20Poly1305KeyFormatBuilder> builderProvider;

  public Storage(Provider<UShortArraySerializer> serializerProvider,
      Provider<XChaCha20Poly1305KeyFormatBuilder> builderProvider) {
    this.serializerProvider = serializerProvider;
    this.builderProvider = builderProvider;
  }

  /**
   * Returns `Object` to satisfy `InstanceFactory`, delegating to the typed `createInstance`.
   */
  @Override
  public Object get() {
    return createInstance();
  }

  public SystemInfoBridgeExtensionBatteryBroadcastReceiver createInstance() {
    return newInstance(serializerProvider.get(), builderProvider.get());
  }

  public static Storage create(Provider<UShortArraySerializer> serializerProvider,
      Provider<XChaCha20Poly1305KeyFormatBuilder> builderProvider) {
    return new Storage(serializerProvider, builderProvider);
  }

  /**
   * Lets callers that already hold both dependencies build an instance without going through
   * providers.
   */
  public static SystemInfoBridgeExtensionBatteryBroadcastReceiver newInstance(
      UShortArraySerializer serializer, XChaCha20Poly1305KeyFormatBuilder builder) {
    return new SystemInfoBridgeExtensionBatteryBroadcastReceiver(serializer, builder);
  }
}
