/*
 * Injects VideoCaptureFragment's dependencies when it attaches, and hands out a context wrapper
 * tied to the fragment. Both onAttach overloads run ensureBaseContext and then inject, and the
 * injected flag makes the second call a no-op. getContext returns the wrapper built once in
 * ensureBaseContext. onAttach(Activity) also uses that wrapper to check that a later attach is to
 * the same activity. onGetLayoutInflater instead wraps each inflater in a fresh wrapper.
 * componentManager creates the manager lazily, and generatedComponent and
 * generatedComponentManager share it.
 */
package com.norvitix.android.ui.activity.video.capture.fragment;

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
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.VideoCaptureFragment_GeneratedInjector;

public abstract class Hilt_VideoCaptureFragment extends LazyLoadFragment implements GeneratedComponentManagerHolder {

    /**
     * Built on first attach and kept afterwards. A later attach to a different activity fails the
     * check in onAttach(Activity).
     */
    private ContextWrapper baseContext;
    /**
     * Read together with baseContext. When true, getContext keeps returning the cached wrapper
     * even after super.getContext() has become null.
     */
    private boolean contextFixDisabled;
    private volatile FragmentComponentManager componentManager;
    private final Object lock = new Object();
    private boolean injected = false;

    public GeneratedComponentManager generatedComponentManager() {
        return this.componentManager();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.ensureBaseContext();
        this.inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.baseContext;
        boolean attachedToSameActivity = true;
        // A null wrapper means a first attach, which passes. Otherwise the activity found behind
        // the stored wrapper must be this same activity, or checkState throws.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            attachedToSameActivity = false;
        }
        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.ensureBaseContext();
        this.inject();
    }

    private void ensureBaseContext() {
        if (this.baseContext == null) {
            this.baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // The fragment is detached and the fix is active, so this returns null, as the platform
        // does, rather than a wrapper for an old host.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureBaseContext();
        return this.baseContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater originalInflater = super.onGetLayoutInflater(bundle);
        // Views inflated with this inflater get a context that wraps this fragment, so code
        // holding a view's context can reach the fragment through it.
        return originalInflater.cloneInContext(FragmentComponentManager.createContextWrapper(originalInflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected void inject() {
        // Both onAttach overloads call this, and the flag makes the second call do nothing.
        if (!this.injected) {
            this.injected = true;
            ((VideoCaptureFragment_GeneratedInjector) this.generatedComponent())
                    .injectFragment((VideoCaptureFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
