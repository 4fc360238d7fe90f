/*
 * Reports a fixed custom-scheme URL as the container's share scheme.
 */
package com.alipay.iap.android.mpsuite

import com.alibaba.griver.api.ui.share.GriverShareSchemeExtension

class CustomShareSchemeExtensionImpl : GriverShareSchemeExtension {
    override fun getScheme(): String {
        return "sampleapp://platform/startApp"
    }
}
