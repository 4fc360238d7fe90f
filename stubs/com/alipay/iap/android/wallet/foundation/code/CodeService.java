package com.alipay.iap.android.wallet.foundation.code;

import android.graphics.Bitmap;

import com.alipay.iap.android.wallet.acl.base.APIContext;
import com.alipay.iap.android.wallet.acl.base.BaseService;
import com.alipay.iap.android.wallet.acl.base.Callback;
import com.alipay.iap.android.wallet.acl.base.ServiceMetaInfo;

/**
 * Stand-in for the Alipay+ wallet code (scan and QR image) service interface (IAPConnect SDK, not
 * served).
 */
@ServiceMetaInfo
public interface CodeService extends BaseService {
    void scan(ScannerOption option, APIContext apiContext, Callback<ScannerResult> callback);

    Bitmap generateCodeImage(CodeImageOption option, APIContext apiContext);
}
