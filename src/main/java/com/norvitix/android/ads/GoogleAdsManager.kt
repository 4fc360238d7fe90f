/*
 * Loads Google Ad Manager ads into the app's screens and records ad state in fields inherited from
 * AdsManager. Banner and popup ads both go through createAdView. That method picks sizes, adds the
 * staging suffix to the unit id and starts a request that buildAdRequest fills with region,
 * language, app version, search filters and optional targeting. When an ad loads, showInLayout
 * scales it to screen width and puts it in a caller's container, while showInActivity shows it in
 * a full-screen PopupWindow and falls back to loadInterstitial if the popup ad fails. A shown
 * popup or interstitial sets localFlag, and its dismiss or close handler clears it; resetFields
 * fills AdUnitPaths, and fetchId reads the advertising id off the main thread.
 */
package com.norvitix.android.ads

import android.app.Activity
import android.content.Context
import android.content.pm.PackageInfo
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.ads.mediation.admob.AdMobExtras
import com.norvitix.android.mobile.gms.R
import com.norvitix.android.network.models.SearchConditionObject
import com.norvitix.android.util.DeviceUtil
import java.net.URL
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdsManager
import unnamed.GenericCallback
import unnamed.AdUnitPaths

/**
 * Instance methods use the inherited sessionFlag, localFlag and localValue. The companion holds
 * the request builders and the interstitial loader, which is passed the manager explicitly so it
 * can set that manager's flag.
 */
class GoogleAdsManager : AdsManager() {
    /**
     * These codes are compared with the Int passed to onAdFailedToLoad. showInLayout sets
     * ERROR_CODE_NO_FILL (3) apart from the others, but every failure still ends with callback
     * false.
     */
    enum class GoogleAdError(val code: Int) {
        ERROR_CODE_INVALID_REQUEST(1),
        ERROR_CODE_NETWORK_ERROR(2),
        ERROR_CODE_NO_FILL(3),
        ERROR_CODE_APP_ID_MISSING(8),
        ERROR_CODE_MEDIATION_NO_FILL(9)
    }

    /**
     * Holds three nullable values. The constructor without arguments is private, so code outside
     * the class must use the three-argument one.
     */
    class AdConfig {
        var label: String? = null
        var url: URL? = null
        var extra: String? = null

        private constructor()

        constructor(label: String?, url: URL?, extra: String?) {
            this.label = label
            this.url = url
            this.extra = extra
        }
    }

    companion object {
        /**
         * Sizes offered for inline banners in showInLayout: widths 320 and 300, each with the same
         * eight heights from 50 to 360. adView.getAdSize() later reports the size that was served,
         * and the scaling step relies on it.
         */
        private val bannerSizes: Array<AdSize> = arrayOf(
            AdSize(320, 50),
            AdSize(320, 53),
            AdSize(320, 80),
            AdSize(320, 100),
            AdSize(320, 132),
            AdSize(320, 161),
            AdSize(320, 250),
            AdSize(320, 360),
            AdSize(300, 50),
            AdSize(300, 53),
            AdSize(300, 80),
            AdSize(300, 100),
            AdSize(300, 132),
            AdSize(300, 161),
            AdSize(300, 250),
            AdSize(300, 360)
        )

        /**
         * Portrait and landscape sizes requested for the popup in showInActivity.
         */
        private val popupSizes: Array<AdSize> = arrayOf(
            AdSize(320, 480),
            AdSize(480, 320)
        )

        /**
         * Returns a view whose load has already been started; callers attach their AdListener
         * right after this returns.
         */
        private fun createAdView(context: Context, adUnitId: String?, adSizes: Array<AdSize>?, searchCondition: SearchConditionObject?, cityId: Int, fullScreenAdsSwitch: Boolean, customTargeting: HashMap<String, String>?): PublisherAdView {
            var adUnitId = adUnitId
            // On staging builds the id gets "_test" appended, so an id ending in
            // orhk_an_SR1_banner_1 becomes one ending in orhk_an_SR1_banner_1_test. Because of the
            // string template, a null id becomes the text "null_test".
            if (context!!.getResources().getBoolean(R.bool.is_staging)) {
                adUnitId = "${adUnitId}_test"
            }

            val adView = PublisherAdView(context)
            adView.setAdUnitId(adUnitId)
            // A null or empty size array falls back to the single size 360x56. Both callers in
            // this class pass non-empty arrays.
            if (adSizes.isNullOrEmpty()) {
                adView.setAdSizes(AdSize(360, 56))
            } else {
                adView.setAdSizes(*adSizes)
            }

            // Any exception while building the request or starting the load, such as one from
            // reading package info, is caught. The view is then returned with no load in progress,
            // so its listener may receive neither callback.
            try {
                adView.loadAd(buildAdRequest(context, searchCondition, cityId, fullScreenAdsSwitch, customTargeting))
            } catch (exception: Exception) {
            }
            return adView
        }

        /**
         * Every value travels as a String in one AdMobExtras bundle. A later put with the same key
         * replaces the earlier one, so a customTargeting entry named "region" would override the
         * cityId value.
         */
        private fun buildAdRequest(context: Context, searchCondition: SearchConditionObject?, cityId: Int, fullScreenAdsSwitch: Boolean, customTargeting: HashMap<String, String>?): PublisherAdRequest {
            val extras = Bundle()
            extras.putString("region", cityId.toString())
            extras.putString("language", context.getString(R.string.name_lang_dict_key_for_ad))

            // The version name of the app's own package is sent as app_ver.
            val packageInfo: PackageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0)
            val version = packageInfo.versionName
            extras.putString("app_ver", version)

            // Each filter field is put even when it is null, so the bundle can carry keys with
            // null values. Popups and interstitials pass no search condition, so none of these
            // keys are sent for them.
            if (searchCondition != null) {
                extras.putString("amenity", searchCondition.AmtID)
                extras.putString("cuisine", searchCondition.CsnID)
                extras.putString("dish", searchCondition.DishID)
                extras.putString("district", searchCondition.DistID)
                extras.putString("landmark", searchCondition.LndID)
                extras.putString("categoryGroup", searchCondition.CategoryGroupID)
                extras.putString("poi", searchCondition.PoiID)
                extras.putString("ddpromotionid", searchCondition.DedicatedPromotionId)
                extras.putString("promotion", searchCondition.PromotionId)
                extras.putString("conditionId", searchCondition.ConditionId)
                extras.putString("priceRange", searchCondition.PriceRangeID)
                extras.putString("bizService", searchCondition.BizService)
                extras.putString("chainId", searchCondition.chainID)
                extras.putString("couponId", searchCondition.couponId)
            }

            // The request carries npa=1 and the caller's custom targeting only when the switch is
            // on. With the switch off, customTargeting is ignored entirely.
            if (fullScreenAdsSwitch) {
                extras.putString("npa", "1")
                customTargeting?.let {
                    for ((key, value) in customTargeting) {
                        extras.putString(key, value)
                    }
                }
            }

            return PublisherAdRequest.Builder().addNetworkExtras(AdMobExtras(extras)).build()
        }

        /**
         * The flag becomes true only when an interstitial is shown and is reset on close. A loaded
         * ad whose adapter name lacks "pelvarix" is never shown and leaves the flag unchanged.
         */
        fun loadInterstitial(manager: GoogleAdsManager, context: Context?, adUnitId: String?, cityId: Int, fullScreenAdsSwitch: Boolean, customTargeting: HashMap<String, String>?) {
            // Applies the same staging suffix rule as createAdView, since interstitials do not go
            // through that method.
            var adposition = adUnitId
            if (context!!.getResources().getBoolean(R.bool.is_staging)) {
                adposition = "${adposition}_test"
            }
            val ad = PublisherInterstitialAd(context)
            ad.setAdUnitId(adposition)
            // Ties the interstitial to the manager's localFlag, which is set just before show and
            // cleared on close.
            ad.setAdListener(object : AdListener() {
                override fun onAdClosed() {
                    super.onAdClosed()
                    manager.localFlag = false
                }

                override fun onAdLoaded() {
                    super.onAdLoaded()
                    ad.getMediationAdapterClassName()

                    // If the adapter name is null, the ad stays loaded but is never shown.
                    if (ad.getMediationAdapterClassName() != null) {
                        val adapterClassName: String = ad.getMediationAdapterClassName()
                        // only interstitials served through the pelvarix adapter are shown
                        if (adapterClassName.contains("pelvarix")) {
                            manager.localFlag = true
                            ad.show()
                        }
                    }
                }
            }
            )
            // No search condition is passed, so the request carries only region, language, app_ver
            // and, with the switch on, npa and custom targeting.
            ad.loadAd(buildAdRequest(context, null, cityId, fullScreenAdsSwitch, customTargeting))
        }
    }

    // builds the ad unit paths
    override fun resetFields() {
        // Each path is "/" + AdUnitPaths.write + "/" + a unit name, with write read at the time of
        // the call. This must run after write is set, and again if write changes. `R$layout`,
        // `R$dimen` and `R$integer` all receive the same interstitial path.
        AdUnitPaths.getOnBackPressedDispatcher = "/${AdUnitPaths.write}/orhk_an_SR1_nativeAd"
        AdUnitPaths.onSaveInstanceState = "/${AdUnitPaths.write}/orhk_an_SR1_banner_1"
        AdUnitPaths.`ComponentActivity$2` = "/${AdUnitPaths.write}/orhk_an_SR1_banner_2"
        AdUnitPaths.onRetainNonConfigurationInstance = "/${AdUnitPaths.write}/orhk_an_SR1_banner_3"
        AdUnitPaths.onRetainCustomNonConfigurationInstance = "/${AdUnitPaths.write}/orhk_an_SR2_banner_1"
        AdUnitPaths.getSavedStateRegistry = "/${AdUnitPaths.write}/orhk_an_SR2_rms_banner_1"
        AdUnitPaths.`R$drawable` = "/${AdUnitPaths.write}/orhk_an_SR2_tm_banner_1"
        AdUnitPaths.onCreate = "/${AdUnitPaths.write}/orhk_an_SR2_banner_2"
        AdUnitPaths.`R$attr` = "/${AdUnitPaths.write}/orhk_an_SR2_review_banner_1"
        AdUnitPaths.ImmLeaksCleaner = "/${AdUnitPaths.write}/orhk_an_SR2_review_banner_2"
        AdUnitPaths.`R$color` = "/${AdUnitPaths.write}/orhk_an_SR2_review_banner_3"
        AdUnitPaths.`OnBackPressedDispatcher$LifecycleOnBackPressedCancellable` = "/${AdUnitPaths.write}/orhk_an_SR2_photo_banner_1"
        AdUnitPaths.`ComponentActivity$3` = "/${AdUnitPaths.write}/orhk_an_SR2_menu_banner_1"
        AdUnitPaths.getLifecycle = "/${AdUnitPaths.write}/orhk_an_review_banner_1"
        AdUnitPaths.onBackPressed = "/${AdUnitPaths.write}/orhk_an_review_banner_2"
        AdUnitPaths.getViewModelStore = "/${AdUnitPaths.write}/orhk_an_review_banner_3"
        AdUnitPaths.`access$001` = "/${AdUnitPaths.write}/orhk_an_CouponSR1_banner_1"
        AdUnitPaths.getLastCustomNonConfigurationInstance = "/${AdUnitPaths.write}/orhk_an_CouponSR1_banner_2"
        AdUnitPaths.`PlaybackStateCompat$CustomAction` = "/${AdUnitPaths.write}/orhk_an_CouponSR1_banner_3"
        AdUnitPaths.`R$id` = "/${AdUnitPaths.write}/orhk_an_interstitial"
        AdUnitPaths.`R$string` = "/${AdUnitPaths.write}/orhk_an_interstitial_startapp"
        AdUnitPaths.`R$layout` = "/${AdUnitPaths.write}/orhk_an_interstitial_transition"
        AdUnitPaths.`R$dimen` = "/${AdUnitPaths.write}/orhk_an_interstitial_transition"
        AdUnitPaths.`R$integer` = "/${AdUnitPaths.write}/orhk_an_interstitial_transition"
        AdUnitPaths.AudioAttributesImplBaseParcelizer = "/${AdUnitPaths.write}/orhk_an_BEA_SR2_banner_1"
        AdUnitPaths.`MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver` = "/${AdUnitPaths.write}/orhk_an_BEA_SR2_banner_2"
        AdUnitPaths.MediaDescriptionCompat = "/${AdUnitPaths.write}/orhk_an_buffet_SR1_banner_1"
        AdUnitPaths.`MediaSessionCompat$Token` = "/${AdUnitPaths.write}/orhk_an_buffet_SR1_banner_2"
        AdUnitPaths.PlaybackStateCompat = "/${AdUnitPaths.write}/orhk_an_buffet_SR1_banner_3"
        AdUnitPaths.`MediaSessionCompat$ResultReceiverWrapper` = "/${AdUnitPaths.write}/orhk_an_hotpot_SR1_banner_1"
        AdUnitPaths.ComponentActivity = "/${AdUnitPaths.write}/orhk_an_hotpot_SR1_banner_2"
        AdUnitPaths.getDefaultViewModelProviderFactory = "/${AdUnitPaths.write}/orhk_an_hotpot_SR1_banner_3"
        AdUnitPaths.`Experimental$Level` = "/${AdUnitPaths.write}/orhk_an_tm_SR1_banner_1"
        AdUnitPaths.IconCompatParcelizer = "/${AdUnitPaths.write}/orhk_an_AdvSearch_banner"
        AdUnitPaths.read = "/${AdUnitPaths.write}/orhk_an_AdvSearch_banner_district"
        AdUnitPaths.`MediaBrowserCompat$CustomActionResultReceiver` = "/${AdUnitPaths.write}/orhk_an_AdvSearch_banner_landmark_hkisland"
        AdUnitPaths.`MediaBrowserCompat$ItemReceiver` = "/${AdUnitPaths.write}/orhk_an_AdvSearch_banner_landmark_kln"
        AdUnitPaths.AudioAttributesImplApi21Parcelizer = "/${AdUnitPaths.write}/orhk_an_AdvSearch_banner_landmark_nt"
        AdUnitPaths.`MediaBrowserCompat$MediaItem` = "/${AdUnitPaths.write}/orhk_an_AdvSearch_banner_landmark_outlying"
        AdUnitPaths.AudioAttributesCompatParcelizer = "/${AdUnitPaths.write}/orhk_an_AdvSearch_banner_cuisine"
        AdUnitPaths.RemoteActionCompatParcelizer = "/${AdUnitPaths.write}/orhk_an_AdvSearch_banner_dish"
        AdUnitPaths.`MediaBrowserCompat$SearchResultReceiver` = "/${AdUnitPaths.write}/orhk_an_Booking_form_banner_1"
        AdUnitPaths.MediaMetadataCompat = "/${AdUnitPaths.write}/orhk_an_Booking_Success_banner_1"
        AdUnitPaths.RatingCompat = "/${AdUnitPaths.write}/orhk_an_MyBooking_Detail_banner_1"
        AdUnitPaths.valueOf = "/${AdUnitPaths.write}/orhk_an_MMS_SR1_banner_1"
        AdUnitPaths.`R$styleable` = "/${AdUnitPaths.write}/orhk_an_MMS_SR1_banner_2"
        AdUnitPaths.`InspectableProperty$ValueType` = "/${AdUnitPaths.write}/orhk_an_MMS_SR1_banner_3"
        AdUnitPaths.`R$style` = "/${AdUnitPaths.write}/orhk_an_MMS_SR1_NativeAd"
        AdUnitPaths.`MediaSessionCompat$QueueItem` = "/${AdUnitPaths.write}/orhk_Android_Dial_POI_banner_320"
        AdUnitPaths.Keep = "/${AdUnitPaths.write}/orhk_an_normal_voucher_banner_1"
        AdUnitPaths.ParcelableVolumeInfo = "/${AdUnitPaths.write}/orhk_an_cash_voucher_banner_1"
    }

    override fun showInActivity(activity: Activity, adUnitId: String, cityId: Int, fullScreenAdsSwitch: Boolean, customTargeting: HashMap<String, String>?, idChangeListener: GenericCallback<Boolean>?) {
        // While the inherited sessionFlag is true, no popup is requested, and the interstitial
        // fallback never runs either.
        if (sessionFlag) {
            return
        }

        // Uses popup sizes and no search condition; the same adUnitId is reused for the
        // interstitial fallback below.
        val adView = createAdView(activity, adUnitId, popupSizes, null, cityId, fullScreenAdsSwitch, customTargeting)

        adView.setAdListener(object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                super.onAdFailedToLoad(errorCode)
                // Any load failure, whatever its code, falls back to an interstitial for the same
                // unit. That interstitial appears only under the adapter-name rule in
                // loadInterstitial.
                loadInterstitial(this@GoogleAdsManager, activity, adUnitId, cityId, fullScreenAdsSwitch, customTargeting)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()

                val deviceWidth = DeviceUtil.getScreenWidth(activity)
                val originalAdWidth = adView.getAdSize().getWidthInPixels(activity)
                val originalAdHeight = adView.getAdSize().getHeightInPixels(activity)

                // scale adView to max of device width
                val scaleRate = deviceWidth.toFloat() / originalAdWidth.toFloat()
                // Example: on a screen 1080 px wide, a 320x480 ad at density 3 measures 960x1440
                // px, so scaleRate is 1.125 and newAdHeight is 1620. Scaling changes only drawing,
                // around the view's centre pivot, and not its measured size. The wrapper is
                // therefore given newAdHeight to reserve the scaled space, and it centres the ad
                // so the ad grows evenly on both sides.
                adView.setScaleX(scaleRate)
                val newAdHeight = Math.round(originalAdHeight * scaleRate)
                adView.setScaleY(scaleRate)

                // make a wrapper layout that centers the scaled adView
                val adViewWrapper = RelativeLayout(activity)
                adViewWrapper.setTag("Doubleclick")
                adViewWrapper.setLayoutParams(AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, newAdHeight))
                val rlParam = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                rlParam.addRule(RelativeLayout.CENTER_IN_PARENT)
                adView.setLayoutParams(rlParam)

                // Prevent having multiple views
                if (adView.getParent() != null) {
                    val parent = adView.getParent() as RelativeLayout
                    parent.removeAllViews()
                }
                if (adViewWrapper.getChildCount() > 0) {
                    adViewWrapper.removeAllViews()
                }
                adViewWrapper.addView(adView)

                // Inflated without a parent, so the popup content comes only from
                // R.layout.ad_popup. That layout must contain the adcontainer and closeButton ids
                // used here.
                val popupView: View = activity.getLayoutInflater().inflate(R.layout.ad_popup, null)

                val pinAdContainer: ViewGroup = popupView.findViewById<LinearLayout>(R.id.adcontainer)

                if (pinAdContainer.getChildCount() > 0) {
                    pinAdContainer.removeAllViews()
                }
                pinAdContainer.addView(adViewWrapper)

                // The popup fills the screen in both directions and is not focusable (last
                // argument false).
                val popupWindow = PopupWindow(
                    popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, false
                )
                // The delayed show is posted on the first child of the activity's content frame,
                // which must be a ViewGroup or the cast fails. The same view anchors
                // showAtLocation, and its detachment dismisses the popup.
                val contentContainer =
                    activity.findViewById<View?>(android.R.id.content) as ViewGroup
                val rootViewGroup = contentContainer.getChildAt(0) as ViewGroup


                // One object serves as the delayed task, the close-button listener, the dismiss
                // listener and the attach-state listener. Every way of ending the popup therefore
                // goes through popupWindow.dismiss and then onDismiss.
                rootViewGroup.postDelayed(object : Runnable, View.OnClickListener, PopupWindow.OnDismissListener, View.OnAttachStateChangeListener {
                    override fun run() {
                        // Runs on the UI thread after 50 ms. If the activity is finishing by then,
                        // nothing is shown and the flags are left untouched.
                        if (activity?.isFinishing() == false) {
                            // Any exception while showing or wiring the listeners is caught. The
                            // steps run in order, so a throw from showAtLocation leaves the flags
                            // unset.
                            try {
                                popupWindow.showAtLocation(rootViewGroup, Gravity.CENTER, 0, 0)
                                // localFlag and localValue record that a popup is showing and over
                                // which activity, using its class name relative to the package;
                                // onDismiss clears both.
                                this@GoogleAdsManager.localFlag = true
                                this@GoogleAdsManager.localValue = activity.getLocalClassName()
                                popupView.findViewById<ImageView>(R.id.closeButton).setOnClickListener(this)
                                popupWindow.setOnDismissListener(this)
                                // When the user leaves the screen the root view detaches, and the
                                // popup is dismissed along with it.
                                rootViewGroup.addOnAttachStateChangeListener(this)
                            } catch (e: Exception) {
                            }
                        }
                    }

                    override fun onClick(v: View) {
                        popupWindow.dismiss()
                    }

                    override fun onViewAttachedToWindow(v: View) {
                    }

                    override fun onViewDetachedFromWindow(v: View) {
                        popupWindow.dismiss()
                    }

                    // Runs for close-button taps, detach-driven dismissals and any other
                    // dismissal, and resets the state that run set.
                    override fun onDismiss() {
                        this@GoogleAdsManager.localValue = ""
                        this@GoogleAdsManager.localFlag = false
                    }
                }, 50)
            }
        })
    }


    override fun showInLayout(context: Context?, container: LinearLayout?, adUnitId: String?, searchCondition: SearchConditionObject?, cityId: Int, fullScreenAdsSwitch: Boolean, callback: GenericCallback<Boolean>?, customTargeting: HashMap<String, String>?) {
        // A null context returns without loading anything and without calling the callback.
        if (null == context) return
        val adView = createAdView(context!!, adUnitId, bannerSizes, searchCondition, cityId, fullScreenAdsSwitch, customTargeting)

        adView.setAdListener(object : AdListener() {
            override fun onAdFailedToLoad(errorCode: Int) {
                super.onAdFailedToLoad(errorCode)

                if (errorCode != GoogleAdError.ERROR_CODE_NO_FILL.code) {
                    for (error in GoogleAdError.values()) {
                        if (error.code == errorCode) break
                    }
                }
                // Every failure code, including no fill, reports false to the caller, and nothing
                // is added to the container.
                callback?.onCallback(false)
            }

            override fun onAdLoaded() {
                super.onAdLoaded()

                // The callback fires before the view is placed, so the caller learns of success
                // while the container still holds its old children.
                callback?.onCallback(true)

                // Uses the same scaling as the popup: a 320x50 banner at density 2 on a 720 px
                // screen measures 640x100 px, giving scaleRate 1.125 and newAdHeight 113 (112.5
                // rounded).
                val deviceWidth = DeviceUtil.getScreenWidth(context)
                val originalAdWidth = adView.getAdSize().getWidthInPixels(context)
                val originalAdHeight = adView.getAdSize().getHeightInPixels(context)

                // scale adView to max of device width
                val scaleRate = deviceWidth.toFloat() / originalAdWidth.toFloat()
                adView.setScaleX(scaleRate)
                val newAdHeight = Math.round(originalAdHeight * scaleRate)
                adView.setScaleY(scaleRate)

                // make a wrapper layout that centers the scaled adView
                val adViewWrapper = RelativeLayout(context.getApplicationContext())
                adViewWrapper.setTag("Doubleclick")
                // The explicit height reserves room for the scaled banner, because scaling alone
                // does not change the layout size.
                adViewWrapper.setLayoutParams(AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, newAdHeight))
                val rlParam = RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                rlParam.addRule(RelativeLayout.CENTER_IN_PARENT)
                adView.setLayoutParams(rlParam)

                // Prevent having multiple views
                if (adView.getParent() != null) {
                    val parent = adView.getParent() as RelativeLayout
                    parent.removeAllViews()
                }

                if (adViewWrapper.getChildCount() > 0) {
                    adViewWrapper.removeAllViews()
                }

                adViewWrapper.addView(adView)

                // Existing children are removed first, so each successful load replaces whatever
                // the container showed. With a null container the ad loads but is never placed.
                if ((container?.childCount ?: 0) > 0) {
                    container?.removeAllViews()
                }

                container?.addView(adViewWrapper)
            }
        }
        )
    }

    /**
     * Returns the launched Job so the caller can cancel it; the scope is not tied to any
     * lifecycle.
     */
    override fun fetchId(context: Context, onReadADID: (String?) -> Unit): Job {
        return CoroutineScope(
            Dispatchers.Main
        ).launch {
            // getAdvertisingIdInfo blocks, so it runs on the IO dispatcher. Any exception, or null
            // info, yields null instead of failing the coroutine.
            val advertisingId = withContext(Dispatchers.IO) {
                try {
                    val adIDInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                    adIDInfo?.id
                } catch (exception: Exception) {
                    null
                }
            }
            // Runs back on the main thread with the id or null, so the callback must handle null.
            onReadADID(advertisingId)
        }
    }
}
