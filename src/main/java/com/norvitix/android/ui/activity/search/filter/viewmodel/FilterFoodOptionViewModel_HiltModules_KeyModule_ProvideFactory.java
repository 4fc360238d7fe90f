/*
 * Exposes the KeyModule flag as a Factory<Boolean>. It serves one shared instance, and every get()
 * delegates to KeyModule.provide(), which always returns true.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel;

import dagger.internal.Factory;

public final class FilterFoodOptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FilterFoodOptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FilterFoodOptionViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder class is initialised only on the first create() call, which gives a lazily
   * made singleton without explicit locking.
   */
  static final class InstanceHolder {
    private static final FilterFoodOptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilterFoodOptionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
