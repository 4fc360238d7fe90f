package unnamed;

/**
 * The app's own provider in ServiceRegistry: registered at start under its class, it resolves a
 * service interface through the registry (its instances, factories and generated proxies).
 */
public class DefaultServiceProvider {

    public <T> T getService(Class<T> serviceClass) {
        return ServiceRegistry.getService(serviceClass);
    }
}
