package com.norvitix.android.ui.activity.search.filter.viewmodel;

import androidx.lifecycle.ViewModel;

import unnamed.putBasicNodeInfo;
import unnamed.replaceSystemWindowInsets;
import unnamed.table;
import unnamed.updatePosition;
import unnamed.updateVisuals;

/**
 * Only a holder for the two nested modules tied to FilterFoodOptionViewModel; the private
 * constructor keeps it from being created.
 */
public final class FilterFoodOptionViewModel_HiltModules {
  private FilterFoodOptionViewModel_HiltModules() {
  }

  @updatePosition
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @putBasicNodeInfo
    @table
    @updateVisuals(getAuthRequestContext = FilterFoodOptionViewModel.class)
    public abstract ViewModel binds(FilterFoodOptionViewModel vm);
  }

  @updatePosition
  public static final class KeyModule {
    private KeyModule() {
    }

    @putBasicNodeInfo
    @replaceSystemWindowInsets
    @updateVisuals(getAuthRequestContext = FilterFoodOptionViewModel.class)
    public static boolean provide() {
      // This is always true; the entry is told apart only by the class given in its annotation.
      return true;
    }
  }
}
