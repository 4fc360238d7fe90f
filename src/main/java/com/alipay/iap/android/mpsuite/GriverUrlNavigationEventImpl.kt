/*
 * Intercepts page URL navigation. A URL whose host is one of two fixed deeplink hosts is opened in
 * WebViewActivity in a new task, the page exits and true is returned. For any other URL, the URL
 * fragment, or an empty string, is recorded per app id in pathMap and false is returned. pathMap
 * lives in the companion object, so all instances share it, and each app id keeps only its latest
 * value.
 */
package com.alipay.iap.android.mpsuite

import android.content.Intent
import android.net.Uri
import androidx.collection.ArrayMap
import com.alibaba.ariver.app.api.Page
import com.alibaba.griver.api.common.page.GriverUrlNavigationEvent
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.ui.activity.webview.WebViewActivity

class GriverUrlNavigationEventImpl: GriverUrlNavigationEvent {
    override fun onStartUrlNavigation(page: Page, url: String): Boolean {
        // Host matching ignores case. A URL with no host, such as a relative path, is never
        // treated as a deeplink.
        val isDeeplink = isDeeplinkHost(Uri.parse(url).host)
        if (isDeeplink) {
            goToDeepLink(url)
            page.exit(true)
        } else {
            val u = Uri.parse(url).buildUpon().build()
            val appId = page.app.appId
            // For a URL ending in #/pages/home the stored value is /pages/home. With no fragment,
            // an empty string overwrites any earlier entry for the app.
            pathMap[appId] = u.fragment ?: ""
        }
        return isDeeplink
    }

    private fun isDeeplinkHost(host: String?): Boolean {
        if (host == null) {
            return false
        }
        return host.equals("s.first.example", ignoreCase = true) || host.equals("s.second.example", ignoreCase = true)
    }

    // The dispatcher calls resolve the application instance
    private fun goToDeepLink(url: String?) {
        val intent = Intent(NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication, WebViewActivity::class.java)
        // The new-task flag is required because the activity is started from the application
        // context rather than from an activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.putExtra("type", WebViewActivity.WebViewType.COMMON)
        intent.putExtra("url", url)
        (NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).startActivity(intent)
    }

    companion object {
        /**
         * Keyed by app id; ArrayMap does no synchronization of its own.
         */
        val pathMap = ArrayMap<String, String>()
    }

    override fun onFinalized() {
    }

    override fun onInitialized() {
    }

}
