/*
 * Registers QuickSearchViewModel with Dagger in two maps keyed by its class: one binds the
 * instance as a ViewModel, and the other holds only a true flag under that same key.
 */
package com.norvitix.android.ui.activity.search.quicksearch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QuickSearchViewModel_HiltModules {
  // The private constructor keeps the holder from being instantiated; only the nested modules
  // matter.
  private QuickSearchViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(QuickSearchViewModel.class)
    public abstract ViewModel bind(QuickSearchViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(QuickSearchViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
