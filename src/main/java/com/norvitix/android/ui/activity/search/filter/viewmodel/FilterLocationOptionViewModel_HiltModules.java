package com.norvitix.android.ui.activity.search.filter.viewmodel;

import androidx.lifecycle.ViewModel;

import unnamed.BindingModule;
import unnamed.BindsMethod;
import unnamed.IntoMapBinding;
import unnamed.ProvidesMethod;
import unnamed.ViewModelKey;

/**
 * Groups two bindings keyed by FilterLocationOptionViewModel.class. The private constructor keeps
 * the holder from being instantiated.
 */
public final class FilterLocationOptionViewModel_HiltModules {
  private FilterLocationOptionViewModel_HiltModules() {
  }

  @BindingModule
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds the view model to a ViewModel map under its own class key.
     */
    @IntoMapBinding
    @BindsMethod
    @ViewModelKey(FilterLocationOptionViewModel.class)
    public abstract ViewModel binds(FilterLocationOptionViewModel vm);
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
    @ViewModelKey(FilterLocationOptionViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
