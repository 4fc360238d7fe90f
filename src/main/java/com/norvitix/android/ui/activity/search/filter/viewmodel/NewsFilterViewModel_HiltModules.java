package com.norvitix.android.ui.activity.search.filter.viewmodel;

import androidx.lifecycle.ViewModel;

import unnamed.BindingModule;
import unnamed.BindsMethod;
import unnamed.IntoMapBinding;
import unnamed.ProvidesMethod;
import unnamed.ViewModelKey;

/**
 * Groups two bindings keyed by NewsFilterViewModel.class. The private constructor prevents
 * instances.
 */
public final class NewsFilterViewModel_HiltModules {
  private NewsFilterViewModel_HiltModules() {
  }

  @BindingModule
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Adds NewsFilterViewModel to a ViewModel map under its class key.
     */
    @IntoMapBinding
    @BindsMethod
    @ViewModelKey(NewsFilterViewModel.class)
    public abstract ViewModel binds(NewsFilterViewModel vm);
  }

  @BindingModule
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Registers the class key in a map of booleans. The value is always true.
     */
    @IntoMapBinding
    @ProvidesMethod
    @ViewModelKey(NewsFilterViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
