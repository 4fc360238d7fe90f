/*
 * Wraps a caller's Callback so that each result is first checked against the owning service's
 * validator for the CALLBACK type. The result can then be rewritten by a subclass before it is
 * forwarded. The validator class is taken from the service at construction. The called-back flag
 * lets that validator tell whether a result was delivered.
 */
package com.alipay.iap.android.mpsuite;

import com.alipay.iap.android.mpsuite.validation.MPSuiteErrorCollector;
import com.alipay.iap.android.mpsuite.validation.MPSuiteValidator;
import com.alipay.iap.android.wallet.acl.base.Callback;
import com.alipay.iap.android.wallet.acl.base.Result;

/**
 * 包装调用方的Callback，回调前按service的validator进行规范检测
 */
public abstract class MPCallback<T extends Result> implements Callback<T> {

    /**
     * Set on the first result and never reset. MPCodeService's resume check reads it.
     */
    private boolean isCalledBack = false;
    private Callback<T> acSdkCallback;
    private MPBaseService mpBaseService;
    private Class<? extends MPSuiteValidator> validatorClass;

    public MPCallback(Callback<T> acSdkCallback, MPBaseService mpBaseService) {
        this.acSdkCallback = acSdkCallback;
        this.mpBaseService = mpBaseService;
        this.setValidator(mpBaseService.getValidator());
    }

    protected boolean isCalledBack() {
        return isCalledBack;
    }

    public Class<? extends MPSuiteValidator> getValidator() {
        return validatorClass;
    }

    public void setValidator(Class<? extends MPSuiteValidator> validatorClass) {
        this.validatorClass = validatorClass;
    }

    @Override
    public void result(T result) {
        // Set before validation and forwarding, so the flag stays true even if either of them
        // throws.
        isCalledBack = true;

        // 检测当前的Callback是否符合规范
        MPSuiteErrorCollector.getInstance().checkError(validatorClass, MPSuiteValidator.TYPE.CALLBACK, result);

        // 通过Callback拦截的方式，对方法的返回参数进行修改，子类按需继承
        T modifiedResult = interceptCallback(result);

        acSdkCallback.result(modifiedResult);
    }

    public T interceptCallback(T result) {
        return result;
    }

}
