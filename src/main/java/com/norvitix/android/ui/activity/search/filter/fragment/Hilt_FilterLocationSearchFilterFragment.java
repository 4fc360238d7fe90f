/*
 * Builds an injectable base beneath FilterLocationSearchFilterFragment. Each onAttach overload
 * wraps the host context and then injects the fragment once, through
 * FilterLocationSearchFilterFragmentInjector obtained from the fragment component. One lazily
 * built component manager backs componentManager(), generatedComponent() and the injection, so
 * they all reach the same component. getContext, inflaters and the default ViewModel factory go
 * through that wrapper or Hilt's fragment factory. The wrapper is made from super.getContext(), so
 * it has to come after super.onAttach.
 */
package com.norvitix.android.ui.activity.search.filter.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import unnamed.FilterLocationSearchFilterFragmentInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FilterLocationSearchFilterFragment<T> extends FilterSearchFilterBaseFragment<T>
    implements GeneratedComponentManagerHolder {
  /**
   * Made once from the first attached context; later getContext calls return this same object, and
   * onAttach(Activity) uses it to detect a second, different activity.
   */
  private ContextWrapper contextWrapper;

  /**
   * Captured together with the wrapper; if true, getContext still returns the old wrapper after
   * the base fragment's context has become null.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Flipped before inject runs, so repeated onAttach calls or re-entry cannot inject twice.
   */
  private boolean injected = false;

  @Override
  public GeneratedComponentManager componentManager(){
    return getComponentManager();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = contextWrapper;
    // Holds only on first attach or when the wrapper leads back to the same activity; otherwise
    // checkState throws with the message below.
    Preconditions.checkState(
        wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    injectIfNecessary();
  }

  private void ensureContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // When the fix is active, a fragment without a base context yields null instead of a stale
    // wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      // The volatile field lets the unlocked check see a finished manager; the recheck inside the
      // lock stops concurrent callers from building two.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((FilterLocationSearchFilterFragmentInjector) generatedComponent()).inject(UnsafeCasts.<FilterLocationSearchFilterFragment>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
