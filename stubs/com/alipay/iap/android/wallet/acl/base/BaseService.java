package com.alipay.iap.android.wallet.acl.base;

/**
 * Stand-in for the Alipay+ wallet ACL service base (IAPConnect SDK, not served) and the errors of
 * registering a service.
 */
public interface BaseService {
    class NoServiceMetaInfoException extends Exception {
        public NoServiceMetaInfoException(String message) {
            super(message);
        }
    }

    class ServiceRegisterException extends Exception {
        public ServiceRegisterException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
