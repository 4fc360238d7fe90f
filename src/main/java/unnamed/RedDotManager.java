/*
 * Provides an Android Context taken from an ApplicationContextModule. It offers both an instance
 * method for the provider interface and a static method usable without an instance.
 */
package unnamed;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;

public final class RedDotManager implements InstanceProvider {
    private final ApplicationContextModule module;

    @Override
    public Object get() {
        return provideContext();
    }

    public RedDotManager(ApplicationContextModule applicationContextModule) {
        this.module = applicationContextModule;
    }

    public Context provideContext() {
        return provideContext(this.module);
    }

    public static RedDotManager create(ApplicationContextModule applicationContextModule) {
        return new RedDotManager(applicationContextModule);
    }

    public static Context provideContext(ApplicationContextModule applicationContextModule) {
        // The module's isCompatVectorFromResourcesEnabled result passes through
        // ProvisionChecks.requireProvided before it is returned as the Context.
        return ProvisionChecks.requireProvided(applicationContextModule.isCompatVectorFromResourcesEnabled());
    }
}
