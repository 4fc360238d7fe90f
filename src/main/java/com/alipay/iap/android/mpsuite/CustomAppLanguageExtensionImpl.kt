/*
 * Supplies the container's app language as the accept_language string resource, read from the
 * application instance.
 */
package com.alipay.iap.android.mpsuite

import com.alibaba.griver.base.common.bridge.GriverAppLanguageExtension
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R

class CustomAppLanguageExtensionImpl : GriverAppLanguageExtension {
    // The dispatcher call resolves the application instance
    override fun getAppLanguage(): String = (NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).getString(R.string.accept_language)
}
