/*
 * Registers NewsFilterViewModel in two Dagger map multibindings keyed by its class. BindsModule
 * adds the instance as a ViewModel, and KeyModule adds a constant true under the same key, so both
 * entries can be looked up by this view model's class.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public final class NewsFilterViewModel_HiltModules {
  private NewsFilterViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @Binds
    @ClassKey(NewsFilterViewModel.class)
    public abstract ViewModel binds(NewsFilterViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @IntoMap
    @Provides
    @ClassKey(NewsFilterViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
