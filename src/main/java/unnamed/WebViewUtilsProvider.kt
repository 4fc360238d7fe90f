/*
 * Supplies a GriverWebViewUtils instance, and the result may be null.
 */
package unnamed

interface WebViewUtilsProvider {
    fun getWebViewUtils(): GriverWebViewUtils?
}
