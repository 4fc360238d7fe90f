/*
 * Registers FilterViewModel in two Dagger map multibindings that share its class as the key.
 * BindsModule adds the instance as a ViewModel, and KeyModule adds a constant true under the same
 * key, so both maps hold an entry for this view model.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public final class FilterViewModel_HiltModules {
  private FilterViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @Binds
    @ClassKey(FilterViewModel.class)
    public abstract ViewModel binds(FilterViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @IntoMap
    @Provides
    @ClassKey(FilterViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
