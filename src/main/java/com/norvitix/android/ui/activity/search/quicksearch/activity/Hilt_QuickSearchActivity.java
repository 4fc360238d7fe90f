/*
 * Wires QuickSearchActivity into Hilt injection on top of NorviTixSuperActivity. The constructor
 * registers a context-available listener, so getJSHierarchy injects once the activity has a
 * context, before subclass code in onCreate reads injected fields. The component manager is built
 * lazily and shared by generatedComponent and o_. onCreate and onDestroy obtain and then clear the
 * saved-state holder that backs view models.
 */
package com.norvitix.android.ui.activity.search.quicksearch.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import unnamed.QuickSearchActivity_GeneratedInjector;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_QuickSearchActivity extends NorviTixSuperActivity implements GeneratedComponentManagerHolder {

  /**
   * Volatile so that the double-checked locking in componentManager publishes a fully built
   * manager to other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();
  private SavedStateHandleHolder retainedLifecycle;

  /**
   * Guards getJSHierarchy so that a repeated context-available event does not inject a second
   * time.
   */
  private boolean injected = false;

  public GeneratedComponentManager o_() {
    return componentManager();
  }

  Hilt_QuickSearchActivity() {
    initOnContextAvailableListener();
  }

  private void initOnContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        getJSHierarchy();
      }
    });
  }

  /**
   * Only applications implementing GeneratedComponentManager get a retainedLifecycle; otherwise it
   * stays null and onDestroy skips it.
   */
  private void injectIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      retainedLifecycle = componentManager().getSavedStateHandleHolder();
      // Extras are supplied only while the holder reports itself invalid; a valid holder keeps the
      // extras it already has.
      if (retainedLifecycle.isInvalid()) {
        retainedLifecycle.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    injectIfNeeded();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (retainedLifecycle != null) {
      retainedLifecycle.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Factory hook that only componentManager calls; a subclass can override it to supply a
   * different manager.
   */
  protected ActivityComponentManager isCompatVectorFromResourcesEnabled() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManager() {
    // The unsynchronized read skips locking once the manager exists, and the second read inside
    // the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = isCompatVectorFromResourcesEnabled();
        }
      }
    }
    return componentManager;
  }

  /**
   * Injects the Hilt component once; can be overridden.
   */
  protected void getJSHierarchy() {
    if (!injected) {
      injected = true;
      ((QuickSearchActivity_GeneratedInjector) generatedComponent()).injectQuickSearchActivity((QuickSearchActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt can create view models requested from this activity,
    // and falls back to that factory otherwise.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
