package unnamed;

import androidx.multidex.MultiDexApplication;

import com.norvitix.android.NorviTixApplication;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Base application that owns the app component. The component is built with this application as
 * its context module.
 */
public abstract class BaseApplication extends MultiDexApplication implements ComponentManagerOwner {
    private boolean injected = false;
    private final AppComponentHolder componentHolder =
            new AppComponentHolder(
                    new AppComponentSupplier() {
                        @Override
                        public Object create() {
                            return GeneratedAppComponent.builder()
                                    .applicationContextModule(new ApplicationContextModule(BaseApplication.this))
                                    .build();
                        }
                    });

    @Override
    public ComponentManager componentManager() {
        return getComponentHolder();
    }

    public final AppComponentHolder getComponentHolder() {
        return this.componentHolder;
    }

    @Override
    public final Object getComponent() {
        return getComponentHolder().getComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate(), so injected fields are set before the rest of
        // startup.
        injectIfNecessary();
        super.onCreate();
    }

    protected void injectIfNecessary() {
        // The flag makes repeated calls inject only once. The check is not synchronized.
        if (!injected) {
            injected = true;
            ((AppInjector) getComponent()).inject(((NorviTixApplication) Casts.unsafeCast(this)));
        }
    }
}
