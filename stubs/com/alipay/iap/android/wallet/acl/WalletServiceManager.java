package com.alipay.iap.android.wallet.acl;

import com.alipay.iap.android.wallet.acl.base.BaseService;
import com.alipay.iap.android.wallet.acl.base.ServiceMetaInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Alipay+ wallet service registry (IAPConnect SDK, not served). Each registered
 * class is created once and stored under the interface marked with ServiceMetaInfo that it
 * implements; a later registration for the same interface replaces the earlier one.
 */
public class WalletServiceManager {
    private static final WalletServiceManager INSTANCE = new WalletServiceManager();

    private final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    public static WalletServiceManager getInstance() {
        return INSTANCE;
    }

    public void registerServices(Class<?>... serviceClasses)
            throws BaseService.NoServiceMetaInfoException, BaseService.ServiceRegisterException {
        for (Class<?> serviceClass : serviceClasses) {
            Class<?> serviceInterface = findServiceInterface(serviceClass);
            if (serviceInterface == null) {
                throw new BaseService.NoServiceMetaInfoException(serviceClass.getName());
            }
            try {
                services.put(serviceInterface, serviceClass.getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new BaseService.ServiceRegisterException(serviceClass.getName(), e);
            }
        }
    }

    public <T extends BaseService> T getService(Class<T> serviceInterface) throws ServiceNotFoundException {
        Object service = services.get(serviceInterface);
        if (service == null) {
            throw new ServiceNotFoundException(serviceInterface.getName());
        }
        return serviceInterface.cast(service);
    }

    private static Class<?> findServiceInterface(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Class<?> i : c.getInterfaces()) {
                if (i.getAnnotation(ServiceMetaInfo.class) != null) {
                    return i;
                }
            }
        }
        return null;
    }

    public static class ServiceNotFoundException extends Exception {
        public ServiceNotFoundException(String message) {
            super(message);
        }
    }
}
