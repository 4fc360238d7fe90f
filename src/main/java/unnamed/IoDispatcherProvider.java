/*
 * Supplies the IO coroutine dispatcher through the DependencyProvider interface. It fetches the
 * dispatcher from GlobalModule on every request and passes it through
 * ProvisionChecks.checkNotNull.
 */
package unnamed;

import com.norvitix.android.di.GlobalModule;

import kotlinx.coroutines.CoroutineDispatcher;

public final class IoDispatcherProvider implements DependencyProvider {
    @Override
    public Object get() {
        return getDispatcher();
    }

    public CoroutineDispatcher getDispatcher() {
        return getIoDispatcher();
    }

    public static IoDispatcherProvider getInstance() {
        return Holder.INSTANCE;
    }

    public static CoroutineDispatcher getIoDispatcher() {
        return ProvisionChecks.checkNotNull(GlobalModule.INSTANCE.provideIoDispatcher());
    }

    /**
     * Holder idiom: the shared instance is created only when getInstance first touches this class.
     */
    static final class Holder {
        private static final IoDispatcherProvider INSTANCE = new IoDispatcherProvider();

        private Holder() {
        }
    }
}
