/*
 * Turns an incoming link into an in-app screen: it may first pass the link to another app or a
 * mini-app container, then resolves it through a server call and routes the result, or else opens
 * the splash screen. onCreate screens special hosts, works out which app referred the link and
 * shows either the SDK loading layout or the normal splash. Every path that stays here ends in
 * performUpdateDomainProcess, so decodeUri runs only once a domain is known. decodeUri picks one
 * of four decoders, and each decoder's callback either routes through DeepLinkRouter or calls
 * onDeeplinkDecodeFailure. bundleState and pendingUri are the state shared across these steps.
 */
package com.norvitix.android.push

import android.app.assist.AssistContent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.ViewConfiguration
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.alibaba.griver.core.Griver
import com.android.volley.VolleyError
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.norvitix.android.NorviTixApplication
import com.norvitix.android.R
import com.norvitix.android.manager.RegionManager
import com.norvitix.android.network.IResponseHandler
import com.norvitix.android.network.manager.NotificationManager
import com.norvitix.android.network.models.DeepLinkModel
import com.norvitix.android.network.models.I499Model
import com.norvitix.android.network.models.OrderType
import com.norvitix.android.network.models.QRCodeRequestModel
import com.norvitix.android.network.models.StatusResponse
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu.PremiumMenuSubPoiFragment
import com.norvitix.android.ui.activity.home.HomeActivity
import com.norvitix.android.ui.activity.splashscreen.SplashScreenActivity
import com.norvitix.android.ui.activity.sr1.list.SearchSortModeEnum
import com.norvitix.android.util.DeviceUtil
import com.belritec.util.Log
import unnamed.KClasses
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONException
import org.json.JSONObject
import unnamed.CipherState
import unnamed.DeepLinkRouter
import unnamed.DomainUpdateCallback
import unnamed.LocaleContextWrapper
import unnamed.GoogleGpsManager
import unnamed.SnapAppHelper
import unnamed.StringUtils
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * Short-lived trampoline activity: each path ends by starting another activity, showing a chooser,
 * or finishing; none keeps this screen around once the link is handled.
 */
class DeepLinkActivity : AppCompatActivity() {

    /**
     * Set only on the SDK path, holding the referring package under REFERRER_KEY; otherwise it
     * stays null. It is copied into the saved state, handed to every DeepLinkRouter, and merged
     * into the splash screen extras.
     */
    internal var bundleState: Bundle? = null
    /**
     * The URI already retried after a generic failure. Every successful response clears it, and so
     * does a second failure, so each URI gets at most one automatic retry.
     */
    private var pendingUri: Uri? = null

    override fun attachBaseContext(newBase: Context) {
        // On API 24 and above the base context is wrapped with the locale from the application
        // settings before super is called, so resources loaded later use that locale. Older
        // releases keep the context unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val override = (NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).settings().locale
            super.attachBaseContext(LocaleContextWrapper.applyLocale(newBase, override))
        } else {
            super.attachBaseContext(newBase)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).registerContext(this)

        // Makes the status bar transparent so the splash layouts are drawn behind it.
        window.statusBarColor = Color.TRANSPARENT

        val intent: Intent? = this.intent
        // A missing launch intent leaves nothing to decode, so the activity closes right away.
        if (intent == null) {
            Log.e("No intent for deeplink activity!")
            finish()
            return
        }

        if (TextUtils.equals(intent.scheme, "norvitix") && TextUtils.equals(intent.data?.host, "platform") && TextUtils.equals(intent.data?.path, "/startApp")) {
            intent.data?.toString()?.replace("norvitix", "mini")?.let { uriString ->
                val bundle = Bundle()
                val app = NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication
                Griver.openUrl(this@DeepLinkActivity, uriString + "" + (if (GoogleGpsManager.isPlayServicesAvailable(app)) "true" else "false"), bundle, null)
            }
            // The mini-app container now owns the link, so none of the referrer, splash or decode
            // steps run.
            finish()
            return
        } else if (intent.data?.host != null && intent.data?.host?.contains("openjobs", ignoreCase = true) == true && SnapAppHelper.isEnabled(this@DeepLinkActivity)) {
            val packageManager = packageManager
            val resInfos = packageManager.queryIntentActivities(Intent(Intent.ACTION_VIEW, intent.data), 0)
            resInfos.forEach { resolveInfo ->
                if (resolveInfo.activityInfo.packageName.equals("com.norvitix.snap", ignoreCase = true)) {
                    val launcher = Intent(Intent.ACTION_VIEW, intent.data)
                    launcher.setPackage("com.norvitix.snap")
                    launcher.addCategory(Intent.CATEGORY_DEFAULT)
                    // forEach is inline, so the return below exits onCreate itself and not just
                    // the lambda.
                    startActivity(launcher)
                    finish()
                    return
                }
            }
        }

        NorviTixSuperActivity.resetLatestTime()

        // SDK Entry point

        val referrerQuery: String? = intent.data?.encodedQuery?.run {
            if (this.startsWith("")) {
                this.substring(2)
            } else {
                null
            }
        }

        // With no referrer query, the referrer is taken only when the fragment equals
        // LABEL_WHITELABEL: from Activity.getReferrer on API 22 and above, or from the REFERRER
        // and REFERRER_NAME extras on older releases. When a referrer query exists, it is wrapped
        // as an android-app URI instead.
        val referrer: Uri? = if (referrerQuery.isNullOrBlank()) {
            intent.data?.encodedFragment?.let { label ->
                if (label == LABEL_WHITELABEL) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        getReferrer()
                    } else {
                        intent.getParcelableExtra<Uri>("android.intent.extra.REFERRER")
                            ?: intent.getStringExtra("android.intent.extra.REFERRER_NAME")?.let { Uri.parse(it) }
                    }
                } else {
                    null
                }
            }
        } else {
            Uri.fromParts(SCHEME_ANDROID_APP, referrerQuery, null)
        }

        // The query, when present, is the package id. Otherwise the id saved in a previous
        // instance state wins, and only then the referrer's authority is used. An authority equal
        // to the string built by decodeString yields null.
        val refPackageId: String? = if (referrerQuery.isNullOrBlank()) {
            savedInstanceState?.getString(REFERRER_KEY) ?: referrer?.authority?.let { authority ->
                val decoded = arrayOfNulls<Any>(1)
                // decodeString writes its result into decoded[0]. intern only gives the canonical
                // instance; the comparison below is still by content.
                decodeString(ViewConfiguration.getScrollBarFadeDuration() shr 16, CharArray(0), decoded)
                if (authority == (decoded[0] as String).intern()) null else authority
            }
        } else {
            referrerQuery
        }
        val webRefPackageId = intent.getStringExtra("com.android.browser.application_id")

        Log.d("refPackageId: $refPackageId")
        Log.d("webRefPackageId: $webRefPackageId")

        // The SDK path needs both an android-app referrer scheme and a resolved package id. Every
        // other link gets the normal splash and may first be offered to another app.
        if (SCHEME_ANDROID_APP.equals(referrer?.scheme, ignoreCase = true) && refPackageId != null) {
            // An id already stored is not overwritten, so the first referrer seen stays in
            // bundleState.
            if (bundleState?.containsKey(REFERRER_KEY) != true) {
                bundleState = Bundle().apply {
                    putString(REFERRER_KEY, refPackageId)
                }
            }

            // The theme must be set before setContentView so the layout inflates with the SDK
            // splash styling.
            setTheme(R.style.SdkSplashTheme)
            setContentView(R.layout.activity_sdk_deeplink)

            val gifImage = findViewById<ImageView?>(R.id.img_sdk_deeplink_loading)
            gifImage?.let {
                // Glide loads the animated progress drawable as a GIF into the loading view.
                Glide.with(this).asGif()
                    .load(R.drawable.sdk_progress_on)
                    .into(gifImage)
            }

            try {
                val pkgMgr = packageManager
                if (pkgMgr != null) {
                    // getApplicationIcon throws when the package is not installed. The catch below
                    // only logs that, so the loading screen still shows, without an icon.
                    val appIcon = pkgMgr.getApplicationIcon(refPackageId)
                    val iconImage = findViewById<ImageView?>(R.id.img_ref_app_icon)
                    if (appIcon != null && iconImage != null)
                        iconImage.setImageDrawable(appIcon)
                }
            } catch (e: Exception) {
                Log.e("Cannot find app icon : $refPackageId", e)
            }
        } else {
            // Offer to open web links in the app that owns them instead of handling them here
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val host = intent.data?.host
                if (host != null && !host.contains("s.foodlink.example")) {
                    val dataHost = intent.data?.host
                    if (dataHost != null && !dataHost.contains("")) {
                        val scheme = intent.data?.scheme
                        // Regex.matches must cover the whole scheme, so only "http" and "https"
                        // qualify. Leaving out links whose browser or referrer package is this app
                        // stops a link this app sent back through its own chooser from being
                        // offered again.
                        if (scheme != null && Regex("http[s]?").matches(scheme)
                            && webRefPackageId != packageName && refPackageId != packageName
                        ) {
                            val viewIntent = Intent(intent.action, intent.data)
                            intent.extras?.let { viewIntent.putExtras(it) }
                            // Continues only when exactly one activity resolves the full link.
                            if (packageManager.queryIntentActivities(viewIntent, 0).size == 1) {
                                try {
                                    val baseUri = Uri.parse(StringBuilder().append(intent.data?.scheme).append("://").append(intent.data?.host).toString())
                                    val hostIntent = Intent(intent.action, baseUri)
                                    intent.extras?.let { hostIntent.putExtras(it) }
                                    val otherApps = packageManager.queryIntentActivities(hostIntent, 0)
                                        .filter { it.activityInfo.packageName != packageName }
                                        .takeIf { it.isNotEmpty() }
                                    if (otherApps != null) {
                                        // An app that matches either referrer package gets the
                                        // full link directly, without a chooser.
                                        val referrerApp = otherApps.firstOrNull { info ->
                                            info.activityInfo.packageName != packageName &&
                                                (info.activityInfo.packageName == refPackageId || info.activityInfo.packageName == webRefPackageId)
                                        }
                                        if (referrerApp != null) {
                                            hostIntent.data = intent.data
                                            hostIntent.setPackage(referrerApp.activityInfo.packageName)
                                            startActivity(hostIntent)
                                            finish()
                                            return
                                        }

                                        // Each other app gets its own explicit intent for the full
                                        // link. This app's intent is put first and tagged with the
                                        // browser extra, so if it is chosen, the next pass skips
                                        // this redirect.
                                        val chooserIntents = otherApps.map { info ->
                                            val target = Intent()
                                            target.action = intent.action
                                            target.data = intent.data
                                            target.setPackage(info.activityInfo.packageName)
                                            intent.extras?.let { target.putExtras(it) }
                                            target
                                        }.toMutableList()
                                        hostIntent.data = intent.data
                                        hostIntent.setPackage(packageName)
                                        hostIntent.putExtra("com.android.browser.application_id", packageName)
                                        chooserIntents.add(0, hostIntent)
                                        // The chooser's own target is an empty Intent, so only the
                                        // INITIAL_INTENTS list built above is offered.
                                        val chooser = Intent.createChooser(Intent(), getString(R.string.open_with))
                                        chooser.putExtra("android.intent.extra.INITIAL_INTENTS", chooserIntents.toTypedArray<Parcelable>())
                                        startActivity(chooser)
                                        finish()
                                        return
                                    }
                                } catch (e: Exception) {
                                    // Any error while redirecting closes the activity without
                                    // decoding the link.
                                    Log.e("Error on redirect deeplink to original app", e)
                                    finish()
                                    return
                                }
                            }
                        }
                    }
                }
            }

            // Non-SDK Common entry point
            setTheme(R.style.SplashTheme)
            setContentView(R.layout.activity_deeplink)

            // Animate logo
            val logoImg = findViewById<ImageView?>(R.id.splash_logo)

            logoImg?.apply {
                // The animation starts only when the loaded drawable is an AnimationDrawable;
                // other drawables are shown still.
                logoImg.setImageDrawable(ContextCompat.getDrawable(this@DeepLinkActivity, R.drawable.splash_logo_anim))
                val logoImgDrawable = logoImg.drawable
                if (logoImgDrawable is AnimationDrawable) {
                    logoImgDrawable.start()
                }
            }
        }

        // Both the SDK and the normal path end here. The intent's data is read when the domain
        // step runs the lambda, not now.
        this@DeepLinkActivity.performUpdateDomainProcess { decodeUri(intent.data) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Copying bundleState lets the next onCreate read REFERRER_KEY from savedInstanceState.
        bundleState?.let { outState.putAll(it) }
    }

    override fun onProvideAssistContent(assistContent: AssistContent) {
        super.onProvideAssistContent(assistContent)

        // Runs the assist content's web URI through the same domain-then-decode pipeline as a
        // launch link. A null URI goes to the splash screen through decodeUri.
        this@DeepLinkActivity.performUpdateDomainProcess {
            decodeUri(assistContent.webUri)
        }
    }

    private fun performUpdateDomainProcess(func: () -> Unit) {
        Log.d("performUpdateDomainProcess")

        // With no current domain, func is wrapped in DomainUpdateCallback and given to
        // updateDomain on the application-context RegionManager. With a domain, it runs
        // synchronously on the caller's thread.
        val httpDomain = RegionManager.getInstance(this@DeepLinkActivity).currentDomain()
        if (httpDomain == null) {
            // Update the domain first, then run
            RegionManager.getInstance(applicationContext).updateDomain(DomainUpdateCallback(func), false)
        } else {
            // Call directly
            func.invoke()
        }
    }

    /**
     * Sends the shortened path with its query rebuilt, together with the query map and host, to
     * getShortenDeepLink. queryParameterNames holds each name once and getQueryParameter returns
     * the first value, so repeated keys collapse. For example, "/abc?a=x y&a=z" becomes
     * "/abc?a=x+y", since URLEncoder turns spaces into "+".
     */
    private fun decodeShortenLink(uri: Uri) {
        Log.d("decodeUri: $uri")

        val host = uri.host
        val isShortenURI = DeepLinkRouter.isSrUrl(uri.host)

        var path = uri.path

        try {
            if (!StringUtils.isNullOrEmpty(uri.query)) {
                val extraQuery = StringBuilder("?")

                uri.queryParameterNames.forEach { key ->
                    if (extraQuery.length > 1) {
                        extraQuery.append("&")
                    }
                    extraQuery.append(key)
                    extraQuery.append("=")
                    extraQuery.append(URLEncoder.encode(uri.getQueryParameter(key), "UTF-8"))
                }

                path = path + extraQuery
            }
        } catch (e: Exception) {
            // An error while building the query leaves path as it was before the append, so the
            // bare path is sent.
            Log.e("Error", e)
        }

        NotificationManager.getInstance().getShortenDeepLink(this, path, NotificationManager.uriToShortenUrlQueries(uri), host, object : IResponseHandler<DeepLinkModel> {
            override fun onSuccess(statusCode: Int, requestCode: Int, response: ByteArray?, deepLink: DeepLinkModel?) {
                // Clearing this lets a later failure of the same URI earn a fresh retry.
                pendingUri = null
                if (deepLink != null) {
                    // Sets the shared isBlockPopupAd flag on NorviTixSuperActivity before routing.
                    NorviTixSuperActivity.isBlockPopupAd = true

                    val poi = deepLink.poi
                    // These request types carry their own region
                    val regionId = if (poi != null) {
                        poi.regionId
                    } else if (arrayOf(15, 20, 21, 26, 27, 28, 30, 33).contains(deepLink.requestTypeId)) {
                        deepLink.regionId
                    } else if (isShortenURI) {
                        if (deepLink.regionId > 0) deepLink.regionId else RegionManager.getInstance(this@DeepLinkActivity).regionIdByPath(path)
                    } else {
                        RegionManager.getInstance(this@DeepLinkActivity).regionIdByHost(host)
                    }

                    DeepLinkRouter(this@DeepLinkActivity, regionId, bundleState).handleDeepLink(deepLink, uri)
                } else {
                    // A successful call with no model is reported as code -1, which lands in the
                    // generic branch and gets one retry.
                    this@DeepLinkActivity.onDeeplinkDecodeFailure(uri, -1, null, null)
                }
            }

            override fun onFailure(statusCode: Int, requestCode: Int, error: Exception?, message: DeepLinkModel?) {
                // The status code and any error body go to the shared failure handler.
                this@DeepLinkActivity.onDeeplinkDecodeFailure(uri, statusCode, error, message as I499Model?)
            }
        })
    }

    /**
     * Sends the path, URL-encoded as a single value, plus the host; the query is not sent. For
     * example, "/a/b" is sent as "%2Fa%2Fb". If encoding throws, the raw path is sent.
     */
    private fun decodeDeepLink(uri: Uri) {
        var path = uri.path

        val host = uri.host
        val isShortenURI = DeepLinkRouter.isSrUrl(uri.host)

        try {
            path = URLEncoder.encode(path, "UTF-8")
        } catch (e: Exception) {
            Log.e("Error on URL encode : $path", e)
        }

        NotificationManager.getInstance().getDeepLink(this, path, host, object : IResponseHandler<DeepLinkModel> {
            override fun onSuccess(statusCode: Int, requestCode: Int, response: ByteArray?, deepLink: DeepLinkModel?) {
                pendingUri = null
                if (deepLink != null) {
                    NorviTixSuperActivity.isBlockPopupAd = true

                    val poi = deepLink.poi
                    // These request types carry their own region
                    val regionId = if (poi != null) {
                        poi.regionId
                    } else if (arrayOf(15, 20, 21, 26, 27, 28, 30, 33).contains(deepLink.requestTypeId)) {
                        deepLink.regionId
                    } else if (isShortenURI) {
                        // Unlike decodeShortenLink, this ignores the model's region and derives it
                        // from the encoded path.
                        RegionManager.getInstance(this@DeepLinkActivity).regionIdByPath(path)
                    } else {
                        RegionManager.getInstance(this@DeepLinkActivity).regionIdByHost(host)
                    }

                    DeepLinkRouter(this@DeepLinkActivity, regionId, bundleState).handleDeepLink(deepLink, uri)
                } else {
                    this@DeepLinkActivity.onDeeplinkDecodeFailure(uri, -1, null, null)
                }
            }

            override fun onFailure(statusCode: Int, requestCode: Int, error: Exception?, message: DeepLinkModel?) {
                this@DeepLinkActivity.onDeeplinkDecodeFailure(uri, statusCode, error, message as I499Model?)
            }
        })
    }

    /**
     * Builds a QRCodeRequestModel from the settings region, the full link and two install checks,
     * serializes it with Gson, and re-reads it as a JSONObject so fields can be edited. The
     * response is routed with the settings region, not one from the response.
     */
    private fun decodeQrCode(uri: Uri) {
        Log.d("decodeUri: $uri")

        val regionId = (NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).settings().currentRegionId()
        val uriString = uri.toString()
        val hasHkAlipay = DeviceUtil.isAppInstalled(this, "hk.alipay.wallet")
        val hasAlipay = DeviceUtil.isAppInstalled(this, "com.eg.android.AlipayGphone")
        val request = QRCodeRequestModel(regionId, uriString, hasHkAlipay, hasAlipay, null, null, null)
        val json = Gson().toJson(request)
        var jsonObject = JSONObject()
        try {
            // Gson leaves out null fields by default, so linkedOrderType exists here only when the
            // model sets it. A JSONException leaves jsonObject empty, and "{}" is sent.
            jsonObject = JSONObject(json)
            // Send the order type as its code
            if (jsonObject.has("linkedOrderType")) {
                val orderType = jsonObject.getString("linkedOrderType")
                if (OrderType.toCode(orderType) != null) {
                    // Replaces the order type's name with its code. Names that OrderType.toCode
                    // does not know keep their original text.
                    jsonObject.put("linkedOrderType", OrderType.toCode(orderType))
                }
            }
        } catch (e: JSONException) {
            Log.e("json error")
        }

        // The region is sent as a string alongside the JSON body.
        NotificationManager.getInstance().getQRDecode(this, jsonObject.toString(), "" + regionId, object : IResponseHandler<DeepLinkModel> {
            override fun onSuccess(statusCode: Int, requestCode: Int, response: ByteArray?, deepLink: DeepLinkModel?) {
                pendingUri = null
                if (deepLink != null) {
                    NorviTixSuperActivity.isBlockPopupAd = true
                    DeepLinkRouter(this@DeepLinkActivity, regionId, bundleState).handleDeepLink(deepLink, uri)
                } else {
                    this@DeepLinkActivity.onDeeplinkDecodeFailure(uri, -1, null, null)
                }
            }

            override fun onFailure(statusCode: Int, requestCode: Int, error: Exception?, message: DeepLinkModel?) {
                this@DeepLinkActivity.onDeeplinkDecodeFailure(uri, statusCode, error, message as I499Model?)
            }
        })
    }

    /**
     * Reads the what and where values by hand from the raw query and opens the restaurant search.
     * A parsing error keeps whatever was read before it.
     */
    private fun handleRestaurantSearch(uri: Uri) {
        var keyWhat: String? = null
        var keyWhere: String? = null

        val query = uri.query
        if (query != null) {
            try {
                // Split URI by "&"
                val splits = Regex("&").split(query, 0).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Split key value pair by "="
                for (s in splits) {
                    // Split key value
                    val index = s.indexOf("=")
                    // Each part is split at its first "=". A part with no "=", or starting with
                    // "=", keeps its raw, undecoded text as the key.
                    val key = if (index > 0) URLDecoder.decode(s.substring(0, index), "UTF-8") else s
                    // A value is decoded only when text follows the "=". For example,
                    // "what=sushi%20bar&where=" gives keyWhat "sushi bar" and keyWhere null.
                    val value = if (index > 0 && s.length > index + 1) URLDecoder.decode(s.substring(index + 1), "UTF-8") else null

                    if (key.equals(PARAM_WHAT, ignoreCase = true)) {
                        // Matching is case-insensitive, and a later duplicate key replaces an
                        // earlier value.
                        keyWhat = value
                    } else if (key.equals(PARAM_WHERE, ignoreCase = true)) {
                        keyWhere = value
                    }
                }
            } catch (e: Exception) {
                Log.e("Error on read query")
            }
        }

        openRestaurantSearch(keyWhat, keyWhere)
    }

    private fun decodeUri(uri: Uri?) {
        val scheme = uri?.scheme
        // A missing URI or blank scheme leaves nothing to decode, so the plain splash screen
        // opens.
        if (uri == null || scheme.isNullOrBlank()) {
            this@DeepLinkActivity.startSplashScreen()
        } else {
            Log.d("decodeUri: $uri")

            val isShortenUri = DeepLinkRouter.isSrUrl(uri.host)
            val isQrCodeUri = DeepLinkRouter.isOrPayUrl(uri.host, uri.path)
            val isQrRedirectUri = DeepLinkRouter.isQrDecodeUrl(uri.host)

            // Fails early when a query value cannot be URL-encoded
            try {
                // The encoded values are thrown away and a failure is only logged, so decoding
                // continues either way.
                if (!StringUtils.isNullOrEmpty(uri.query)) {
                    for (key in uri.queryParameterNames) {
                        URLEncoder.encode(uri.getQueryParameter(key), "UTF-8")
                    }
                }
            } catch (e: Exception) {
                Log.e("Error", e)
            }

            val isRestaurantsPage = uri.toString().contains(PATH_RESTAURANTS)
            if (isRestaurantsPage) {
                handleRestaurantSearch(uri)
            } else if (isQrCodeUri) {
                decodeQrCode(uri)
            } else if (isQrRedirectUri) {
                // getQueryParameter returns the decoded value of the url parameter, and that inner
                // link is decoded as a QR link.
                val target = uri.getQueryParameter("url") ?: ""
                decodeQrCode(Uri.parse(target))
            } else if (isShortenUri) {
                decodeShortenLink(uri)
            } else {
                decodeDeepLink(uri)
            }
        }
    }

    // Handle decode error
    fun onDeeplinkDecodeFailure(uri: Uri, code: Int, error: Exception?, data: I499Model?) {
        // Every outcome except the one-time retry ends in startSplashScreen, with whatever message
        // this handler added to the bundle.
        Log.e("onDeeplinkDecodeFailure [$uri]: $code", error)

        val bundle = Bundle()

        // A 499 response with a model puts it in the bundle as a Parcelable, so the runtime object
        // must implement Parcelable for the cast to succeed.
        if (code == HTTP_ERROR_499) {
            if (data != null) {
                bundle.putParcelable(EXTRA_CUSTOME_ERROR, data as Parcelable)
            }
        }

        if (DeepLinkRouter.isSrUrl(uri.host)) {
            // Trims whitespace and slashes at both ends, so " /abc/ " becomes "abc".
            val path = uri.path?.trim { it.isWhitespace() || it == '/' }
            // Shortened links whose path matches none of shortenPathPrefixes go straight to the
            // splash screen, with no message and no retry.
            if (path == null || shortenPathPrefixes.none { path.startsWith(it) }) {
                // Action for short url
                Log.i("Not a supported shorten URI. Not showing error message.")
                startSplashScreen(bundle)
                return
            }
        }

        // Handle error
        when (code) {
            CODE_STATUS_417 -> {
                try {
                    if (error is VolleyError) {
                        // A missing networkResponse throws here and is caught below, leaving the
                        // bundle without a message.
                        val body = String(error.networkResponse.data, Charsets.UTF_8)

                        // Check response message
                        val statusResponse = Gson().fromJson(body, StatusResponse::class.java)
                        val reasonCode = statusResponse.reasonCode
                        if (reasonCode != null) {
                            // Known reason codes store a string resource id as an Int. An unknown
                            // code stores formatted text under the same key, and a null reasonCode
                            // adds nothing.
                            when (reasonCode) {
                                200 -> bundle.putInt(EXTRA_MESSAGE, R.string.qr_member_binding_login) // Ask member login
                                100 -> bundle.putInt(EXTRA_MESSAGE, R.string.qr_member_error_binded) // QR member card binded with other user
                                0 -> bundle.putInt(EXTRA_MESSAGE, R.string.qr_member_error_invalid) // Invalid QR member card
                                else -> bundle.putString(EXTRA_MESSAGE, getString(R.string.empty_api_error_message, code)) // Undefined error message
                            }
                        }
                    }
                } catch (e: Exception) {
                    Log.e("Error on handling HTTP 417 error", e)
                }
            }
            HTTP_BAD_REQUEST -> {
                if (error is VolleyError) {
                    try {
                        // Handle bad request error
                        val body = String(error.networkResponse.data, Charsets.UTF_8)

                        // Check response message
                        val statusResponse = Gson().fromJson(body, StatusResponse::class.java)
                        if (!TextUtils.isEmpty(statusResponse.message)) {
                            // Only a non-empty server message is passed on.
                            bundle.putString(EXTRA_MESSAGE, statusResponse.message)
                        }
                    } catch (e: Exception) {
                        Log.d("onDeeplinkDecodeFailure():", e)
                    }
                }
            }
            HTTP_NOT_FOUND -> {
                Log.e("Deeplink 404 error")
                bundle.putString(EXTRA_MESSAGE, getString(R.string.url_invalid))
            }
            else -> {
                Log.e("Error on decode: $uri")
                // Uri equality compares the string form, so the same link in another Uri object
                // still counts as already retried.
                if (pendingUri != uri) {
                    Log.d("Retry decode once after 1 second: $uri")
                    pendingUri = uri
                    // Waits one second off the main thread, then re-runs the domain step and
                    // decodeUri on the main thread. The return leaves the activity open during
                    // that wait.
                    CoroutineScope(Dispatchers.Main).launch {
                        withContext(Dispatchers.IO) {
                            delay(1000)
                        }
                        performUpdateDomainProcess { decodeUri(uri) }
                    }
                    return
                }
                Log.w("Deeplink failed once already")
                // The second failure clears the marker and falls through to the splash screen,
                // with no message added.
                pendingUri = null
            }
        }

        startSplashScreen(bundle)
    }

    /**
     * Builds the extraData string from the search values. For example, what "sushi" with a null
     * where gives "what=sushi&sortBy=" followed by SearchSortModeEnum.Distance as text. A blank
     * but non-null where adds neither where nor sortBy, and values are passed through without
     * encoding.
     */
    private fun openRestaurantSearch(keyWhat: String?, keyWhere: String?) {
        var extraDataBuilder = ""
        if (keyWhat != null) {
            extraDataBuilder = "what=$keyWhat"
        }

        if (keyWhere != null) {
            if (keyWhere.trim { it <= ' ' }.isNotEmpty()) {
                if (extraDataBuilder.isNotEmpty()) {
                    extraDataBuilder += "&"
                }
                extraDataBuilder += "where=$keyWhere"
            }
        } else {
            if (extraDataBuilder.isNotEmpty()) {
                extraDataBuilder += "&"
            }
            extraDataBuilder += "sortBy=" + SearchSortModeEnum.Distance
        }

        val bundle = Bundle()
        // Marks the launch as a deep link, with region 0 and or_type "20", for the splash screen
        // to read.
        bundle.putBoolean("isDeeplink", true)
        bundle.putInt("deepLinkRegionID", 0)
        bundle.putString("or_type", "20")
        bundle.putString("extraData", extraDataBuilder)

        startSplashScreen(bundle)
    }

    private fun startSplashScreen(bundle: Bundle? = null) {
        startActivity(Intent(this@DeepLinkActivity, SplashScreenActivity::class.java).apply {
            // bundleState is added first and bundle second, so a key present in both takes the
            // value from bundle.
            flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            bundleState?.let { putExtras(it) }
            if (bundle != null) {
                putExtras(bundle)
            }
        })

        // This activity closes as soon as the splash screen is started.
        finish()
    }

    override fun onResume() {
        super.onResume()
        Log.d("DeepLinkActivity - " + javaClass.simpleName, "onResume")

        // Scans the application's activity stack on every resume. Without a HomeActivity it sets
        // DeepLinkRouter's under-payment flag to true; nothing here ever sets it back to false.
        var containHome = false
        val activities = (NorviTixApplication.dispatch(arrayOf<Any>(), -2146534999, 2146535001, System.currentTimeMillis().toInt()) as NorviTixApplication).activityStack()
        if (activities != null) {
            for (activity in activities) {
                if (activity is HomeActivity) {
                    containHome = true
                    break
                }
            }
        }
        if (!containHome) {
            DeepLinkRouter.setUnderPayment(true)
        }
    }

    companion object {
        /**
         * The assist (web) URI, decoded like an incoming link once the domain is known
         * (AssistUriAction, IntentRouteAction).
         */
        @JvmStatic
        fun handleAssistUri(activity: DeepLinkActivity, uri: Uri?) {
            activity.performUpdateDomainProcess { activity.decodeUri(uri) }
        }

        /**
         * A search action's query opens the restaurant search (IntentRouteAction).
         */
        @JvmStatic
        fun handleSearchQuery(activity: DeepLinkActivity, keyWhat: String?, keyWhere: String?) {
            activity.openRestaurantSearch(keyWhat, keyWhere)
        }

        /**
         * Numeric request type ids. REQUEST_TYPE_0 and NO_REQUEST_TYPE share the value 0.
         */
        const val REQUEST_TYPE_112 = 112
        const val REQUEST_TYPE_111 = 111
        const val REQUEST_TYPE_106 = 106
        const val REQUEST_TYPE_115 = 115
        const val REQUEST_TYPE_53 = 53
        const val REQUEST_TYPE_45 = 45
        const val REQUEST_TYPE_102 = 102
        const val REQUEST_TYPE_31 = 31
        const val REQUEST_TYPE_116 = 116
        const val REQUEST_TYPE_5 = 5
        const val REQUEST_TYPE_49 = 49
        const val REQUEST_TYPE_1 = 1
        const val REQUEST_TYPE_51 = 51
        const val REQUEST_TYPE_4 = 4
        const val REQUEST_TYPE_13 = 13
        const val REQUEST_TYPE_103 = 103
        const val REQUEST_TYPE_3 = 3
        const val REQUEST_TYPE_40 = 40
        const val REQUEST_TYPE_2 = 2
        const val REQUEST_TYPE_29 = 29
        const val REQUEST_TYPE_42 = 42
        const val REQUEST_TYPE_41 = 41
        const val REQUEST_TYPE_39 = 39
        const val REQUEST_TYPE_34 = 34
        const val TAG = "DeepLinkActivity"
        const val REQUEST_TYPE_19 = 19
        const val REQUEST_TYPE_11 = 11
        const val REQUEST_TYPE_21 = 21
        const val REQUEST_TYPE_7 = 7
        const val REQUEST_TYPE_32 = 32
        const val REQUEST_TYPE_48 = 48
        const val REQUEST_TYPE_24 = 24
        const val REQUEST_TYPE_35 = 35
        const val REQUEST_TYPE_9 = 9
        const val REQUEST_TYPE_46 = 46
        const val REQUEST_TYPE_16 = 16
        const val REQUEST_TYPE_12 = 12
        const val REQUEST_TYPE_44 = 44
        const val REQUEST_TYPE_54 = 54
        const val REQUEST_TYPE_113 = 113
        const val REQUEST_TYPE_20 = 20
        const val REQUEST_TYPE_23 = 23
        const val REQUEST_TYPE_27 = 27
        const val REQUEST_TYPE_8 = 8
        const val REQUEST_TYPE_37 = 37
        const val REQUEST_TYPE_6 = 6
        const val REQUEST_TYPE_25 = 25
        const val REQUEST_TYPE_47 = 47
        const val REQUEST_TYPE_60 = 60
        const val REQUEST_TYPE_105 = 105
        const val REQUEST_TYPE_0 = 0
        const val REQUEST_TYPE_108 = 108
        const val REQUEST_TYPE_14 = 14
        const val REQUEST_TYPE_118 = 118
        const val REQUEST_TYPE_50 = 50
        const val REQUEST_TYPE_114 = 114
        const val REQUEST_TYPE_10 = 10
        const val REQUEST_TYPE_22 = 22
        const val NO_REQUEST_TYPE = 0
        const val REQUEST_TYPE_33 = 33
        const val REQUEST_TYPE_109 = 109
        const val REQUEST_TYPE_28 = 28
        const val REQUEST_TYPE_38 = 38
        const val REQUEST_TYPE_17 = 17
        const val REQUEST_TYPE_15 = 15
        const val REQUEST_TYPE_26 = 26
        const val REQUEST_TYPE_104 = 104
        const val REQUEST_TYPE_36 = 36
        const val REQUEST_TYPE_30 = 30

        @JvmField
        val DEFAULT_TYPE_ID = 8

        /**
         * The single key used for the referring package in saved state, bundleState and the splash
         * extras.
         */
        const val REFERRER_KEY = "ReferrerPackageId"

        private const val SCHEME_ANDROID_APP = "android-app"
        private const val LABEL_WHITELABEL = "whitelabel"
        private const val PATH_RESTAURANTS = "/restaurants"
        private const val PATH_ORPAY = "/orpay/"
        private const val GOOGLE_SEARCH_ACTION = "com.google.android.gms.actions.SEARCH_ACTION"
        private const val HTTP_BAD_REQUEST = 400
        private const val HTTP_NOT_FOUND = 404
        private const val CODE_STATUS_417 = 417
        private const val HTTP_ERROR_499 = 499
        private const val PARAM_WHAT = "what"
        private const val PARAM_WHERE = "where"
        private const val EXTRA_MESSAGE = "SnackbarMsg"
        private const val EXTRA_CUSTOME_ERROR = "EXTRA_CUSTOME_ERROR"

        /**
         * Only decodeString reads this key, both on its own and combined by XOR with a second
         * constant.
         */
        private val cipherKey = -7905453792812762256L

        // Path prefixes of shorten links whose decode failures are reported to the user
        val shortenPathPrefixes: List<String> = listOf("", "", "", "", "", "", "", "", "", "")

        /**
         * CipherState.prepare builds the working array from the combined key, the input and the
         * offset. The first four chars act as a rolling key: each later char is XORed with
         * chars[index % 4] and then transformed using its position past those four and cipherKey.
         * The loop relies on KClasses.x to advance state.index. The result leaves out the four key
         * chars and is written to out[0].
         */
        private fun decodeString(offset: Int, input: CharArray, out: Array<Any?>) {
            val state = CipherState()
            val chars = CipherState.prepare(cipherKey xor 0x54430540fa96a16L, input, offset)
            state.index = 4
            while (state.index < chars.size) {
                state.position = state.index - 4
                chars[state.index] = PremiumMenuSubPoiFragment.CharCipher.transform(
                    chars[state.index].code xor chars[state.index % 4].code, state.position, cipherKey
                )
                KClasses.x(state, state)
            }
            out[0] = String(chars, 4, chars.size - 4)
        }
    }
}
