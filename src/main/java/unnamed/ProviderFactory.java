/*
 * Supplies one optional process-wide implementation created reflectively in the static
 * initializer. getInstance returns it, or null when creation failed, so callers must check for
 * null before using the serializer, target-class or request-context lookups.
 */
package unnamed;

public abstract class ProviderFactory {
    private static final ProviderFactory instance;

    public abstract da<?> getSerializer(Class<?> cls);

    public abstract Class<?> getTargetClass();

    // Optional implementation loaded reflectively; stays null when it cannot be created.
    static {
        ProviderFactory providerFactory = null;
        try {
            providerFactory = (ProviderFactory) ReflectionHelper.newInstance(Class.forName("ImageLoaderCompanion"), false);
        } catch (Throwable unused) {
        }
        // Assigning from the local on every path keeps the final field definitely set, even after
        // a failure.
        instance = providerFactory;
    }

    public static ProviderFactory getInstance() {
        return instance;
    }

    public abstract r8lambdaGR_9SSfVAEdICCSNZkiIxAT0Mlw<?> getRequestContext(Class<?> cls);
}
