package com.norvitix.android.ui.activity.search.filter.viewmodel;

import androidx.lifecycle.ViewModel;

import unnamed.BindingModule;
import unnamed.BindsMethod;
import unnamed.IntoMapBinding;
import unnamed.ProvidesMethod;
import unnamed.ViewModelKey;

/**
 * Groups two bindings keyed by FilterViewModel.class. Neither the holder nor the nested modules
 * are ever instantiated.
 */
public final class FilterViewModel_HiltModules {
  private FilterViewModel_HiltModules() {
  }

  @BindingModule
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Puts FilterViewModel into a ViewModel map under its class key.
     */
    @IntoMapBinding
    @BindsMethod
    @ViewModelKey(FilterViewModel.class)
    public abstract ViewModel binds(FilterViewModel vm);
  }

  @BindingModule
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers the same class key in a map of booleans. The value is always true.
     */
    @IntoMapBinding
    @ProvidesMethod
    @ViewModelKey(FilterViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
