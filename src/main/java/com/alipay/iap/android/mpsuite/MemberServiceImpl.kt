/*
 * Answers member-info requests at once with a MemberInfo whose login id and user id are both the
 * fixed text xxx, whatever the fetch strategy or scope. The callback is called synchronously on
 * the calling thread.
 */
package com.alipay.iap.android.mpsuite

import com.alipay.iap.android.wallet.acl.base.APIContext
import com.alipay.iap.android.wallet.acl.base.Callback
import com.alipay.iap.android.wallet.acl.member.MemberInfo
import com.alipay.iap.android.wallet.acl.member.MemberInfoResult
import com.alipay.iap.android.wallet.acl.member.MemberInfoScope
import com.alipay.iap.android.wallet.acl.member.MemberService

class MemberServiceImpl : MemberService {
    override fun getMemberInfo(memberInfoFetchStrategy: MemberService.MemberInfoFetchStrategy, memberInfoScope: MemberInfoScope?, apiContext: APIContext, callback: Callback<MemberInfoResult>) {
        val memberInfo = MemberInfo()
        memberInfo.loginId = "xxx"
        memberInfo.userId = "xxx"
        callback.result(MemberInfoResult(memberInfo))
    }
}
