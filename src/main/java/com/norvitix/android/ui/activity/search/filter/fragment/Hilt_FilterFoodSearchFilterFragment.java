/*
 * Hilt base for FilterFoodSearchFilterFragment, with T forwarded to
 * FilterSearchFilterBaseFragment. On attach it wraps the host context for Hilt, then injects the
 * subclass exactly once through the generated component. A lazily built component manager is
 * shared by componentManager(), generatedComponent() and inject(). Inflaters and the default
 * view-model factory are also routed through Hilt.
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

import unnamed.FilterFoodSearchFilterFragment_GeneratedInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FilterFoodSearchFilterFragment<T> extends FilterSearchFilterBaseFragment<T> implements GeneratedComponentManagerHolder {
    private volatile FragmentComponentManager componentManager;
    
    private final Object componentManagerLock = new Object();
    
    private ContextWrapper baseContext;
    
    /**
     * Stores isFragmentGetContextFixDisabled; if true, getContext() returns the wrapper even once
     * the superclass context is null.
     */
    private boolean usesFragmentGetContextFix;
    
    private boolean injected = false;
    
    @Override
    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }
    
    @Override
    public void onAttach(Context context) {
        // Calling the superclass first gives ensureBaseContext a non-null context. A nested
        // onAttach(Activity) call from AndroidX is harmless, because both ensureBaseContext and
        // inject do their work only once.
        super.onAttach(context);
        this.ensureBaseContext();
        inject();
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper baseContext = this.baseContext;
        // Allowed when no wrapper exists yet or when the wrapper's activity is this one.
        // Re-attaching to another activity throws IllegalStateException instead of keeping a
        // wrapper around the old activity.
        Preconditions.checkState(baseContext == null 
        || FragmentComponentManager.findActivity(baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureBaseContext();
        inject();
    }
    
    private void ensureBaseContext() {
        // Only the first call builds the wrapper and reads the flag; later calls keep both
        // unchanged.
        if (this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesFragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public Context getContext() {
        // With no superclass context and the flag false, this returns null rather than a wrapper.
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
        // A new wrapper is made per call, so views inflated through it reach this fragment's
        // component.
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
        // The volatile field allows the unlocked first check; the locked second check ensures a
        // single manager even under concurrent first calls.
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
            // Marking injected first makes any repeat attach skip injection. The unchecked cast
            // only holds when the runtime object is a FilterFoodSearchFilterFragment.
            injected = true;
            FilterFoodSearchFilterFragment_GeneratedInjector injector = ((FilterFoodSearchFilterFragment_GeneratedInjector) this.generatedComponent());
            injector.injectFilterFoodSearchFilterFragment(UnsafeCasts.<FilterFoodSearchFilterFragment>unsafeCast(this));
        }
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's, so view models with injected dependencies can
        // be built.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
