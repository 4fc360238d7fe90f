package com.norvitix.android.ui.activity.search.social.viewmodel;

import androidx.lifecycle.ViewModel;

import unnamed.putBasicNodeInfo;
import unnamed.replaceSystemWindowInsets;
import unnamed.table;
import unnamed.updatePosition;
import unnamed.updateVisuals;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SelectRestaurantViewModel_HiltModules {
  private SelectRestaurantViewModel_HiltModules() {
  }

  @updatePosition
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @table
    @putBasicNodeInfo
    @updateVisuals(getAuthRequestContext = SelectRestaurantViewModel.class)
    public abstract ViewModel bind(SelectRestaurantViewModel viewModel);
  }

  @updatePosition
  public static final class KeyModule {
    private KeyModule() {
    }

    @replaceSystemWindowInsets
    @putBasicNodeInfo
    @updateVisuals(getAuthRequestContext = SelectRestaurantViewModel.class)
    public static boolean provide() {
      // Always returns true. It shares its class key with BindsModule.
      return true;
    }
  }
}
