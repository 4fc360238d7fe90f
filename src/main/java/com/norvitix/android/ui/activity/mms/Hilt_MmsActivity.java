package com.norvitix.android.ui.activity.mms;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import unnamed.ActivityComponentProvider;
import unnamed.Casts;
import unnamed.ComponentManager;
import unnamed.ComponentManagerHolder;
import unnamed.MmsActivityInjector;
import unnamed.SavedStateHolder;

/**
 * Base for MmsActivity that injects it once a context is available and routes default view-model
 * creation through Hilt.
 */
public abstract class Hilt_MmsActivity extends NorviTixSuperActivity implements
    ComponentManagerHolder {

  private volatile ActivityComponentProvider componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private SavedStateHolder savedStateHandleHolder;

  @Override
  public ComponentManager getComponentManager() {
    return componentManager();
  }

  Hilt_MmsActivity() {
    super();
    // Registered in the constructor so injection runs inside super.onCreate, before subclass code
    // that follows it.
    setupInjection();
  }

  private void setupInjection() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  /**
   * Applies only when the application acts as a ComponentManager. Otherwise no holder exists and
   * onDestroy skips clear.
   */
  private void injectIfNecessary() {
    if (getApplication() instanceof ComponentManager) {
      savedStateHandleHolder = componentManager().createSavedStateHandleHolder();
      // An invalid holder is given the default view-model creation extras.
      if (savedStateHandleHolder.isInvalid()) {
        savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which time injection has already happened.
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

  protected ActivityComponentProvider createComponentManager() {
    return new ActivityComponentProvider(this);
  }

  /**
   * Double-checked locking with a volatile field, so the provider is created at most once and seen
   * fully built by other threads.
   */
  public final ActivityComponentProvider componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectActivity() {
    // The flag makes injection happen only once, even if the context listener fires again.
    if (!injected) {
      injected = true;
      ((MmsActivityInjector) generatedComponent()).injectMmsActivity(((MmsActivity) Casts.unsafeCast(this)));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }
}
