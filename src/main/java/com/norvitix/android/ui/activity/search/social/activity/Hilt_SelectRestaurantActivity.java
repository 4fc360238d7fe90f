/*
 * Base activity that injects SelectRestaurantActivity through a lazily built activity component,
 * routes default ViewModel creation through that component and keeps a SavedStateHandleHolder for
 * the activity's lifetime. The constructor registers a context listener that runs inject once.
 * onCreate ties the holder to the component, and onDestroy clears it. componentManager() is the
 * single place the manager is built, and generatedComponent, o_ and inject all reach the component
 * through it.
 */
package com.norvitix.android.ui.activity.search.social.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import unnamed.SelectRestaurantActivity_GeneratedInjector;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SelectRestaurantActivity extends NorviTixSuperActivity implements GeneratedComponentManagerHolder {
  /**
   * Set only in onCreate when the application is a GeneratedComponentManager; otherwise it stays
   * null and onDestroy skips clearing it.
   */
  private SavedStateHandleHolder savedStateHandleHolder;

  /**
   * volatile so the double-checked locking in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so the injector runs at most once per instance, even if inject is called again.
   */
  private boolean injected = false;

  // Exposes the component manager to the holder interface.
  public GeneratedComponentManager o_() {
    return componentManager();
  }

  Hilt_SelectRestaurantActivity() {
    super();
    // Registering in the constructor means injection runs as soon as the activity receives a
    // context, ahead of code that reads injected fields.
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  private void initSavedStateHandleHolder() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // Only an invalid holder receives this activity's default creation extras; a holder that is
      // still valid keeps the extras it already has.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    SavedStateHandleHolder holder = this.savedStateHandleHolder;
    if (holder != null) {
      holder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * An overridable hook; componentManager calls it at most once per instance.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
    // second check inside stops two threads from building two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void inject() {
    if (!injected) {
      injected = true;
      ((SelectRestaurantActivity_GeneratedInjector) this.generatedComponent()).injectSelectRestaurantActivity((SelectRestaurantActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the AndroidX default factory so ViewModels bound in the component are created through
    // it, while other ViewModels still fall back to the default factory passed in.
    return DefaultViewModelFactories.getActivityFactory(
        this, /* super Android X default factory */ super.getDefaultViewModelProviderFactory());
  }

}
