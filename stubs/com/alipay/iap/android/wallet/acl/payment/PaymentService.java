package com.alipay.iap.android.wallet.acl.payment;

import com.alipay.iap.android.wallet.acl.base.APIContext;
import com.alipay.iap.android.wallet.acl.base.BaseService;
import com.alipay.iap.android.wallet.acl.base.Callback;
import com.alipay.iap.android.wallet.acl.base.ServiceMetaInfo;

/**
 * Stand-in for the Alipay+ wallet payment service interface (IAPConnect SDK, not served).
 */
@ServiceMetaInfo
public interface PaymentService extends BaseService {
    void pay(PaymentRequest request, APIContext apiContext, Callback<PaymentResult> callback);
}
