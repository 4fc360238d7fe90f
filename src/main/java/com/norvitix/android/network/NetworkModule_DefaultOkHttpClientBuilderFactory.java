/*
 * Supplies an `OkHttpClient.Builder` to a Dagger graph. Each `get()` asks the three providers for
 * a `Context`, a `NorvitixHostnameVerifier` and an `X509TrustManager` at that moment. It hands
 * them, with the stored `NetworkModule`, to the static `defaultOkHttpClientBuilder`. That method
 * delegates to the module and rejects a null result. `create` is the static way to build the
 * factory from the same four inputs.
 */
package com.norvitix.android.network;

import android.content.Context;

import javax.inject.Provider;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_DefaultOkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  /**
   * The module instance whose `defaultOkHttpClientBuilder` method does the actual building; it is
   * kept for the factory's lifetime.
   */
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<NorvitixHostnameVerifier> hostnameVerifierProvider;

  private final Provider<X509TrustManager> trustManagerProvider;

  public NetworkModule_DefaultOkHttpClientBuilderFactory(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<NorvitixHostnameVerifier> hostnameVerifierProvider,
      Provider<X509TrustManager> trustManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.hostnameVerifierProvider = hostnameVerifierProvider;
    this.trustManagerProvider = trustManagerProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // The providers are read on every call rather than once, so the context, verifier and trust
    // manager given to the module are whatever the providers return right now.
    return defaultOkHttpClientBuilder(module, contextProvider.get(), hostnameVerifierProvider.get(), trustManagerProvider.get());
  }

  public static NetworkModule_DefaultOkHttpClientBuilderFactory create(
      NetworkModule module,
      Provider<Context> contextProvider,
      Provider<NorvitixHostnameVerifier> hostnameVerifierProvider,
      Provider<X509TrustManager> trustManagerProvider) {
    return new NetworkModule_DefaultOkHttpClientBuilderFactory(module, contextProvider, hostnameVerifierProvider, trustManagerProvider);
  }

  public static OkHttpClient.Builder defaultOkHttpClientBuilder(NetworkModule instance,
      Context context, NorvitixHostnameVerifier norvitixHostnameVerifier,
      X509TrustManager trustManager) {
    // The module's builder goes through Preconditions.checkNotNullFromProvides before it is returned, so
    // a null builder fails here.
    return Preconditions.checkNotNullFromProvides(instance.defaultOkHttpClientBuilder(context, norvitixHostnameVerifier, trustManager));
  }
}
