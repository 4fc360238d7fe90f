/*
 * A Hilt-style base for HomeActivity. It creates the activity component manager lazily and injects
 * the activity once through HomeActivityCallback. It also ties the saved-state holder to the
 * activity's lifecycle and supplies Hilt's view model factory. The constructor registers the
 * injection listener. The listener fires when the context becomes available, which happens inside
 * super.onCreate. After that, onCreate fetches the SavedStateHandleHolder from the same manager,
 * and onDestroy clears it.
 */
package com.norvitix.android.ui.activity.home;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.norvitix.android.ui.activity.base.NorviTixSuperActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

import unnamed.HomeActivityCallback;

/**
 * HomeActivity's Hilt base (what Hilt generates as Hilt_HomeActivity for an @AndroidEntryPoint
 * activity; the first commit's HomeActivity extends it under this name). It owns the activity
 * component that the Hilt fragments of the home pager (HomePagerFragment) attach to, and gives
 * Hilt view models through getDefaultViewModelProviderFactory. HomeActivityCallback is the
 * activity's injector interface.
 */
public abstract class HomeBaseActivity extends NorviTixSuperActivity implements GeneratedComponentManagerHolder {
    /**
     * volatile so the double-checked creation in componentManager() publishes a fully built
     * manager to every reader.
     */
    private volatile ActivityComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Keeps injection to a single run, however many times the context listener fires.
     */
    private boolean injected = false;

    private SavedStateHandleHolder componentLifecycle;

    /**
     * Package-private, so only subclasses in this package can extend it.
     */
    HomeBaseActivity() {
        // Injection runs as soon as the activity has a context.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectIfNecessary();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application application = getApplication();
        // The holder is only fetched under an application that is a GeneratedComponentManager.
        // Otherwise componentLifecycle stays null, and onDestroy skips clearing it.
        if (application instanceof GeneratedComponentManager) {
            componentLifecycle = componentManager().getSavedStateHandleHolder();
            // An invalid holder gets the default creation extras, so SavedStateHandles made for
            // Hilt view models have them.
            if (componentLifecycle.isInvalid()) {
                componentLifecycle.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (componentLifecycle != null) {
            componentLifecycle.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // The first check avoids taking the lock once the manager exists. The second check, under
        // the lock, stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // Set before the injector call, so a re-entrant call to injectIfNecessary does not
            // inject twice.
            injected = true;
            ((HomeActivityCallback) generatedComponent()).onHomeActivity(UnsafeCasts.<HomeActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory. Hilt view models go through Hilt's factory, and other view
        // models fall back to the wrapped one.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
