/*
 * Adds Hilt injection to MmsActivity as its superclass. The constructor registers a listener that
 * injects once a context is available, through a component manager that is created lazily and
 * shared. onCreate then takes the saved-state handle holder and onDestroy clears it, while the
 * default view model factory is wrapped with Hilt's activity factory.
 */
package com.norvitix.android.ui.activity.mms;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import unnamed.MmsActivityInjector;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_MmsActivity extends NorviTixSuperActivity implements
    GeneratedComponentManagerHolder {

  /**
   * volatile so the unlocked null check in componentManager sees a fully published instance.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Guards injectActivity so the injector runs at most once per instance.
   */
  private boolean injected = false;

  private SavedStateHandleHolder savedStateHandleHolder;

  public GeneratedComponentManager getComponentManager() {
    return componentManager();
  }

  Hilt_MmsActivity() {
    super();
    setupInjection();
  }

  private void setupInjection() {
    // androidx dispatches context-available listeners at the start of ComponentActivity.onCreate,
    // so injection happens before the subclass's onCreate body runs.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * Applies only when the application acts as a GeneratedComponentManager. Otherwise no holder exists and
   * onDestroy skips clear.
   */
  private void injectIfNecessary() {
    if (getApplication() instanceof GeneratedComponentManager) {
      savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
      // An invalid holder is given the activity's default view model creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Runs after super.onCreate, by which point the context listener has injected the activity.
    super.onCreate(savedInstanceState);
    injectIfNecessary();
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

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      // Double-checked locking: the lock is taken only while no manager exists, and the second
      // check keeps two threads from each creating one.
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((MmsActivityInjector) generatedComponent()).injectMmsActivity(((MmsActivity) UnsafeCasts.unsafeCast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
