/*
 * Resolves one shared instance per interface class from static maps. It tries, in turn, a cached
 * instance, a one-shot factory, a java.util.ServiceLoader provider and a generated proxy class.
 * The first instance created is cached and handed to any callback registered for that class, after
 * which the callback is dropped. A lookup that finds nothing returns null and caches nothing, so
 * later calls search again.
 */
package unnamed;

import com.bytedance.news.common.service.manager.IServiceProxy;

import java.util.concurrent.ConcurrentHashMap;

public class ServiceRegistry {

    private static final ConcurrentHashMap<Class, Object> instances = new ConcurrentHashMap<>();

    private static final ConcurrentHashMap<Class, ServiceFactory<?>> factories = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<Class, ServiceCallback<?>> callbacks = new ConcurrentHashMap<>();

    public static <T> T getService(Class<T> interfaceClass) {
        T instance = (T) instances.get(interfaceClass);
        if (instance != null) {
            return instance;
        }
        // Double-checked: the lock on the Class object lets only one thread build the instance,
        // and the second map read catches an instance built while this thread waited.
        synchronized (interfaceClass) {
            instance = (T) instances.get(interfaceClass);
            if (instance != null) {
                return instance;
            }
            ServiceFactory<?> factory = factories.get(interfaceClass);
            if (factory != null) {
                instance = (T) factory.create();
                // The factory is discarded even if it returned null, so later calls skip it and go
                // straight to the other sources.
                factories.remove(interfaceClass);
                if (instance != null) {
                    storeAndNotify(interfaceClass, instance);
                    return instance;
                }
            }
            instance = ServiceLookup.find(interfaceClass);
            if (instance != null) {
                storeAndNotify(interfaceClass, instance);
                return instance;
            }
            instance = createService(interfaceClass);
            if (instance != null) {
                storeAndNotify(interfaceClass, instance);
            }
            return instance;
        }
    }

    /**
     * Overwrites any cached instance directly and fires no callback.
     */
    public static <T> void register(Class<T> interfaceClass, T instance) {
        instances.put(interfaceClass, instance);
    }

    /**
     * A provider handed in without an interface is registered under its own class.
     */
    public static <T> void register(T instance) {
        instances.put(instance.getClass(), instance);
    }

    public static <T> void registerFactory(Class<T> interfaceClass, ServiceFactory<T> factory) {
        factories.put(interfaceClass, factory);
    }

    public static <T> void unregister(Class<T> interfaceClass, T instance) {
        // Removes the entry only while it still maps to this exact instance.
        instances.remove(interfaceClass, instance);
    }

    public static <T> void registerCallback(Class<T> interfaceClass, ServiceCallback<T> callback) {
        callbacks.put(interfaceClass, callback);
    }


    private static <T> void storeAndNotify(Class<T> interfaceClass, T instance) {
        instances.put(interfaceClass, instance);
        ServiceCallback<T> callback = (ServiceCallback<T>) callbacks.get(interfaceClass);
        if (callback != null) {
            callback.onServiceCreated(instance);
            // Removed after one call, so a callback registered after the instance was created
            // never fires.
            callbacks.remove(interfaceClass);
        }
    }

    // Falls back to a generated proxy class named "<interface>__ServiceProxy".
    private static <T> T createService(Class<T> interfaceClass) {
        // For an interface a.b.Foo this looks up the class a.b.Foo__ServiceProxy.
        final String name = String.format("%s__ServiceProxy", interfaceClass.getName());
        // Any failure to load or instantiate the proxy class is swallowed and treated as no
        // service.
        try {
            Object obj = Class.forName(name).newInstance();
            if (obj instanceof IServiceProxy) {
                return (T) ((IServiceProxy) obj).newInstance();
            }
        } catch (Exception ignored) {
        }
        return null;
    }


    /** Builds the instance of a service the first time it is asked for. */
    public interface ServiceFactory<T> {
        T create();
    }

    /** Told once, when getService first creates the instance of its service. */
    public interface ServiceCallback<T> {
        void onServiceCreated(T instance);
    }

    /** Finds an implementation declared for java.util.ServiceLoader (META-INF/services). */
    static final class ServiceLookup {
        static <T> T find(Class<T> interfaceClass) {
            for (T service : java.util.ServiceLoader.load(interfaceClass)) {
                // Returns the first provider the loader yields, or null when none is declared.
                return service;
            }
            return null;
        }
    }
}
