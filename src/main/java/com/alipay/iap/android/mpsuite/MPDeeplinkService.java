/*
 * Proxies DeeplinkService, and each open call logs through MPSuiteManager.promptDebugSupport. The
 * typed open first lets DeeplinkUtil try to open the target as a mini program and records the
 * outcome in params. It then defers to a real DeeplinkService if one was set. Without a real
 * service the proxy answers itself, reporting error 100 to both MPSuiteErrorCollector and the
 * caller when DeeplinkUtil did not handle the link. DeeplinkValidator accepts every state and
 * result.
 */
package com.alipay.iap.android.mpsuite;

import android.net.Uri;

import com.alipay.iap.android.mpsuite.deeplink.DeeplinkUtil;
import com.alipay.iap.android.mpsuite.validation.MPSuiteErrorCollector;
import com.alipay.iap.android.mpsuite.validation.MPSuiteValidator;
import com.alipay.iap.android.wallet.acl.base.APIContext;
import com.alipay.iap.android.wallet.acl.base.BaseResult;
import com.alipay.iap.android.wallet.acl.base.Callback;
import com.alipay.iap.android.wallet.acl.base.Result;
import com.alipay.iap.android.wallet.acl.base.ResultError;
import com.alipay.iap.android.wallet.foundation.deeplink.DeeplinkService;

import java.util.Map;

/**
 * DeeplinkService的代理类，通过服务回调serviceResumed和serviceEnded来完成对service状态的检验
 */
public class MPDeeplinkService implements MPBaseService<DeeplinkService>, DeeplinkService {

    /**
     * Replaced on each typed open call and passed only to the real service.
     */
    private MPCallback<BaseResult> mpCallback;
    private DeeplinkService mRealBaseService;

    @Override
    public boolean open(final Uri uri, APIContext apiContext) {
        MPSuiteManager.promptDebugSupport("uri:" + uri.toString());
        // uri must be non-null. Without a real service, false is returned.
        if (mRealBaseService == null) {
            return false;
        }
        return mRealBaseService.open(uri, apiContext);
    }

    /**
     * @param type Type of deeplink target
     * @param params Parameters required to open deeplink target
     * @param callback Callback to handle result
     */
    @Override
    public void open(String type, Map<String, String> params, APIContext rpcCtx, Callback<BaseResult> callback) {

        mpCallback = new MPCallback<BaseResult>(callback, this) {
            @Override
            public BaseResult interceptCallback(BaseResult result) {
                // 针对specific的代理service，做一些基于callback的处理，都放到这里来
                return result;
            }
        };

        String deeplinkUrl = null;
        MPSuiteManager.promptDebugSupport("String:" + type);

        //根据type取出要打开的链接
        switch (type) {
            case "WEB_PAGE":
                deeplinkUrl = params.get("url");
                break;
            case "SCHEME":
                deeplinkUrl = params.get("scheme");
                break;
            default:
                break;
        }

        boolean hasProxyHandled =
                DeeplinkUtil.openMiniprogramIfValid(deeplinkUrl, MPSuiteManager.getGriverActivityContext());

        // Writes "true" or "false" into the caller's map, so params must be mutable. The real
        // service receives it as isProxyHandled.
        params.put("isProxyHandled", hasProxyHandled + "");

        //交给真实的service处理
        if (mRealBaseService != null) {
            mRealBaseService.open(type, params, rpcCtx, mpCallback);

        } else {  //没有真实service的情况下，自己返回结果
            // A handled link yields a result with no error. The raw callback is used here, not
            // mpCallback, so no CALLBACK validation runs on this path.
            com.alipay.iap.android.wallet.acl.base.BaseResult result = new BaseResult();
            if (!hasProxyHandled) {
                MPSuiteErrorCollector.getInstance().recordError(new MPSuiteValidator.Error("100", "No default DeeplinkService able to handle my.navigateToBizScene request", "Please call WalletManager.getInstance.registerService(<Your implementation>)"));
                //返回异常结果
                result.setResultError(new ResultError(100, "No default DeeplinkService able to handle my.navigateToBizScene request"));
            }
            //回调callback返回给调用方
            callback.result(result);
        }
    }

    @Override
    public void setRealService(DeeplinkService baseService) {
        mRealBaseService = baseService;
    }

    @Override
    public void serviceResumed() {
        MPSuiteErrorCollector.getInstance().checkError(this.getValidator(), MPSuiteValidator.TYPE.SERVICE_RESUMED);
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
        return DeeplinkValidator.class;
    }

    /**
     * Every check returns null, so deeplink calls raise no validator errors.
     */
    public class DeeplinkValidator implements MPSuiteValidator{

        @Override
        public MPSuiteValidator.Error validateEnded() {
            return null;
        }

        @Override
        public Error validatedResumed() {
            return null;
        }

        @Override
        public Error validatedCallback(Result codeScannerResult) {
            return null;
        }

    }

}
