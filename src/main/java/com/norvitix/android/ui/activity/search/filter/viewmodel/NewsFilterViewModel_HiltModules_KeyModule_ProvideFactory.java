/*
 * Wraps NewsFilterViewModel_HiltModules.KeyModule.provide() as a Dagger Factory<Boolean>, and
 * get() returns its constant true boxed. Since the factory has no state, create() always returns
 * the single instance held in InstanceHolder, which is built when that class is first initialized.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel;

import dagger.internal.Factory;

public final class NewsFilterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewsFilterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewsFilterViewModel_HiltModules.KeyModule.provide();
  }

  static final class InstanceHolder {
    private static final NewsFilterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewsFilterViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
