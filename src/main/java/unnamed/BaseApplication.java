/*
 * Builds the app's Hilt component and injects the application object into it once during startup.
 * The component manager holds a supplier that creates a GeneratedAppComponent bound to this
 * application's context, and generatedComponent returns what the manager produces.
 * injectIfNecessary casts that component to AppInjector and injects this instance as a
 * NorviTixApplication.
 */
package unnamed;

import androidx.multidex.MultiDexApplication;

import com.norvitix.android.NorviTixApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseApplication extends MultiDexApplication implements GeneratedComponentManagerHolder {
    private boolean injected = false;
    private final ApplicationComponentManager componentHolder =
            new ApplicationComponentManager(
                    new ComponentSupplier() {
                        @Override
                        public Object get() {
                            return GeneratedAppComponent.builder()
                                    .applicationContextModule(new ApplicationContextModule(BaseApplication.this))
                                    .build();
                        }
                    });

    @Override
    public ApplicationComponentManager componentManager() {
        return getComponentHolder();
    }

    public final ApplicationComponentManager getComponentHolder() {
        return this.componentHolder;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentHolder().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so injected fields are filled before the inherited
        // onCreate runs.
        injectIfNecessary();
        super.onCreate();
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // The flag is set before the inject call, so any later call returns without injecting
            // again, including one made while injection is still running.
            injected = true;
            ((AppInjector) generatedComponent()).inject(UnsafeCasts.<NorviTixApplication>unsafeCast(this));
        }
    }
}
