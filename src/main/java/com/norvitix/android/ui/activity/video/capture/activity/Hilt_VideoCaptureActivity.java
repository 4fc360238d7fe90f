/*
 * Injects VideoCaptureActivity's dependencies from an activity-scoped component and routes
 * view-model creation through Hilt's factories. componentManager builds the manager lazily, once.
 * generatedComponent, generatedComponentManager and the saved-state holder setup all share it. The
 * constructor registers a context-available listener, so injection runs during the superclass
 * onCreate. onCreate then primes the SavedStateHandleHolder, and onDestroy clears it.
 */
package com.norvitix.android.ui.activity.video.capture.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;
import unnamed.VideoCaptureActivity_GeneratedInjector;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public abstract class Hilt_VideoCaptureActivity extends NorviTixSuperActivity implements GeneratedComponentManagerHolder {

    /**
     * Volatile so that the double-checked creation in componentManager gives other threads a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private SavedStateHandleHolder viewModelHolder;

    private final Object lock = new Object();
    /**
     * Makes inject run once. It is set before the injector call, so a nested call to inject also
     * returns early.
     */
    private boolean injected = false;

    public GeneratedComponentManager generatedComponentManager() {
        return this.componentManager();
    }

    Hilt_VideoCaptureActivity() {
        this.addContextListener();
    }

    private void addContextListener() {
        // ComponentActivity fires this listener inside its own onCreate, so injected fields are
        // ready to use in subclass onCreate code after the super call.
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_VideoCaptureActivity.this.inject();
            }
        });
    }

    private void initViewModelHolder() {
        // Only a Hilt application supplies the component this holder comes from. Otherwise
        // viewModelHolder stays null, and onDestroy skips clearing it.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            viewModelHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder has no creation extras yet, so it gets this activity's defaults
            // for building SavedStateHandle instances.
            if (viewModelHolder.isInvalid()) {
                viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        initViewModelHolder();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (viewModelHolder != null) {
            viewModelHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager componentManager() {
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
        if (!this.injected) {
            this.injected = true;
            ((VideoCaptureActivity_GeneratedInjector) this.generatedComponent())
                    .injectActivity((VideoCaptureActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory, so view models bound through Hilt modules are built by
        // injection and any other class falls back to the wrapped factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
