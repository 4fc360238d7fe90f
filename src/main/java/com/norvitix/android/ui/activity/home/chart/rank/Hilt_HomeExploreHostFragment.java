/*
 * Base fragment that injects HomeExploreHostFragment's dependencies when it attaches. It also
 * supplies a context and layout inflater wrapped around its FragmentComponentManager. Both
 * onAttach overloads create the context wrapper first and then inject once, so the wrapper exists
 * before injected code reads getContext. The component manager is built lazily under a lock, and
 * the default view-model factory is wrapped with Hilt's fragment factory.
 */
package com.norvitix.android.ui.activity.home.chart.rank;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.norvitix.android.ui.activity.home.LazyLoadFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.HomeExploreHostFragmentInjector;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HomeExploreHostFragment extends LazyLoadFragment implements GeneratedComponentManagerHolder {
  /**
   * Created once from the host context and reused; getContext returns this wrapper instead of the
   * raw context.
   */
  private ContextWrapper contextWrapper;

  private boolean contextWrapperFixEnabled;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public GeneratedComponentManager<?> generatedComponentManager() {
    return componentManager();
  }

  public void onAttach(Context paramContext) {
    super.onAttach(paramContext);
    initializeContextWrapper();
    injectIfNecessary();
  }

  public void onAttach(Activity paramActivity) {
    super.onAttach(paramActivity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Passes when no wrapper exists yet or the wrapper's activity is the one now attaching; a
    // retained fragment re-attached to a different activity fails the check.
    boolean bool = (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == paramActivity) ? true : false;
    Preconditions.checkState(bool, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContextWrapper();
    injectIfNecessary();
  }

  private void initializeContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The flag stored here decides whether getContext may still return the wrapper after the
      // fragment's own context has become null.
      this.contextWrapperFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    } 
  }

  public Context getContext() {
    // With no host context and the flag false, null is returned as for a detached fragment;
    // otherwise the wrapper is created if needed and returned.
    if (super.getContext() == null && !this.contextWrapperFixEnabled) {
      return null;
    }
    initializeContextWrapper();
    return this.contextWrapper;
  }

  public LayoutInflater onGetLayoutInflater(Bundle paramBundle) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(paramBundle);
    // Clones the inflater so views inflated by this fragment get a context wrapped with this
    // fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    if (this.componentManager == null)
      synchronized (this.componentManagerLock) {
        if (this.componentManager == null)
          this.componentManager = createComponentManager();
      }  
    return this.componentManager;
  }

  protected void injectIfNecessary() {
    if (!this.injected) {
      // Set before inject so that both onAttach overloads, or repeated attaches, inject only once.
      this.injected = true;
      ((HomeExploreHostFragmentInjector)generatedComponent()).injectHomeExploreHostFragment(UnsafeCasts.<HomeExploreHostFragment>unsafeCast(this));
    } 
  }

  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
