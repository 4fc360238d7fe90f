/*
 * Ties a bridge web view's load events to a FallbackAdView and sends tapped links to other apps.
 * Every error callback reports failure, and onPageFinished reports success, through the ad view's
 * handleResult, which keeps only the first result per load. Links routed through
 * loadUrlWithReferer become VIEW intents offered in a chooser built from the apps that can handle
 * them, minus one package whose name is computed at run time by decodeString.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.ImageFormat
import android.net.Uri
import android.net.http.SslError
import android.os.Process
import android.view.ViewConfiguration
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import unnamed.SiftingAppenderBase
import unnamed.IndexableBuilder
import com.norvitix.android.jsbridge.BridgeWebView
import com.belritec.util.Log
import java.util.Locale

class FallbackWebViewClient(view: BridgeWebView, private val adView: FallbackAdView, context: Context) :
    NorviTixWebViewClient(view, context, "") {
    override fun onReceivedError(
        webView: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String,
    ) {
        super.onReceivedError(webView, errorCode, description, failingUrl)
        Log.e("Fallback ads onReceivedError: $errorCode")
        this.adView.handleResult(webView, success = false)
    }

    override fun onReceivedError(webView: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(webView, request, error)
        Log.e("Fallback ads onReceivedError: ${error.errorCode}")
        this.adView.handleResult(webView, success = false)
    }

    /**
     * This fires for any resource, not only the main page, so a failed sub-resource also reports
     * failure or hides an ad that is already shown.
     */
    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        super.onReceivedHttpError(view, request, errorResponse)
        Log.e("Fallback ads onReceivedHttpError: ${errorResponse.statusCode}")
        this.adView.handleResult(webView = view, success = false)
    }

    override fun onReceivedSslError(webView: WebView, sslErrorHandler: SslErrorHandler, sslError: SslError) {
        // staging can bypass ssl error
        if (this.adView.context.resources.getBoolean(com.norvitix.mpsdk.R.bool.is_staging)) {
            Log.i("Fallback ads bypass SslError: ${sslError.primaryError}")
            sslErrorHandler.proceed()
            return
        }
        Log.e("Fallback ads onReceivedSslError: ${sslError.primaryError}")
        // Failure is reported before the base handler runs, so the ad view is already marked
        // finished whatever the base class does with the handler.
        this.adView.handleResult(webView, success = false)
        super.onReceivedSslError(webView, sslErrorHandler, sslError)
    }

    override fun onPageFinished(webView: WebView, url: String) {
        super.onPageFinished(webView, url)
        Log.d("Fallback ads onPageFinished: $url")
        // If an error was already reported for this load, handleResult ignores this success and
        // the view stays gone.
        this.adView.handleResult(webView, success = true)
    }

    /**
     * The base implementation is not called, so the link goes to other apps instead of being
     * loaded by this client.
     */
    override fun loadUrlWithReferer(webView: WebView, context: Context, url: String) {
        openUrlExternally(url)
    }

    /**
     * Opens the link in an external app. Links on the app's own domains are opened by scheme and host only.
     */
    private fun openUrlExternally(url: String) {
        try {
            val uri = Uri.parse(url)
            val host = uri.host
            val intent = if (host != null && (host.lowercase(Locale.ENGLISH).endsWith("brand.example")
                        || host.lowercase(Locale.ENGLISH).endsWith("brand-cn.example"))) {
                Intent(Intent.ACTION_VIEW, Uri.parse("${uri.scheme}://$host"))
            } else {
                Intent(Intent.ACTION_VIEW, uri)
            }

            // Each resolvable activity becomes an explicit intent for that activity carrying the
            // original full uri, not the reduced one.
            val queryIntentActivities = this.adView.context.packageManager.queryIntentActivities(intent, 0)
            val arrayList = ArrayList<Intent>()

            queryIntentActivities.forEach {
                val label = it.activityInfo.packageName
                // The excluded package name is computed again on each iteration from system
                // values; a matching package is logged and left out.
                val excludedPackage = decodeString(
                    ViewConfiguration.getEdgeSlop() shr 16,
                    (-1 - ImageFormat.getBitsPerPixel(0)).toChar(),
                    ((Process.getThreadPriority(0) + 20) shr 6) + 20,
                ).intern()
                if (label != excludedPackage) {
                    val intent2 = Intent()
                    intent2.component = ComponentName(label, it.activityInfo.name)
                    intent2.action = Intent.ACTION_VIEW
                    intent2.data = uri
                    intent2.setPackage(label)
                    arrayList.add(intent2)
                } else {
                    Log.e("Only can open with Brand app: $url")
                }
            }
            if (arrayList.isNotEmpty()) {
                // The first candidate becomes the chooser's target and the rest are offered as
                // initial intents; FLAG_ACTIVITY_NEW_TASK lets the start succeed when the context
                // is not an Activity.
                val createChooser = Intent.createChooser(arrayList.removeAt(0), this.adView.context.getString(com.daltelor.R.string.browse_prompt_openbrowser))
                createChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayList.toTypedArray())
                createChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this.adView.context.startActivity(createChooser)
                return
            }
            Log.e("No available app to handle the intent.")
        } catch (e: Exception) {
            // Any exception here, such as a parse problem or no activity to start, is logged
            // rather than thrown.
            Log.w("Fallback ads can't open url: $url", e)
        }
    }

    // Decodes a string stored in ENCODED_CHARS
    private fun decodeString(offset: Int, key: Char, length: Int): String {
        // Two passes share one cursor: the first fills codes from CharDecoder.decode using the
        // entry at index plus offset, DECODE_KEY and key, and the second narrows each code to a
        // char.
        val cursor = DecodeCursor()
        val codes = LongArray(length)
        cursor.index = 0
        while (cursor.index < length) {
            codes[cursor.index] = CharDecoder.decode(
                SiftingAppenderBase.D(ENCODED_CHARS[cursor.index + offset]),
                cursor.index,
                DECODE_KEY,
                key,
            )
            IndexableBuilder.B(cursor, cursor)
        }
        val chars = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
            chars[cursor.index] = codes[cursor.index].toInt().toChar()
            IndexableBuilder.B(cursor, cursor)
        }
        return String(chars)
    }

    companion object {
        private val ENCODED_CHARS = charArrayOf()
        private const val DECODE_KEY = -4495075289173754271L
    }
}
