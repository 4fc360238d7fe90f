/*
 * Builds a share URL by appending every share parameter except imageUrl, title and desc as a query
 * parameter on the fixed startApp scheme URL.
 */
package com.alipay.iap.android.mpsuite

import android.net.Uri
import android.text.TextUtils
import com.alibaba.griver.api.ui.share.GriverShareURLCreatorExtension

class GriverShareURLCreatorExtensionImpl : GriverShareURLCreatorExtension {
    override fun urlForParams(map: MutableMap<String, String>): String {
        with(Uri.parse("sampleapp://platform/startApp").buildUpon()) {
            map.forEach { (key, value) ->
                if (!TextUtils.equals("imageUrl", key) && !TextUtils.equals("title", key) && !TextUtils.equals("desc", key)) {
                    // For example {appId=1, title=T, page=x} becomes the base URL with
                    // ?appId=1&page=x, in the map's iteration order, with each value URL-encoded.
                    appendQueryParameter(key, value)
                }
            }
            return build().toString()
        }
    }
}
