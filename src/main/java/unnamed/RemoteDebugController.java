/*
 * Fills the application's workerFactory field for dependency injection. A caller builds the
 * injector with a HiltWorkerFactory provider, through the constructor or the static factory. Each
 * injectMembers call then reads the provider once and assigns the result to the field.
 */
package unnamed;

import androidx.hilt.work.HiltWorkerFactory;

import com.norvitix.android.NorviTixApplication;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Member injector that fills an NorviTixApplication's workerFactory field from a HiltWorkerFactory
 * provider.
 */
public final class RemoteDebugController implements MembersInjector<NorviTixApplication> {
    /**
     * Read only when members are injected, not at construction, so the factory is resolved lazily.
     */
    private final Provider<HiltWorkerFactory> getPercentDownloaded;

    public RemoteDebugController(Provider<HiltWorkerFactory> hiltWorkerFactoryProvider) {
        this.getPercentDownloaded = hiltWorkerFactoryProvider;
    }

    public static MembersInjector<NorviTixApplication> setCustomHttpHeaders(Provider<HiltWorkerFactory> hiltWorkerFactoryProvider) {
        return new RemoteDebugController(hiltWorkerFactoryProvider);
    }

    @Override
    public void injectMembers(NorviTixApplication worker) {
        setCustomHttpHeaders(worker);
    }

    public void setCustomHttpHeaders(NorviTixApplication instance) {
        // Calls get() on every injection, so each injection takes whatever instance the provider
        // hands out at that moment.
        setCustomHttpHeaders(instance, this.getPercentDownloaded.get());
    }

    /**
     * Lets a caller set an already obtained factory directly, without any provider.
     */
    public static void setCustomHttpHeaders(NorviTixApplication instance, HiltWorkerFactory workerFactory) {
        instance.workerFactory = workerFactory;
    }
}
