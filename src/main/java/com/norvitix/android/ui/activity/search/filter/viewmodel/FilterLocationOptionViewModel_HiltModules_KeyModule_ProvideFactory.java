/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean>, with get() boxing the constant true it
 * returns. The factory keeps no state, so create() always returns one shared instance. That
 * instance sits in InstanceHolder and is built when that holder class is first initialized.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel;

import dagger.internal.Factory;

public final class FilterLocationOptionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FilterLocationOptionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FilterLocationOptionViewModel_HiltModules.KeyModule.provide();
  }

  static final class InstanceHolder {
    private static final FilterLocationOptionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FilterLocationOptionViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
