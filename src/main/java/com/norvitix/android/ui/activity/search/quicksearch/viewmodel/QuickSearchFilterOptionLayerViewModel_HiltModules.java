/*
 * Registers QuickSearchFilterOptionLayerViewModel with Dagger in two maps keyed by its class: one
 * binds the instance as a ViewModel, and the other holds only a true flag under the same class
 * key.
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
public final class QuickSearchFilterOptionLayerViewModel_HiltModules {
  // The private constructor stops this holder from being instantiated; only its nested modules are
  // used.
  private QuickSearchFilterOptionLayerViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @ClassKey(QuickSearchFilterOptionLayerViewModel.class)
    public abstract ViewModel bind(QuickSearchFilterOptionLayerViewModel viewModel);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @ClassKey(QuickSearchFilterOptionLayerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
