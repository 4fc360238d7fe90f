package com.alipay.iap.android.wallet.acl.base;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for the Alipay+ wallet ACL marker of a service interface (IAPConnect SDK, not served):
 * implementations are registered under the interface that carries it.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ServiceMetaInfo {
}
