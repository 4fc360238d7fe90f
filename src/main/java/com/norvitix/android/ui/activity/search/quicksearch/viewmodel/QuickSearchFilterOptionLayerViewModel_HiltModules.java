package com.norvitix.android.ui.activity.search.quicksearch.viewmodel;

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
public final class QuickSearchFilterOptionLayerViewModel_HiltModules {
  private QuickSearchFilterOptionLayerViewModel_HiltModules() {
  }

  @updatePosition
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @table
    @putBasicNodeInfo
    @updateVisuals(getAuthRequestContext = QuickSearchFilterOptionLayerViewModel.class)
    public abstract ViewModel bind(QuickSearchFilterOptionLayerViewModel viewModel);
  }

  @updatePosition
  public static final class KeyModule {
    private KeyModule() {
    }

    @replaceSystemWindowInsets
    @putBasicNodeInfo
    @updateVisuals(getAuthRequestContext = QuickSearchFilterOptionLayerViewModel.class)
    public static boolean provide() {
      // Always returns true. It pairs with BindsModule through the same class key.
      return true;
    }
  }
}
