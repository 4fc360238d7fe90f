/*
 * Passes the content string to the web view's load call, with TablesImmutableCell.getDefault() as
 * the first argument.
 */
package unnamed

fun loadContent(webView: GriverWebViewUtils, content: String) {
    webView.load(TablesImmutableCell.getDefault(), content)
}
