/*
 * Handles neither deeplink form: the Uri variant reports false, and the string variant returns
 * without calling its callback.
 */
package com.alipay.iap.android.mpsuite

import android.net.Uri
import com.alipay.iap.android.wallet.acl.base.APIContext
import com.alipay.iap.android.wallet.acl.base.BaseResult
import com.alipay.iap.android.wallet.acl.base.Callback
import com.alipay.iap.android.wallet.foundation.deeplink.DeeplinkService

class DeeplinkServiceImpl : DeeplinkService {
    override fun open(uri: Uri, apiContext: APIContext): Boolean {
        return false
    }

    override fun open(s: String, map: Map<String, String>, apiContext: APIContext?, callback: Callback<BaseResult>) {
    }
}
