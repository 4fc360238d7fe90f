/*
 * Creates a provider through its public no-argument constructor after checking that it is a
 * subtype of t. Any failure, including a type mismatch, is rethrown as ServiceConfigurationError.
 */
package unnamed;

import java.util.ServiceConfigurationError;

public final class ServiceInstantiator {

    private ServiceInstantiator() {}

    public static <T> T newInstance(Class<?> i, Class<T> t) {
        try {
            return i.asSubclass(t).getConstructor().newInstance();
        } catch (Exception ex) {
            throw new ServiceConfigurationError(
                "Provider " + i.getName() + " could not be instantiated.", ex);
        }
    }
}
