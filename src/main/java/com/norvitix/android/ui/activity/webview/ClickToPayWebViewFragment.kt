/*
 * A web view fragment with navigation enabled. Its back handler clears the loading state and
 * returns false.
 */
package com.norvitix.android.ui.activity.webview

class ClickToPayWebViewFragment : CommonWebViewFragment() {

    override fun handleBackPressed(): Boolean {

        setLoading(false)

        return false
    }

    override fun isNavigationEnabled(): Boolean {
        return true
    }
}
