/*
 * Registers FilterFoodOptionViewModel with the dependency graph through two map contributions
 * under its class key: one binding the view model itself, one contributing a true flag.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public final class FilterFoodOptionViewModel_HiltModules {
  private FilterFoodOptionViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the injectable FilterFoodOptionViewModel to a map of ViewModel keyed by its class.
     */
    @IntoMap
    @Binds
    @ClassKey(FilterFoodOptionViewModel.class)
    public abstract ViewModel binds(FilterFoodOptionViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes true under the same class key to a Boolean map, separate from the ViewModel map
     * above.
     */
    @IntoMap
    @Provides
    @ClassKey(FilterFoodOptionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
