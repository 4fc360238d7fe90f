/*
 * Builds and undoes proxy pairs in the wallet service registry. createProxy looks up the service
 * registered for an interface, registers the MP class in its place, gives it the looked-up service
 * as its real service, and registers any validators it declares with the error collector.
 * removeProxy registers the class of the saved real service again. Bundle holds both through weak
 * references, so either can be cleared once nothing else holds it.
 */
package com.alipay.iap.android.mpsuite;

import android.text.TextUtils;

import com.alipay.iap.android.mpsuite.validation.MPSuiteErrorCollector;
import com.alipay.iap.android.mpsuite.validation.MPSuiteValidator;
import com.alipay.iap.android.wallet.acl.WalletServiceManager;
import com.alipay.iap.android.wallet.acl.base.BaseService;
import com.alipay.iap.android.wallet.acl.base.ServiceMetaInfo;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Parameter;

class ProxyUtil {
    protected static class Bundle<T extends BaseService, U extends BaseService> {
        WeakReference<T> realService;
        WeakReference<U> mpProxyService;

        public Bundle(T realService, U mpProxyService) {
            this.realService = new WeakReference<>(realService);
            this.mpProxyService = new WeakReference<>(mpProxyService);
        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends BaseService, U extends BaseService & MPBaseService> Bundle<T, U> createProxy(Class<T> ProxyInterface, Class<U> MPServiceClass) {
        T realService = null;
        try {
            // The lookup is skipped when interface and MP class are the same class. A missing
            // service leaves realService null, and the proxy then gets null as its real service.
            realService = (!TextUtils.equals(ProxyInterface.getCanonicalName(), MPServiceClass.getCanonicalName())) ? WalletServiceManager.getInstance().getService(ProxyInterface) : null;
        } catch (WalletServiceManager.ServiceNotFoundException e) {
        }

        // The proxy instance is read back from the registry rather than built here.
        BaseService registeredService = registerAndGetService(MPServiceClass);
        U proxy = null;
        // A null or non-MP result leaves proxy null, and the returned bundle then holds null.
        if (registeredService instanceof MPBaseService) {
            ((MPBaseService) registeredService).setRealService(realService);
            proxy = (U) registeredService;
        }
        // validator service registration
        if (proxy instanceof MPBaseService) {
            MPBaseService tmp = ((MPBaseService) proxy);
            Class<? extends MPSuiteValidator> validator = tmp.getValidator();
            if (validator != null) {
                // Every public constructor is tried. For example, a validator with a no-arg
                // constructor and a constructor taking an MPBaseService registers two instances,
                // the second built with this proxy.
                Constructor[] constructors = validator.getConstructors();
                for (Constructor constructor : constructors) {
                    try {
                        MPSuiteValidator instance = null;
                        if (constructor.getParameterCount() == 0) {
                            // default constructor
                            instance = (MPSuiteValidator) constructor.newInstance();
                            MPSuiteErrorCollector.getInstance().registerValidators(instance);
                        } else {
                            Parameter[] parameters = constructor.getParameters();
                            // Each parameter whose type accepts an MPBaseService triggers one call
                            // with the proxy as the only argument.
                            for (Parameter parameter : parameters) {
                                if (MPBaseService.class.isAssignableFrom(parameter.getType())) {
                                    instance = (MPSuiteValidator) constructor.newInstance(proxy);
                                    MPSuiteErrorCollector.getInstance().registerValidators(instance);
                                }
                            }
                        }
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return new Bundle<>(realService, proxy);
    }


    /**
     * Registers the class, then returns the service stored under the first directly implemented
     * interface that carries ServiceMetaInfo. Inherited interfaces are not checked, and the result
     * is null on failure or when no such interface exists.
     */
    private <U extends BaseService> BaseService registerAndGetService(Class<U> proxyServiceClass) {
        try {
            WalletServiceManager.getInstance().registerServices(proxyServiceClass);
            for (Class proxyServiceInterface : proxyServiceClass.getInterfaces()) {
                if (proxyServiceInterface.getAnnotation(ServiceMetaInfo.class) != null) {
                    return WalletServiceManager.getInstance().getService(proxyServiceInterface);
                }
            }
        } catch (BaseService.NoServiceMetaInfoException | BaseService.ServiceRegisterException |
                WalletServiceManager.ServiceNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    public <T extends BaseService, U extends BaseService> void removeProxy(Bundle<T, U> paymentBundle) {
        // register the original service again
        try {
            // If the real service was never found or has been collected, nothing is registered
            // again.
            if (paymentBundle.realService.get() != null) {
                WalletServiceManager.getInstance().registerServices(paymentBundle.realService.get().getClass());
            }
        } catch (BaseService.NoServiceMetaInfoException | BaseService.ServiceRegisterException e) {
            e.printStackTrace();
        }
    }
}
