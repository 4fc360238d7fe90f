/*
 * Base class for the home "eat where" fragment that sets up dependency injection: it wraps the
 * fragment's context and layout inflater in context wrappers from the component manager, builds
 * that manager lazily, and injects the fragment once. Either onAttach overload calls ensureContext
 * and then inject. inject asks generatedComponent for the component, and componentManager creates
 * the shared FragmentComponentManager under a lock on first use. getContext returns the wrapped
 * context, and the default ViewModel factory is routed through the Hilt factory built on the
 * superclass one.
 */
package com.norvitix.android.ui.activity.home;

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
import unnamed.HomeEatWhereFragmentInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_HomeEatWhereFragment extends NorviTixSuperFragment implements GeneratedComponentManagerHolder {
    private ContextWrapper baseContext;
    /**
     * Volatile together with componentManagerLock, so the double-checked creation in
     * componentManager() publishes one fully built instance to all threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Read once, in ensureContext, from the unwrapped context; getContext uses it to decide
     * whether to return null while detached.
     */
    private boolean disableGetContextFix;
    /**
     * Stays true once set, so a second attach does not inject again.
     */
    private boolean injected = false;

    /**
     * Returns the same lazily created manager as componentManager().
     */
    public GeneratedComponentManager o_() {
        return componentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        // A non-null baseContext means an earlier attach already happened, so the new activity
        // must be the one that context belongs to, or checkState throws.
        if (this.baseContext != null && FragmentComponentManager.findActivity(this.baseContext) != activity) {
            sameContext = false;
        }
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        inject();
    }

    private void ensureContext() {
        if (this.baseContext == null) {
            // Created only on the first attach; later calls reuse this wrapper, which is why a
            // different activity on re-attach is rejected above.
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // While the superclass has no context, such as when detached, this returns null rather
        // than a stale wrapper, unless the fix flag read earlier disabled this.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureContext();
        return this.baseContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a wrapped context lets views inflated by this fragment reach
        // the fragment's component.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        // The first unlocked check skips the lock once the manager exists, and the second check
        // inside the lock stops two threads from both creating one.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected void inject() {
        if (!this.injected) {
            // The flag is set before the injector call, so a re-entrant call to inject does
            // nothing.
            this.injected = true;
            ((HomeEatWhereFragmentInjector) generatedComponent()).injectHomeEatWhereFragment((HomeEatWhereFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass default factory so ViewModels can be created by the Hilt-generated
        // factory where one applies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
