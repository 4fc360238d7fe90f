/*
 * Exposes native features to web pages through a BridgeWebView. Each @JavascriptInterface method
 * receives a data string and a callbackId, works through the hosting fragment, and answers through
 * webView.sendResponse with that callbackId. Login state comes from AuthStore and ProfileStore,
 * location from GpsOpener with a callback object, and map display from a parsed JSON payload. The
 * fragment and web view are set only by the three-argument constructor. With the one-argument
 * constructor, the bridge methods have no visible effect beyond logging.
 */
package com.norvitix.android.jsbridge

import unnamed.LocationCallbackBase
import unnamed.GpsOpener
import android.content.Intent
import android.webkit.JavascriptInterface

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.norvitix.android.R
import com.norvitix.android.location.NorviTixLocation
import com.norvitix.android.network.models.PoiModel
import com.norvitix.android.network.store.AuthStore
import com.norvitix.android.network.store.ProfileStore
import com.norvitix.android.ui.activity.member.ORLoginActivity
import com.norvitix.android.ui.activity.sr2.overview.map.Sr2MapActivity
import com.belritec.util.Log

import org.json.JSONObject

import unnamed.LocationCallbackAdapter

class NorviTixJavascriptInterface : BridgeWebView.BaseJavascriptInterface {

    constructor(callbacks: Map<String, OnBridgeCallback>?) : super(callbacks)
    internal var webView: BridgeWebView? = null
    constructor(callbacks: Map<String, OnBridgeCallback>?, fragment: Fragment, webView: BridgeWebView) : super(callbacks) {
        this.webView = webView
        this.fragment = fragment
    }

    private var fragment: Fragment? = null

    @JavascriptInterface
    fun getUserInfo(data: String?, callbackId: String?) {
        if (AuthStore.getIsGuest()) {
            // Guests get no answer here. The callbackId is stored on the view under R.id.tag, and
            // login is launched with request code 326.
            webView?.setTag(R.id.tag, callbackId)
            fragment?.context?.let {
                fragment?.startActivityForResult(Intent(it, ORLoginActivity::class.java), 326)
            }
        } else {
            // An absent SSO user ID is sent as an empty string.
            webView?.sendResponse(ProfileStore.getSsoUserId() ?: "", callbackId)
        }
    }

    @JavascriptInterface
    fun getUserLocation(data: String?, callbackId: String?) {
        fragment?.activity
            ?.let { it as? AppCompatActivity }
            ?.let {
                val model = object : LocationCallbackBase(it) {
                    override fun onGpsAndPermissionSuccess(location: NorviTixLocation?) {
                        // Replies "lat,lng", using 0.0 for each missing value, for example
                        // "0.0,0.0" when location is null.
                        webView?.sendResponse("${location?.latitude ?: 0.0},${location?.longitude ?: 0.0}", callbackId)
                    }

                    override fun onEnableGpsFailed() {
                        super.onEnableGpsFailed()
                        // Failures still answer, with an empty string, so the page gets a reply
                        // either way.
                        webView?.sendResponse("", callbackId)
                    }

                    override fun onPermissionRequestFailed() {
                        super.onPermissionRequestFailed()
                        webView?.sendResponse("", callbackId)
                    }
                }
                GpsOpener.fetchGps(it, model)
            }
    }

    @JavascriptInterface
    fun showMap(data: String?, callbackId: String?) {
        (try { JSONObject(data ?: "") } catch (e: Exception) { Log.e("Error", e); null })?.let {
            try {
                val name = it.getString("name") ?: ""
                val address = it.getString("address") ?: ""
                // A geo of "12.5,abc" maps to [12.5, null], giving latitude 12.5 and longitude
                // 0.0.
                val geo = it.getString("geo").split(",").map { info ->
                    info.toDoubleOrNull()
                }

                val model = PoiModel().apply {
                    this.name = name
                    this.address = address
                    this.mapLatitude = geo.firstOrNull()?: 0.0
                    this.mapLongitude = geo.getOrNull(1)?: 0.0
                }

                // No response is sent back for showMap. Parse or field errors are only logged.
                fragment?.activity?.let {
                    it as? AppCompatActivity }
                    ?.let { act ->
                        Sr2MapActivity.start(act, model)
                    }
            } catch (e : Exception) {
                Log.e("Error", e)
            }
        }

    }

    /**
     * Returns a fixed reply whatever data is passed in.
     */
    override fun send(data: String): String {
        return "It is default response"
    }
}
