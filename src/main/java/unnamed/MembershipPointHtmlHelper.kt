/*
 * Renders short HTML snippets with membership point icons in a WebView. buildHtml wraps the text
 * in a page with shared CSS and swaps placeholders such as {point} for icon file names, which
 * resolve against the drawable resource base URL. loadHtml installs a client from
 * createWebViewClient before loading. That client opens http links in WebViewActivity instead of
 * letting the WebView navigate.
 */
package unnamed

import android.content.Intent
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.norvitix.android.ui.activity.webview.WebViewActivity
import com.norvitix.android.ui.enums.MembershipPointTypeEnum
import kotlin.jvm.JvmStatic

object MembershipPointHtmlHelper {

    /**
     * Consecutive indexes from 0 to 6, one per placeholder, used only to pick an icon in
     * getIconName.
     */
    private val INDEX_POINT = 0
    private val INDEX_MILE = INDEX_POINT + 1
    private val INDEX_CASH_DOLLAR = INDEX_MILE + 1
    private val INDEX_RICE_DOLLAR = INDEX_CASH_DOLLAR + 1
    private val INDEX_LUBUDS = INDEX_RICE_DOLLAR + 1
    private val INDEX_LEE_GARDEN = INDEX_LUBUDS + 1
    private val INDEX_AIA = INDEX_LEE_GARDEN + 1


    /**
     * Base URL passed to loadDataWithBaseURL, so a bare file name in an img src loads from the
     * app's drawables.
     */
    const val RESOURCE_BASE_URL = "file:///android_res/drawable/"

    /**
     * Injected into the page head; the container background is transparent and the
     * ellipsize1LineEnd class clamps text to one line.
     */
    const val STYLE_BLOCK = """<style>
  body {
    margin: 0;
    padding:0;
  }
  .container {
    margin-left: 0;
    margin-right: 0;
    margin-top: 3px;
    margin-bottom: 3px;
    line-height: 1.3;
    word-break: normal;
    background-color: #00000000;
  }
  img {
    transform: translate(0, 15%);
  }
  a {
    color: #3e3e3e;
    text-decoration: none;
  }
  div, span {
    vertical-align: middle;
  }
  .ellipsize1LineEnd {
    overflow: hidden;
    display: 
      -webkit-box;
      -webkit-line-clamp: 1; /* number of lines to show */
      -webkit-box-orient: vertical;
  }
</style>
"""


    /**
     * Uses the looked-up icon name for each type and falls back to a fixed bundled name when the
     * lookup gives null; rice dollar uses the special-icon lookup, and an unknown index gives an
     * empty string.
     */
    private fun getIconName(type: Int): String {
        val result = when (type) {
            INDEX_POINT -> MembershipPointIcons.getIconFileName(MembershipPointTypeEnum.OR_POINT.toString())
                ?: "or_point.png"
            INDEX_MILE -> MembershipPointIcons.getIconFileName(MembershipPointTypeEnum.ASIA_MILES.toString())
                ?: "icon_aml_fullcolor.png"
            INDEX_CASH_DOLLAR -> MembershipPointIcons.getIconFileName(MembershipPointTypeEnum.HSB_CASH_DOLLAR.toString())
                ?: "hscd_point.png"
            INDEX_RICE_DOLLAR -> MembershipPointIcons.getSpecialIconFileName(MembershipPointTypeEnum.RICE_DOLLAR.toString())
                ?: "common_springloading_bowlwshadow1.png"
            INDEX_LUBUDS -> MembershipPointIcons.getIconFileName(MembershipPointTypeEnum.LUBUDS.toString())
                ?: "icon_lubuds.png"
            INDEX_LEE_GARDEN -> MembershipPointIcons.getIconFileName(MembershipPointTypeEnum.LEE_GARDEN.toString())
                ?: "lgp.png"
            INDEX_AIA -> MembershipPointIcons.getIconFileName(MembershipPointTypeEnum.AIA.toString())
                ?: "icon_icon_mypoint_currency_aia.png"
            else -> ""
        }

        return result
    }

    private fun buildHtml(str: String): String {
        // The replace calls bind to str only, so the style block is left untouched; any
        // placeholder not present in str is simply skipped.
        val result = "<html><head>" + STYLE_BLOCK + "</head><body><div class=\"container\">" + str
            .replace("{point}", getIconName(INDEX_POINT))
            .replace("{mile}", getIconName(INDEX_MILE))
            .replace("{cash_dollar}", getIconName(INDEX_CASH_DOLLAR))
            .replace("{rice_dollar}", getIconName(INDEX_RICE_DOLLAR))
            .replace("{aia}", getIconName(INDEX_AIA))
            .replace("{lee_garden}", getIconName(INDEX_LEE_GARDEN))
            .replace("{lubuds}", getIconName(INDEX_LUBUDS)) + "</div></body></html>"
        return result
    }

    @JvmStatic
    fun loadHtml(webView: WebView, str: String) {
        // Loads nothing when no client can be built, so the page is never shown without its link
        // handling.
        val webViewClient = createWebViewClient(webView) ?: return
        webView.webViewClient = webViewClient
        val html = buildHtml(str)
        webView.loadDataWithBaseURL(RESOURCE_BASE_URL, html, "text/html; charset=UTF-8", "UTF-8", null)
    }

    @JvmStatic
    fun createWebViewClient(view: View?): WebViewClient? {
        // Returns null for a null view, which makes loadHtml skip loading.
        val localContext = view?.context ?: return null

        return object : WebViewClient() {
            /**
             * Always returns true, so the WebView never follows a link itself; http and https
             * links open WebViewActivity as a COMMON page, and any other scheme does nothing.
             */
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                request?.url?.let {
                    val url = it.toString()
                    if (url != null && url.startsWith("http")) {
                        val activityIntent = Intent(localContext, WebViewActivity::class.java)
                        activityIntent.putExtra("type", WebViewActivity.WebViewType.COMMON)
                        activityIntent.putExtra("url", request.url.toString())
                        localContext.startActivity(activityIntent)
                    }
                }
                return true
            }
        }
    }
}
