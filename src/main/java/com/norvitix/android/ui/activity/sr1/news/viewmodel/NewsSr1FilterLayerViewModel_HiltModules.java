/*
 * Registers NewsSr1FilterLayerViewModel with Hilt's ViewModel multibindings. BindsModule puts the
 * injected instance into a map of ViewModel keyed by its class. KeyModule puts a true flag into a
 * boolean map under the same class key, so the two keys must match.
 */
package com.norvitix.android.ui.activity.sr1.news.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

public final class NewsSr1FilterLayerViewModel_HiltModules {
  private NewsSr1FilterLayerViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @Binds
    @ClassKey(NewsSr1FilterLayerViewModel.class)
    public abstract ViewModel bindViewModel(NewsSr1FilterLayerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @IntoMap
    @Provides
    @ClassKey(NewsSr1FilterLayerViewModel.class)
    public static boolean provideKey() {
      return true;
    }
  }
}
