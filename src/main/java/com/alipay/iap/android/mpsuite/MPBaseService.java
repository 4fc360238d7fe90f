/*
 * Contract for proxy services that wrap a real wallet service. Implementations receive the real
 * service, report resume and end events, and name the validator class that MPSuiteErrorCollector
 * checks them with.
 */
package com.alipay.iap.android.mpsuite;

import com.alipay.iap.android.mpsuite.validation.MPSuiteValidator;
import com.alipay.iap.android.wallet.acl.base.BaseService;

/**
 * 中台层的容器Service基类
 */
public interface MPBaseService<T extends BaseService> {

    /**
     * 设置底层真实的service
     */
    void setRealService(T realService);

    /**
     * 服务恢复时回调
     */
    void serviceResumed();

    /**
     * 服务结束时回调
     */
    void serviceEnded();

    /**
     * 返回特定service所对应的validator
     */
    Class<? extends MPSuiteValidator> getValidator();

    public interface StateParam {

    }

}
