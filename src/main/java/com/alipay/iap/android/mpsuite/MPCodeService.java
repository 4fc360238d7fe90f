/*
 * Proxies CodeService scanning. scan marks the service busy and wraps the caller's callback in an
 * MPCallback that validates results. It then either hands the scan to a real CodeService set
 * through setRealService or runs ScannerManager against the Griver activity. serviceResumed uses
 * CodeValidator to check that a callback arrived since the scan began, then clears the busy flag;
 * serviceEnded only runs the ended check. mpCallback is replaced on every scan, so validation
 * refers to the latest call.
 */
package com.alipay.iap.android.mpsuite;

import android.graphics.Bitmap;

import com.alipay.iap.android.mpsuite.scan.ScannerListener;
import com.alipay.iap.android.mpsuite.scan.ScannerManager;
import com.alipay.iap.android.mpsuite.validation.MPSuiteErrorCollector;
import com.alipay.iap.android.mpsuite.validation.MPSuiteValidator;
import com.alipay.iap.android.wallet.acl.base.APIContext;
import com.alipay.iap.android.wallet.acl.base.Callback;
import com.alipay.iap.android.wallet.acl.base.ResultError;
import com.alipay.iap.android.wallet.foundation.code.CodeImageOption;
import com.alipay.iap.android.wallet.foundation.code.CodeService;
import com.alipay.iap.android.wallet.foundation.code.ScannerOption;
import com.alipay.iap.android.wallet.foundation.code.ScannerResult;

/**
 * CodeService的代理类，通过服务回调serviceResumed和serviceEnded来完成对service状态的检验，
 * 回调给调用方前通过validator检测结果是否符合规范
 */
public class MPCodeService implements MPBaseService<CodeService>, CodeService {

    /**
     * True from scan until the next serviceResumed. CodeValidator.validatedResumed reads it.
     */
    private boolean isInCodeService = false;

    /**
     * 封装了acSdkCallback的callback，满足了服务提供方callback回调验签的需求
     */
    private MPCallback<ScannerResult> mpCallback;
    CodeService mBaseService; // the Original Code Service being proxied

    @Override
    public void scan(ScannerOption scanOption, APIContext ctx, final Callback<ScannerResult> callback) {
        startCodeService();

        // Created before delegating, so the validator and both listener paths see the callback of
        // this call.
        mpCallback = new MPCallback<ScannerResult>(callback, this){

            @Override
            public ScannerResult interceptCallback(ScannerResult result) {
                // 针对specific的代理service，做一些基于callback的处理，都放到这里来
                return result;
            }

        };

        //设置了真实的service时，直接交给真实实现处理
        if (mBaseService != null) {
            mBaseService.scan(scanOption, ctx, mpCallback);

        } else {
            //否则使用默认的扫码能力，结果通过mpCallback返回
            ScannerManager.getInstance().startScan(MPSuiteManager.getGriverActivityContext(), new ScannerListener() {

                @Override
                public void scanFinished(String resultCode, boolean hasProxyHandled) {
                    ScannerResult result = new ScannerResult(resultCode);
                    // A code handled by the proxy gets a suffix. For example, "abc" is delivered
                    // as "abc#handled".
                    if (hasProxyHandled) {
                        result.setCode(resultCode + "#handled");
                    }
                    //回调callback返回给调用方
                    mpCallback.result(result);
                }

                @Override
                public void scanCanceled() {
                    // Cancellation delivers a null code with error 1001, so the caller can tell it
                    // apart from a scan.
                    ScannerResult result = new ScannerResult(null);
                    result.setResultError(new ResultError(1001, "User Cancelled"));
                    //回调callback返回给调用方
                    mpCallback.result(result);
                }
            });
        }

    }

    @Override
    public Bitmap generateCodeImage(CodeImageOption option, APIContext ctx) {
        // Returns null whatever the option is.
        return null;
    }

    private void startCodeService() {
        isInCodeService = true;
    }

    private void endCodeService() {
        isInCodeService = false;
    }

    private boolean isInCodeService() {
        return isInCodeService;
    }

    @Override
    public void setRealService(CodeService baseService) {
        mBaseService = baseService;
    }

    @Override
    public void serviceResumed() {
        // The resumed check must run before endCodeService, because validatedResumed reports an
        // error only while isInCodeService is still true.
        MPSuiteErrorCollector.getInstance().checkError(this.getValidator(), MPSuiteValidator.TYPE.SERVICE_RESUMED);
        endCodeService();
    }

    @Override
    public void serviceEnded() {
        MPSuiteErrorCollector.getInstance().checkError(this.getValidator(), MPSuiteValidator.TYPE.SERVICE_ENDED);
    }

    /**
     * @return 该service对应的validator类
     */
    @Override
    public Class<? extends MPSuiteValidator> getValidator() {
        return CodeValidator.class;
    }

    /**
     * callback验证逻辑
     */
    public class CodeValidator implements MPSuiteValidator<ScannerResult> {

        public MPSuiteValidator.Error validateEnded() {
            return null;
        }

        @Override
        public Error validatedResumed() {
            //扫一扫的resume返回的callback有且只有一次，其他的返回异常
            if (isInCodeService() && (mpCallback != null && !mpCallback.isCalledBack())) {
                return new MPSuiteValidator.Error("CodeError001", "CodeService was never called back, even though it is invoked\n\n" +
                        "Do also handle system back as user cancelled callback");
            }

            return null;
        }

        @Override
        public Error validatedCallback(ScannerResult codeScannerResult) {
            // scan为必须提供API，应该遵循ResultError，传递给调用方的codeResult一定包含code
            // 逻辑不通过，则返回异常
            if (!codeScannerResult.isHasError() && codeScannerResult.getCode() == null) {
                return new MPSuiteValidator.Error("CodeError002", "Scan code cannot be null when result is suceessful");
            }

            return null;
        }
    }

}
