/*
 * Adds Hilt injection to HomeExploreEatWhereFragment on top of Sr1FilterBarBaseFragment. It wraps
 * the attach context once with FragmentComponentManager, returns that wrapper from getContext and
 * through a cloned inflater, and injects the fragment once when attached. It holds no component
 * manager of its own; it reads the component from this object viewed as a
 * GeneratedComponentManagerHolder.
 */
package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.norvitix.android.ui.activity.sr1.list.Sr1FilterBarBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import unnamed.HomeExploreEatWhereFragment_GeneratedInjector;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HomeExploreEatWhereFragment extends Sr1FilterBarBaseFragment {
  private ContextWrapper contextWrapper;
  private boolean disableContextWrapping;

  private boolean injected = false;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Rejects reattaching to a different activity than the one the wrapper was built for.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableContextWrapping = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Similar to Fragment#onGetContext, avoid returning the context if one doesn't exist yet.
    if (super.getContext() == null && !disableContextWrapping) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a context wrapper, so inflated views resolve dependencies from
    // this fragment's component.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((HomeExploreEatWhereFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.<Object>unsafeCast(this)).generatedComponent()).injectHomeExploreEatWhereFragment(
          UnsafeCasts.<HomeExploreEatWhereFragment>unsafeCast(this));
    }
  }
}
