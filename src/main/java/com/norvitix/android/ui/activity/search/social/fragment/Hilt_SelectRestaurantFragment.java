/*
 * Base fragment that injects SelectRestaurantFragment through a lazily built fragment component
 * and hands out a wrapped context. Both onAttach overloads call setupInjection, which builds the
 * ContextWrapper once, and then inject, which runs the injector at most once. getContext and
 * onGetLayoutInflater return that wrapper, or an inflater cloned around a new one, so callers and
 * inflated views see a context tied to the component. Default ViewModel creation also goes through
 * the component's factory.
 */
package com.norvitix.android.ui.activity.search.social.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import unnamed.SelectRestaurantFragment_GeneratedInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SelectRestaurantFragment extends NorviTixSuperFragment implements GeneratedComponentManagerHolder {
  /**
   * Built from the first attach context and never reset, so later attaches reuse the same wrapper.
   */
  private ContextWrapper baseContext;

  private volatile FragmentComponentManager componentManager;

  /**
   * Read from the host context together with baseContext; while false, getContext returns null
   * once the fragment has no host context.
   */
  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  // Exposes the component manager to the holder interface.
  public GeneratedComponentManager o_() {
    return componentManager();
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    setupInjection();
    inject();
  }

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = baseContext;
    // Rejects an attach to a different activity than the one the stored wrapper was built from;
    // the first attach passes because the wrapper is still null.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    setupInjection();
    inject();
  }

  private void setupInjection() {
    // The null check makes setup idempotent, so the wrapper and the flag both come from the first
    // context only.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the fix enabled, a detached fragment reports null instead of its old wrapper; with the
    // fix disabled, the stored wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    setupInjection();
    return baseContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper so views inflated for this fragment resolve the
    // fragment's context rather than the plain activity.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, /* fragment= */ this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking on a volatile field ensures only one manager is ever built, even
    // under concurrent calls.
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
      ((SelectRestaurantFragment_GeneratedInjector) this.generatedComponent()).injectSelectRestaurantFragment((SelectRestaurantFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, /* super Android X default factory */ super.getDefaultViewModelProviderFactory());
  }

}
