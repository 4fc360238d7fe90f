package com.norvitix.android.ui.activity.sr1.news.viewmodel;

import androidx.lifecycle.ViewModel;

import unnamed.putBasicNodeInfo;
import unnamed.replaceSystemWindowInsets;
import unnamed.table;
import unnamed.updatePosition;
import unnamed.updateVisuals;

/**
 * Holds the binding and key modules for NewsSr1FilterLayerViewModel. The private constructors keep
 * both the holder and the nested modules from being instantiated.
 */
public final class NewsSr1FilterLayerViewModel_HiltModules {
  private NewsSr1FilterLayerViewModel_HiltModules() {
  }

  @updatePosition
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @putBasicNodeInfo
    @table
    @updateVisuals(getAuthRequestContext = NewsSr1FilterLayerViewModel.class)
    public abstract ViewModel bindViewModel(NewsSr1FilterLayerViewModel vm);
  }

  @updatePosition
  public static final class KeyModule {
    private KeyModule() {
    }

    @putBasicNodeInfo
    @replaceSystemWindowInsets
    @updateVisuals(getAuthRequestContext = NewsSr1FilterLayerViewModel.class)
    public static boolean provideKey() {
      return true;
    }
  }
}
