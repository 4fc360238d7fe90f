/*
 * Supplies a ContextService from a Context provider. get and getService call contextProvider.get()
 * on every call and pass the result to GlobalModule.INSTANCE.provideContextService, which the
 * static provideService also calls directly. create is a static alternative to the constructor.
 */
package unnamed;

import android.content.Context;

import com.norvitix.android.di.GlobalModule;

import javax.inject.Provider;

public final class ContextServiceFactory implements InstanceSupplier {
    private final Provider<Context> contextProvider;

    public ContextServiceFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public ContextService getService() {
        return provideService(contextProvider.get());
    }

    public static ContextServiceFactory create(Provider<Context> contextProvider) {
        return new ContextServiceFactory(contextProvider);
    }

    public static ContextService provideService(Context context) {
        return GlobalModule.INSTANCE.provideContextService(context);
    }

    @Override
    public Object get() {
        return getService();
    }
}
