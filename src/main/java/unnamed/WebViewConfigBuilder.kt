/*
 * Runs the caller's block on a new GriverWebViewUtils and returns its getAuthRequestContext()
 * result.
 */
package unnamed

fun buildWebViewConfig(securityId: GriverWebViewUtils.() -> Unit = {}): getPropertyName {
    val util = GriverWebViewUtils()
    securityId.invoke(util)
    return util.getAuthRequestContext()
}
