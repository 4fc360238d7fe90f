/*
 * Base activity that injects HomeExploreActivity's dependencies and ties its view-model setup to
 * Hilt. A context-available listener registered in the constructor calls injectIfNecessary. That
 * method fetches the lazily built ActivityComponentManager's component and injects once. onCreate
 * fetches the SavedStateHandleHolder when the application holds a component, and onDestroy clears
 * it. The default view-model factory is wrapped so Hilt view models can be created.
 */
package com.norvitix.android.ui.activity.home.chart.rank;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import unnamed.HomeExploreActivityInjector;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HomeExploreActivity extends NorviTixSuperActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked creation in componentManager publishes a fully built manager
     * to other threads.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Guards against a second injection if the context listener fires more than once.
     */
    private boolean injected = false;

    public GeneratedComponentManager<?> generatedComponentManager() {
        return this.componentManager();
    }

    Hilt_HomeExploreActivity() {
        this.addContextAvailableListener();
    }

    // Injection runs as soon as the activity has a context.
    private void addContextAvailableListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            public void onContextAvailable(Context param1Context) {
                Hilt_HomeExploreActivity.this.injectIfNecessary();
            }
        });
    }

    private SavedStateHandleHolder componentLifecycle;

    private void initializeComponentLifecycle() {
        Application application = getApplication();
        // Only an application that exposes a component gets a holder; otherwise componentLifecycle
        // stays null, which onDestroy checks before clearing.
        if (application instanceof GeneratedComponentManager) {
            componentLifecycle = componentManager().getSavedStateHandleHolder();
            // Creation extras are supplied only while the holder reports itself invalid.
            if (componentLifecycle.isInvalid())
                componentLifecycle.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        initializeComponentLifecycle();
    }

    public void onDestroy() {
        super.onDestroy();
        if (componentLifecycle != null)
            componentLifecycle.clear();
    }

    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null)
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null)
                    this.componentManager = createComponentManager();
            }
        return this.componentManager;
    }

    protected void injectIfNecessary() {
        if (!this.injected) {
            // The flag is set before inject runs, so a re-entrant call during injection does not
            // inject again.
            this.injected = true;
            ((HomeExploreActivityInjector)generatedComponent()).inject(UnsafeCasts.<HomeExploreActivity>unsafeCast(this));
        }
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory with Hilt's activity factory, keeping the original factory
        // as its delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
