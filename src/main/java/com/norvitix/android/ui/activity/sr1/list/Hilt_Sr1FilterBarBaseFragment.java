/*
 * Injects Sr1FilterBarBaseFragment through Hilt: on attach it wraps the host context, then fetches
 * the fragment's component, casts it to the injector and injects the fragment once. getContext,
 * onGetLayoutInflater and the default ViewModel factory all go through that wrapper or the shared
 * component manager, so inflated views and view models see the Hilt-aware context. The component
 * manager is created lazily on first request and then reused by every caller.
 */
package com.norvitix.android.ui.activity.sr1.list;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import unnamed.Sr1FilterBarBaseFragmentInjector;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_Sr1FilterBarBaseFragment extends NorviTixSuperFragment
    implements GeneratedComponentManagerHolder {
  private ContextWrapper contextWrapper;

  private boolean fragmentContextFixed;

  /**
   * Volatile together with componentLock lets getComponentManager use double-checked locking, so
   * only one manager is ever stored.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Both onAttach overloads call inject, so this flag makes the second call a no-op.
   */
  private boolean injected = false;

  @Override
  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    ContextWrapper wrappedActivityContext = contextWrapper;
    // The first attach passes because contextWrapper is still null; a later attach must resolve to
    // the same activity, or it throws IllegalStateException.
    Preconditions.checkState(
        wrappedActivityContext == null
            || FragmentComponentManager.findActivity(wrappedActivityContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained."
    );

    initContextWrapper();
    inject();
  }

  private void initContextWrapper() {
    // The wrapper is built only once per instance, so later attaches keep the first wrapper.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // getContext reads this flag when the fragment is detached.
      fragmentContextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // When detached with the flag false, this returns null rather than the old wrapper; otherwise
    // it builds or returns the wrapper.
    if (super.getContext() == null && !fragmentContextFixed) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context gives views inflated by this fragment the
    // Hilt-aware context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Returns the generated component for this fragment.
   */
  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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
      // The unchecked cast succeeds only if the component implements
      // Sr1FilterBarBaseFragmentInjector.
      Sr1FilterBarBaseFragmentInjector bindingModule_Sr1FilterBarBaseFragment = (Sr1FilterBarBaseFragmentInjector) generatedComponent();
      Sr1FilterBarBaseFragment unsafeCasted = (Sr1FilterBarBaseFragment) UnsafeCasts.unsafeCast(this);
      bindingModule_Sr1FilterBarBaseFragment.injectSr1FilterBarBaseFragment(unsafeCasted);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The default factory is passed in, so DefaultViewModelFactories can use it alongside Hilt's
    // view model support.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
