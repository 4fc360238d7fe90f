/*
 * Adds dependency injection to OfferSr1Fragment on top of Sr1FilterBarBaseFragment. Either
 * onAttach overload first builds a component context wrapper if there is none, then injects once.
 * getContext and the layout inflater hand out that wrapped context instead of the raw host
 * context.
 */
package com.norvitix.android.ui.activity.offers.offersr1.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.norvitix.android.ui.activity.sr1.list.Sr1FilterBarBaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import unnamed.OfferSr1FragmentInjector;

public abstract class Hilt_OfferSr1Fragment extends Sr1FilterBarBaseFragment {
    /**
     * Built from the host context on the first attach or getContext call and kept afterwards; the
     * Activity overload of onAttach compares its activity against it.
     */
    private ContextWrapper componentContext;
    private boolean contextFixEnabled;
    /**
     * Both onAttach overloads call inject, so this flag makes the component inject only on the
     * first call.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        injectIfNecessary();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A retained fragment must not be re-attached to a different activity
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectIfNecessary();
        inject();
    }

    private void injectIfNecessary() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the
            // host context; getContext reads it.
            this.contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // When there is no host context and the flag is false, null is returned before any wrapper
        // is built.
        if (super.getContext() == null && !this.contextFixEnabled) {
            return null;
        }
        injectIfNecessary();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper tied to this fragment's component, so views it
        // inflates see that context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((OfferSr1FragmentInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectOfferSr1Fragment((OfferSr1Fragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
