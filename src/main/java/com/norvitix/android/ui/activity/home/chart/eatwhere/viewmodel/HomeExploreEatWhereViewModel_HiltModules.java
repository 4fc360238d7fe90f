/*
 * Registers HomeExploreEatWhereViewModel with Hilt's view-model multibindings: BindsModule puts
 * the view model into a map keyed by its class, and KeyModule adds a true entry under the same
 * class key.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;
import dagger.Module;
import dagger.Provides;

public final class HomeExploreEatWhereViewModel_HiltModules {
  private HomeExploreEatWhereViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @Binds
    @ClassKey(HomeExploreEatWhereViewModel.class)
    public abstract ViewModel bind(HomeExploreEatWhereViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @IntoMap
    @Provides
    @ClassKey(HomeExploreEatWhereViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
