/*
 * Data-binding adapters that show an HTML string in a WebView. Each one wraps the bound string in
 * a fixed page with inline CSS and loads it as UTF-8 text/html with a null base URL. It then
 * enables JavaScript and installs a WebViewClient that sends each tapped link to WebViewActivity
 * as a COMMON-type "url" extra instead of navigating in place. Style values are filled in by plain
 * string replacement of placeholders, so the order of those replacements decides the result. A
 * null content argument leaves the page and the client as they were.
 */
package unnamed

import android.content.Intent
import android.graphics.Color
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.BindingAdapter
import com.norvitix.android.ui.activity.webview.WebViewActivity
import kotlin.jvm.JvmStatic

object WebViewBindingAdapter {
    const val DEFAULT_VALUE = 0

    /**
     * With requireAll = true, data binding uses this adapter only when the layout sets
     * htmlContent.
     */
    @BindingAdapter(
        value = ["htmlContent"],
        requireAll = true
    )
    @JvmStatic
    fun WebView.setHtmlContent(htmlContent: String?) {
        // A null value returns without touching the WebView, so it keeps whatever page and client
        // it had.
        htmlContent?.let {
            // The img rule stretches images to the view width. The content is trimmed so that
            // surrounding whitespace adds no space inside the zero-margin body.
            val html = "<html>" +
                    "<head>" +
                    "<style>" +
                    "img{width:100% !important;}" +
                    "a:link {color:#e34f26;font-size:16px; " +
                    "font-weight:normal; line-height: 1.6em; text-decoration:none;}" +
                    "</style>" +
                    "</head>" +
                    "<body style='margin:0;padding:0'>" + htmlContent.trim() + "</body>" +
                    "</html>"
            this.settings?.defaultTextEncodingName = "UTF-8"
            // The page comes straight from the string. With a null base URL there is nothing to
            // resolve relative links or images against.
            loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
            this.settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                // Returning true stops the WebView from loading the link itself; instead the link
                // is started as WebViewActivity with the WebView's own context.
                override fun shouldOverrideUrlLoading(view: WebView, _url: String): Boolean {
                    val intent = Intent(this@setHtmlContent.context, WebViewActivity::class.java)
                    intent.putExtra("type", WebViewActivity.WebViewType.COMMON)
                    intent.putExtra("url", _url)
                    this@setHtmlContent.context.startActivity(intent)
                    return true
                }
            }
        }
    }

    /**
     * All five attributes must be set in the layout for this adapter to run, though each one may
     * still bind to null.
     */
    @BindingAdapter(value = ["extraStatement", "contentTextSize", "linkColor", "textColor", "linkUnderline"], requireAll = true)
    @JvmStatic
    fun WebView.setStyledHtml(extraStatement: String?, contentTextSize: String?, linkColor: String?, textColor: String?, linkUnderline: Boolean?) {
        // This runs before the null check, so the view turns transparent even when extraStatement
        // is null.
        this.setBackgroundColor(Color.TRANSPARENT)
        this.background?.alpha = 0
        extraStatement?.let {
            // In this template, @@ marks every font size, %@ marks every link colour, and #e3e3e3
            // marks the inline body text colour; the replacements below fill them in.
            var resultHtml =
                "<html>" +
                        "<body style='color:#e3e3e3;background-color:#00000000 ;margin:0 0 0 0;padding:0px;font-size:@@ a:link {color:%@;font-size:@@; font-weight:normal; line-height: 1.6em; text-decoration:none;}a:visited { color :%@;}'>" +
                        "<style type=\"text/css\">" +
                        " <!--body {" +
                        "color: #3e3e3e; " +
                        "font-size:@@; " +
                        "font-weight:normal; " +
                        "line-height: 1.6em; " +
                        "font-family:'Lato-Regular', 'PingFangTC-Regular'; " +
                        "word-break:break-word;" +
                        "}" +
                        "ul {" +
                        "padding: 0; " +
                        "margin: 0 0 10px 15px; " +
                        "display: block; " +
                        "list-style-type:disc; " +
                        "font-size:@@; " +
                        "font-weight:normal; " +
                        "line-height: 1.6em; " +
                        "font-family:'Lato-Regular', 'PingFangTC-Regular';" +
                        "}" +
                        "li {" +
                        "font-size:@@; " +
                        "font-weight:normal; " +
                        "line-height: 1.6em; " +
                        "font-family:'Lato-Regular', 'PingFangTC-Regular';" +
                        "}" +
                        "a:link {" +
                        "text-decoration: underline;" +
                        "color:%@;" +
                        "font-size:@@; " +
                        "font-weight:normal; " +
                        "line-height: 1.6em; " +
                        "text-decoration:none;" +
                        "}" +
                        "a:visited { color :%@;}" +
                        "i {" +
                        "font-size:@@; " +
                        "font-weight:normal; " +
                        "line-height: 1.6em;" +
                        "font-family:'Lato-Regular', 'PingFangTC-Regular';}" +
                        "b {font-size:@@; font-weight:bold; line-height: 1.6em;font-family:'Lato-Regular', 'PingFangTC-Regular';}" +
                        "-->" +
                        "</style>" +
                        "$extraStatement</body>" +
                        "</html>"

            // This must run first and affects both a:link rules. In the stylesheet rule the later
            // text-decoration:none overrides the earlier underline, so only this swap makes links
            // show underlined.
            if (linkUnderline == true) {
                resultHtml = resultHtml.replace("text-decoration:none", "text-decoration: underline")
            }
            // Example: contentTextSize "16px" turns every font-size:@@ into font-size:16px. If it
            // is null, 12px is used.
            resultHtml = resultHtml.replace("@@", contentTextSize ?: "12px")
            // A null linkColor becomes #009342 in the a:link and a:visited rules.
            resultHtml = resultHtml.replace("%@", linkColor ?: "#009342")
            // This runs last, so a linkColor of "#e3e3e3" inserted above is also replaced by
            // textColor. Only the inline body style holds #e3e3e3, so the stylesheet's body colour
            // #3e3e3e is left unchanged.
            resultHtml = resultHtml.replace("#e3e3e3", textColor ?: "#e3e3e3")

            this.settings?.defaultTextEncodingName = "UTF-8"
            loadDataWithBaseURL(null, resultHtml, "text/html", "utf-8", null)
            settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                // Link taps are handled as in setHtmlContent: the WebView does not navigate, and
                // WebViewActivity opens the url.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    val intent = Intent(this@setStyledHtml.context, WebViewActivity::class.java)
                    intent.putExtra("type", WebViewActivity.WebViewType.COMMON)
                    intent.putExtra("url", url)
                    this@setStyledHtml.context.startActivity(intent)
                    return true
                }
            }
        }
    }

    /**
     * Both content and contentSize must be set in the layout for data binding to pick this
     * adapter.
     */
    @BindingAdapter(
        value = ["content", "contentSize"],
        requireAll = true
    )
    @JvmStatic
    fun WebView.setContentAndSize(content: String?, contentSize: String?) {
        // The background is cleared to transparent even when content is null and no page is
        // loaded.
        this.setBackgroundColor(Color.TRANSPARENT)
        this.background?.alpha = 0
        content?.let {
            // One replace over the whole string fills every @@ with contentSize, defaulting to
            // 14px. Example: "18px" sets both the body and link sizes. The text colour #8e8e8e and
            // link colour #ffe8a3 are fixed here.
            val html =
                ("<html><body style='color:#8e8e8e;background-color:#00000000 ;margin:0px;padding:0px;font-size:@@;" +
                        "a:link{color:#ffe8a3;" +
                        "font-size:@@; " +
                        "font-weight:normal; " +
                        "line-height: 1.6em; " +
                        "text-decoration:none;}" +
                        "a:visited { color :#ffe8a3;}'>$content</body></html>").replace("@@", contentSize ?: "14px")

            this.settings?.defaultTextEncodingName = "UTF-8"
            loadDataWithBaseURL(null, html, "text/html", "utf-8", null)
            this.settings.javaScriptEnabled = true
            webViewClient = object : WebViewClient() {
                // Same link hand-off: returning true keeps the WebView on this page while
                // WebViewActivity opens the url.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    val intent = Intent(this@setContentAndSize.context, WebViewActivity::class.java)
                    intent.putExtra("type", WebViewActivity.WebViewType.COMMON)
                    intent.putExtra("url", url)
                    this@setContentAndSize.context.startActivity(intent)
                    return true
                }
            }
        }
    }
}
