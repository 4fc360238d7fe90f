/*
 * Shows a web-based fallback ad when the primary ad reports failure, and tells the caller whether
 * the fallback loaded. The primary result arrives through onCallback or loadFallbackAds; on
 * failure it builds a request URI from a string resource plus region, language and
 * search-condition query parameters, replaces the container's content with a hidden web view and
 * loads the URI there. FallbackWebViewClient and a title check in the chrome client report the
 * outcome through handleResult. handleResult uses the shared isFinished flag so the callback fires
 * once per load, which is why loadFallbackAds resets that flag just before loadUrl.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.AbsListView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.norvitix.android.jsbridge.BridgeWebView
import com.norvitix.android.network.models.SearchConditionObject
import com.norvitix.android.network.utils.DeviceUtil
import com.belritec.util.Log
import java.util.HashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Loads fallback ads into a web view when the primary ad request fails.
 */
class FallbackAdView(
    internal val context: Context,
    private val container: LinearLayout,
    private val region: Int,
    private val adUnit: String?,
    private val searchCondition: SearchConditionObject?,
    private val skipDeviceId: Boolean,
    private val callback: ImageLoadingTimeControllerListener<Boolean>?,
) : ImageLoadingTimeControllerListener<Any?> {

    private val titleRegex = "".toRegex()
    private val errorTitles = setOf("webpage not available")

    /**
     * Shared by both web clients; false while the current load has not reported yet, and set by
     * the first handleResult call.
     */
    private val isFinished = AtomicBoolean(false)

    override fun onCallback(data: Any?) {
        // Any non-Boolean value, including null, fails the cast and throws, so the primary ad
        // source must pass a Boolean.
        loadFallbackAds(data as Boolean)
    }

    /**
     * If the primary ad succeeded, report success; otherwise load fallback ads.
     */
    fun loadFallbackAds(isDfpSuccess: Boolean) {
        // On primary success no web view is created and the container is left untouched; the
        // result is passed straight through as true.
        if (isDfpSuccess) {
            callback?.onCallback(true)
            return
        }

        // Only scheme, authority and path are copied from the resource URL, so any query or
        // fragment in it is dropped and every parameter comes from the code below.
        val parsedUri = Uri.parse(context.getString(com.norvitix.android.R.string.ads_banner_fallback_url))
        val builder = Uri.Builder()
            .scheme(parsedUri.scheme)
            .authority(parsedUri.authority)
            .path(parsedUri.path)

        if (adUnit != null) {
            builder.appendQueryParameter("adUnit", adUnit)
        }

        // Region is sent as its decimal text, so a region of 3 becomes region=3.
        builder.appendQueryParameter("region", region.toString())
        builder.appendQueryParameter("language", context.getString(com.norvitix.android.R.string.name_lang_dict_key_for_ad))
        builder.appendQueryParameter("", "7.8.0")

        // A null searchCondition adds nothing; otherwise each field is added only when it is
        // neither null nor empty, so an ID of "" is left out.
        searchCondition?.run {
            if (!AmtID.isNullOrEmpty()) {
                builder.appendQueryParameter("amenity", AmtID)
            }
            if (!CsnID.isNullOrEmpty()) {
                builder.appendQueryParameter("cuisine", CsnID)
            }
            if (!DishID.isNullOrEmpty()) {
                builder.appendQueryParameter("dish", DishID)
            }
            if (!DistID.isNullOrEmpty()) {
                builder.appendQueryParameter("district", DistID)
            }
            if (!LndID.isNullOrEmpty()) {
                builder.appendQueryParameter("landmark", LndID)
            }
            if (!CategoryGroupID.isNullOrEmpty()) {
                builder.appendQueryParameter("categoryGroup", CategoryGroupID)
            }
            if (!PoiID.isNullOrEmpty()) {
                builder.appendQueryParameter("", PoiID)
            }
            if (!DedicatedPromotionId.isNullOrEmpty()) {
                builder.appendQueryParameter("ddpromotionid", DedicatedPromotionId)
            }
            if (!PromotionId.isNullOrEmpty()) {
                builder.appendQueryParameter("promotion", PromotionId)
            }
            if (!ConditionId.isNullOrEmpty()) {
                builder.appendQueryParameter("conditionId", ConditionId)
            }
            if (!PriceRangeID.isNullOrEmpty()) {
                builder.appendQueryParameter("priceRange", PriceRangeID)
            }
            if (!BizService.isNullOrEmpty()) {
                builder.appendQueryParameter("bizService", BizService)
            }
            if (!couponId.isNullOrEmpty()) {
                builder.appendQueryParameter("couponId", couponId)
            }
        }

        // Passed to loadUrl as extra request headers, and stays empty when skipDeviceId is true.
        val headers = HashMap<String, String>()
        if (skipDeviceId) {
            // Don't attach device id
            builder.appendQueryParameter("", "1")
        } else {
            // Attach device id
            val deviceId = DeviceUtil.getDeviceUUID(context)
            Log.d("Fallback ads request with device ID: $deviceId")
            headers["X-deviceId"] = deviceId
        }

        val uri = builder.build()
        Log.d("Load fallback ads URL: $uri")

        // Starts invisible so a partly loaded or failed page is not shown; handleResult later
        // makes it visible or gone.
        val bridgeWebView = BridgeWebView(context).apply {
            visibility = View.INVISIBLE
        }

        val realView = RelativeLayout(context).apply {
            this.tag = "Doubleclick"
            this.layoutParams = AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT
            )
        }
        bridgeWebView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT).apply { addRule(RelativeLayout.CENTER_IN_PARENT) }
        if (realView.childCount > 0) {
            realView.removeAllViews()
        }
        realView.addView(bridgeWebView)
        // Clearing first means a repeated call replaces the earlier ad instead of stacking a
        // second one in the container.
        if (container.childCount > 0) {
            container.removeAllViews()
        }
        container.addView(realView)

        val settings = bridgeWebView.settings
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        // JavaScript is on for the page and the bridge, and media may autoplay, while scripts
        // cannot open new windows on their own.
        settings.javaScriptEnabled = true
        settings.mediaPlaybackRequiresUserGesture = false
        settings.javaScriptCanOpenWindowsAutomatically = false
        settings.allowContentAccess = false
        settings.setSupportZoom(false)
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.builtInZoomControls = false
        settings.displayZoomControls = false

        // This client reports page finish and load errors back through handleResult.
        bridgeWebView.webViewClient = FallbackWebViewClient(bridgeWebView, this@FallbackAdView, context)
        bridgeWebView.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String?) {
                super.onReceivedTitle(view, title)
                // onReceivedHttpError with a request and response is only delivered from API 23,
                // so older devices infer HTTP failures from the page title instead.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // Title-based error detection is only done below SDK 23
                    var titleCode = 0
                    if (title != null) {
                        titleRegex.find(title)?.run {
                            titleCode = value.trim().toIntOrNull() ?: 0
                        }
                    }
                    // Failure is reported when the parsed code is 400 or more, or when the
                    // lowercased title is in errorTitles; a title "Webpage Not Available" leaves
                    // titleCode at 0 but matches the set. A title matching neither test leaves the
                    // load alone.
                    if (titleCode >= 400 || title?.lowercase() in errorTitles) {
                        Log.e("Fallback ads onReceivedTitle error: $titleCode")
                        handleResult(webView = view, success = false)
                    }
                }
            }
        }

        // Reset just before loading so this load can report once, even if an earlier load already
        // finished.
        isFinished.set(false)
        bridgeWebView.loadUrl(uri.toString(), headers)
    }

    /**
     * The first call for a load sets isFinished, shows or hides the view and reports to callback;
     * later calls never report again. For example, an error and then onPageFinished yields
     * callback(false) with the view left gone, while onPageFinished and then an HTTP error yields
     * callback(true) and afterwards hides the view.
     */
    internal fun handleResult(webView: WebView, success: Boolean) {
        if (!isFinished.getAndSet(true)) {
            if (success) {
                webView.visibility = View.VISIBLE
            } else {
                webView.stopLoading()
                webView.visibility = View.GONE
            }
            Log.d("Fallback ads callback result: $success")
            callback?.onCallback(success)
        } else if (!success) {
            // Handle error after result callback. Gone webview.
            Log.w("Fallback ads failed result. Gone webview.")
            webView.stopLoading()
            webView.visibility = View.GONE
        }
    }

    companion object {
        const val FALLBACK_LIMIT = 8
    }
}
