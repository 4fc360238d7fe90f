/*
 * Hilt base for QuickSearchFragment. Each onAttach builds a component-aware context wrapper and
 * then injects once through setCustomHttpHeaders. componentManager creates the
 * FragmentComponentManager lazily through the overridable getJSHierarchy. getContext and
 * onGetLayoutInflater hand out the wrapper, so callers and inflated views resolve dependencies
 * from this fragment's component.
 */
package com.norvitix.android.ui.activity.search.quicksearch.fragment;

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
import unnamed.QuickSearchFragment_GeneratedInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_QuickSearchFragment extends NorviTixSuperFragment implements GeneratedComponentManagerHolder {

  private volatile FragmentComponentManager componentManager;

  /**
   * Built on the first attach and kept for the life of the fragment instance.
   */
  private ContextWrapper componentContext;

  /**
   * Value of isFragmentGetContextFixDisabled captured together with the wrapper; getContext
   * returns null only when this is false and the base context is null.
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
    setCustomHttpHeaders();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects a later attach to a different activity, because the cached wrapper was built for the
    // first one.
    Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    ensureComponentContext();
    setCustomHttpHeaders();
  }

  private void ensureComponentContext() {
    // Only the first attach builds the wrapper and reads the flag; later attaches keep both
    // unchanged.
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      getContextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // After detach the base context is null, so the flag alone decides between null and the stale
    // wrapper.
    if (super.getContext() == null && !getContextFixEnabled) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning into a wrapper lets views inflated by this fragment reach its component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile read avoids the lock once the manager exists, and the
    // inner check prevents two managers.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = getJSHierarchy();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager. This can be overridden. */
  protected FragmentComponentManager getJSHierarchy() {
    // Only componentManager calls this, under the lock; overriding it changes which manager the
    // fragment uses.
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the Hilt component once; can be overridden.
   */
  protected void setCustomHttpHeaders() {
    // Both onAttach overloads call this method, and the flag limits injection to the first call.
    if (!injected) {
      injected = true;
      ((QuickSearchFragment_GeneratedInjector) generatedComponent()).injectQuickSearchFragment((QuickSearchFragment) UnsafeCasts.unsafeCast(this));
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
