/*
 * Hilt base for FilterFoodOptionSubFragment, with T forwarded to FilterOptionBaseSubFragment. It
 * wraps the fragment's context so Hilt can reach the fragment component, injects the subclass once
 * on attach, and supplies Hilt's view-model factory. One lazily built component manager backs
 * componentManager(), generatedComponent() and inject(). The context wrapper is made on the first
 * attach or getContext() call and then reused.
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

import unnamed.FilterFoodOptionSubFragment_GeneratedInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FilterFoodOptionSubFragment<T> extends FilterOptionBaseSubFragment<T> implements GeneratedComponentManagerHolder {
    private volatile FragmentComponentManager componentManager;
    
    private final Object componentManagerLock = new Object();
    
    private ContextWrapper baseContext;
    
    /**
     * Holds the result of isFragmentGetContextFixDisabled. When true, getContext() keeps returning
     * the wrapper even after the superclass context becomes null.
     */
    private boolean usesFragmentGetContextFix;
    
    private boolean injected = false;
    
    @Override
    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }
    
    @Override
    public void onAttach(Context context) {
        // The superclass runs first so super.getContext() is non-null when the wrapper is built.
        // If AndroidX also routes this into onAttach(Activity), the guards in ensureBaseContext
        // and inject make the repeat calls no-ops.
        super.onAttach(context);
        this.ensureBaseContext();
        inject();
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper baseContext = this.baseContext;
        // Passes on the first attach, while baseContext is null. A later attach to a different
        // activity would leave a wrapper around the old one, so it throws IllegalStateException.
        Preconditions.checkState(baseContext == null 
        || FragmentComponentManager.findActivity(baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureBaseContext();
        inject();
    }
    
    private void ensureBaseContext() {
        // Built once; every later attach and getContext() call reuses this first wrapper.
        if (this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesFragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public Context getContext() {
        if (super.getContext() != null || usesFragmentGetContextFix) {
            this.ensureBaseContext();
            return this.baseContext;
        } else {
            return null;
        }
    }
    
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater around a fresh wrapper, so views it inflates resolve
        // through this fragment's component.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }
    
    @Override
    public final Object generatedComponent() {
        return this.fragmentComponentManager().generatedComponent();
    }
    
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    
    public final FragmentComponentManager fragmentComponentManager() {
        // Double-checked locking on a private lock over a volatile field; createComponentManager
        // runs at most once per fragment instance.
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
            // The flag is set before injecting, so a second attach never injects twice. The cast
            // requires this object to be a FilterFoodOptionSubFragment.
            injected = true;
            FilterFoodOptionSubFragment_GeneratedInjector injector = ((FilterFoodOptionSubFragment_GeneratedInjector) this.generatedComponent());
            injector.injectFilterFoodOptionSubFragment(UnsafeCasts.<FilterFoodOptionSubFragment>unsafeCast(this));
        }
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Combines the superclass factory with Hilt's fragment factory, so injected view models
        // can be created.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
