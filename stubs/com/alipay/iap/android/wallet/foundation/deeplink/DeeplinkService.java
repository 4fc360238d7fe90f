package com.alipay.iap.android.wallet.foundation.deeplink;

import android.net.Uri;

import com.alipay.iap.android.wallet.acl.base.APIContext;
import com.alipay.iap.android.wallet.acl.base.BaseResult;
import com.alipay.iap.android.wallet.acl.base.BaseService;
import com.alipay.iap.android.wallet.acl.base.Callback;
import com.alipay.iap.android.wallet.acl.base.ServiceMetaInfo;

/**
 * Stand-in for the Alipay+ wallet deeplink service interface (IAPConnect SDK, not served).
 */
@ServiceMetaInfo
public interface DeeplinkService extends BaseService {
    boolean open(Uri uri, APIContext apiContext);

    void open(String type, java.util.Map<String, String> params, APIContext apiContext, Callback<BaseResult> callback);
}
