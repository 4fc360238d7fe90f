package com.alipay.iap.android.wallet.acl.member;

import com.alipay.iap.android.wallet.acl.base.APIContext;
import com.alipay.iap.android.wallet.acl.base.BaseService;
import com.alipay.iap.android.wallet.acl.base.Callback;
import com.alipay.iap.android.wallet.acl.base.ServiceMetaInfo;

/**
 * Stand-in for the Alipay+ wallet member-info service interface (IAPConnect SDK, not served).
 */
@ServiceMetaInfo
public interface MemberService extends BaseService {
    void getMemberInfo(MemberInfoFetchStrategy strategy, MemberInfoScope scope, APIContext apiContext,
                       Callback<MemberInfoResult> callback);

    enum MemberInfoFetchStrategy {
    }
}
