package com.norvitix.android.network;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Supplier that creates a new NorvitixHostnameVerifier on every get(), reading the production flag
 * from the provider at that moment.
 */
public final class NorvitixHostnameVerifier_Factory implements Factory<NorvitixHostnameVerifier> {
  private final Provider<Boolean> isProductionProvider;

  public NorvitixHostnameVerifier_Factory(Provider<Boolean> isProductionProvider) {
    this.isProductionProvider = isProductionProvider;
  }

  @Override
  public NorvitixHostnameVerifier get() {
    return newInstance(isProductionProvider.get());
  }

  public static NorvitixHostnameVerifier_Factory create(Provider<Boolean> isProductionProvider) {
    return new NorvitixHostnameVerifier_Factory(isProductionProvider);
  }

  public static NorvitixHostnameVerifier newInstance(boolean isProduction) {
    return new NorvitixHostnameVerifier(isProduction);
  }
}
