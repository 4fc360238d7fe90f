/*
 * Registers FilterLocationOptionViewModel in two Dagger map multibindings under the same class
 * key. BindsModule adds the instance as a ViewModel, and KeyModule adds a constant true flag, so a
 * lookup by the view model's class finds an entry in both maps.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public final class FilterLocationOptionViewModel_HiltModules {
  private FilterLocationOptionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @Binds
    @ClassKey(FilterLocationOptionViewModel.class)
    public abstract ViewModel binds(FilterLocationOptionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @IntoMap
    @Provides
    @ClassKey(FilterLocationOptionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
