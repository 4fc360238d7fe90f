/*
 * Sets up Hilt injection for Sr1ListActivity. It has a lazily created activity component, a
 * one-time injection that runs as soon as a context exists, and a view-model factory that resolves
 * Hilt view models. The saved-state holder is filled in onCreate and cleared in onDestroy, which
 * brackets the activity's view models.
 */
package com.norvitix.android.ui.activity.sr1.list;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.Sr1ListActivity_GeneratedInjector;

/**
 * Hilt's generated base of Sr1ListActivity (the first commit's "BaseActivity" of it, left out by
 * the renamer): it holds the activity component, so the Hilt fragments of the list (the filter bar)
 * can attach, and injects once a context is available. Hilt_Sr1PagerActivity overrides
 * injectActivity for the pager.
 */
public abstract class Hilt_Sr1ListActivity extends NorviTixSuperActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();
  private SavedStateHandleHolder savedStateHandleHolder;
  private boolean injected = false;

  Hilt_Sr1ListActivity() {
    super();
    // Registering here makes injection run when the context becomes available during onCreate, so
    // fields are already injected for subclass code that runs after super.onCreate.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only an application that hosts Hilt components supplies a holder; otherwise none is taken
    // and onDestroy skips the clear. An invalid holder gets the default creation extras, so
    // SavedStateHandle-backed view models can be created.
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking on a volatile field: at most one manager is created even if threads
    // race, and later calls skip the lock.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public void injectActivity() {
    // The flag makes repeat calls no-ops; the cast assumes the runtime object is a
    // Sr1ListActivity.
    if (!injected) {
      injected = true;
      ((Sr1ListActivity_GeneratedInjector) generatedComponent()).injectSr1ListActivity((Sr1ListActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
