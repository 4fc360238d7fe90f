/*
 * Hilt base for the QuickSearchFilterOptionLayer dialog fragment. Either onAttach overload first
 * builds a component-aware context wrapper and then injects once through getJSHierarchy, so
 * injected fields are ready for later lifecycle calls. getContext and onGetLayoutInflater hand out
 * that wrapper, so callers and inflated views resolve dependencies from this fragment's component.
 * componentManager creates that component's manager lazily under componentLock.
 */
package com.norvitix.android.ui.activity.search.quicksearch.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.norvitix.android.ui.activity.base.NorviTixSuperDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.UnsafeCasts;
import unnamed.QuickSearchFilterOptionLayer_GeneratedInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_QuickSearchFilterOptionLayer extends NorviTixSuperDialogFragment implements GeneratedComponentManagerHolder {

  private volatile FragmentComponentManager componentManager;

  /**
   * Created on the first attach by ensureComponentContext and reused on every later attach.
   */
  private ContextWrapper componentContext;

  /**
   * Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled, read when the
   * wrapper is built; getContext uses it to decide whether to return null once the base context is
   * gone.
   */
  private boolean getContextFixEnabled;

  private final Object componentLock = new Object();

  private boolean injected = false;

  public GeneratedComponentManager o_() {
    return componentManager();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    getJSHierarchy();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails when the fragment is attached again to a different activity, because the wrapper built
    // on the first attach still points at the first activity.
    Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    ensureComponentContext();
    getJSHierarchy();
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      // The flag is read from the same base context as the wrapper, so both reflect the first
      // attach.
      getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no base context and a false flag the result is null; otherwise the cached wrapper is
    // returned, even after detach.
    if (super.getContext() == null && !getContextFixEnabled) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned into a wrapper, so views it inflates can reach this fragment's
    // component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking on componentLock, together with the volatile field, makes the built
    // manager visible to every thread and creates it only once.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = isCompatVectorFromResourcesEnabled();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager. This can be overridden. */
  protected FragmentComponentManager isCompatVectorFromResourcesEnabled() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the Hilt component once; can be overridden.
   */
  protected void getJSHierarchy() {
    // Both onAttach overloads call this method, and the flag limits injection to the first call.
    if (!injected) {
      injected = true;
      ((QuickSearchFilterOptionLayer_GeneratedInjector) generatedComponent()).injectQuickSearchFilterOptionLayer((QuickSearchFilterOptionLayer) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets Hilt create view models for this fragment, with the superclass factory as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(
            this,
            super.getDefaultViewModelProviderFactory()
    );
  }
}
