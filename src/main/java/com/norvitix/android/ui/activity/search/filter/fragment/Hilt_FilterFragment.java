/*
 * Hilt base for FilterFragment on top of NorviTixSuperFragment. It supplies a context wrapper that
 * lets Hilt find the fragment component, performs one-time field injection on attach, and wraps
 * inflaters and the view-model factory. componentManager(), generatedComponent() and inject() all
 * go through the same lazily created FragmentComponentManager. The wrapper, once built, is kept
 * for the fragment's lifetime.
 */
package com.norvitix.android.ui.activity.search.filter.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.norvitix.android.ui.activity.base.NorviTixSuperFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import unnamed.FilterFragment_GeneratedInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FilterFragment extends NorviTixSuperFragment implements GeneratedComponentManagerHolder {
    private volatile FragmentComponentManager componentManager;
    
    private final Object componentManagerLock = new Object();
    
    private ContextWrapper baseContext;
    
    /**
     * Result of isFragmentGetContextFixDisabled. When true, getContext() keeps handing out the
     * wrapper after the superclass context is gone.
     */
    private boolean usesFragmentGetContextFix;
    
    private boolean injected = false;
    
    @Override
    public GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }
    
    @Override
    public void onAttach(Context context) {
        // The superclass attach must come first so super.getContext() is set. Should AndroidX also
        // invoke onAttach(Activity) from it, the once-only guards turn the second round into
        // no-ops.
        super.onAttach(context);
        this.ensureBaseContext();
        inject();
    }
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper baseContext = this.baseContext;
        // The first attach passes because baseContext is null. Attaching again to a different
        // activity throws IllegalStateException, since the stored wrapper points at the earlier
        // one.
        Preconditions.checkState(baseContext == null 
        || FragmentComponentManager.findActivity(baseContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureBaseContext();
        inject();
    }
    
    private void ensureBaseContext() {
        // Created only once; later calls reuse this wrapper and this flag value.
        if (this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.usesFragmentGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public Context getContext() {
        // Returns null only when the superclass has no context and the flag is false.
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
        // Wraps a clone of the inflater in a new context wrapper on each call, so inflated views
        // resolve this fragment's component.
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
        // Double-checked locking: the volatile read avoids the lock after setup, and the inner
        // check keeps createComponentManager to a single call.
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
            // Setting the flag before injecting prevents a second injection. The cast is valid
            // only when this object is a FilterFragment.
            injected = true;
            FilterFragment_GeneratedInjector injector = ((FilterFragment_GeneratedInjector) this.generatedComponent());
            injector.injectFilterFragment(UnsafeCasts.<FilterFragment>unsafeCast(this));
        }
    }
    
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory wraps the superclass default, so injected view models are
        // available to this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
