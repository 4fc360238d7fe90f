/*
 * Sends screen views and events to both Firebase Analytics and App Center Analytics, filling in
 * the reporting hooks that ThirdPartyAnalyticsHelperBase calls after it has built names and
 * parameters. Each method fetches the Firebase instance from the passed context on every call, so
 * the class holds no Firebase state of its own. The user id and device id stored on the base class
 * are copied into Firebase user properties at each screen view. The companion maps a country to a
 * Google Analytics tracking id and falls back to a default id.
 */
package com.norvitix.android.util.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.microsoft.appcenter.analytics.Analytics
import com.norvitix.android.network.CountryEnum

class FirebaseAnalyticsHelper(enabled: ThirdPartyAnalyticsHelperBase.AnalyticsConfig) :
        ThirdPartyAnalyticsHelperBase(enabled) {

    /**
     * User properties are written before the event is logged, and only for ids that are non-null,
     * so a null id leaves any value set earlier untouched; Firebase gets fullName as the screen
     * name parameter.
     */
    override fun logScreenView(context: Context, screenName: String, fullName: String) {
        var firebaseAnalytics = FirebaseAnalytics.getInstance(context)

        userId?.let {
            firebaseAnalytics.setUserProperty("ssoUserId", it)
        }
        deviceId?.let {
            firebaseAnalytics.setUserProperty("deviceId", it)
        }

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, fullName)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

        Analytics.isCompatVectorFromResourcesEnabled(fullName)
    }

    override fun setCurrentScreen(context: Context, screenName: String, index: Int, fullName: String) {
        var firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // An empty fullName falls back to the unprefixed screenName, and the chosen name goes to
        // both Firebase and App Center.
        val name = if (fullName.isNotEmpty()) { fullName } else { screenName }
        val activity = context as? Activity
        // Firebase's setCurrentScreen takes an Activity, so with any other Context, such as an
        // application context, the Firebase call is skipped.
        activity?.let { firebaseAnalytics.setCurrentScreen(it, name, null) }
        Analytics.isCompatVectorFromResourcesEnabled(name)
    }

    override fun logAnalyticsEvent(context: Context, category: String, action: String, label: String, bundle: Bundle) {
        var firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // In the Firebase event name, dots and hyphens become underscores, e.g. "video.play-start"
        // becomes "video_play_start"; App Center gets the unchanged action with only the category,
        // so label and bundle reach Firebase alone.
        firebaseAnalytics.logEvent(action.replace(Regex("[.-]"), "_"), bundle)

        var hashMap = HashMap<String, String>()
        hashMap["category"] = category
        Analytics.trackEvent(action, hashMap)
    }

    override fun logSimpleEvent(context: Context, category: String, action: String) {
        var firebaseAnalytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        // Only dots are replaced here, so "a-b.c" reaches Firebase as "a-b_c"; the event carries
        // an empty bundle and the category is not sent.
        firebaseAnalytics.logEvent(action.replace(Regex("[.]"), "_"), bundle)
    }

    companion object {
        // Google Analytics tracking id for the given country
        private fun trackingIdFor(ce: CountryEnum): String = when (ce) {
            CountryEnum.PH -> PH_TRACKING_ID
            CountryEnum.MY -> MY_TRACKING_ID
            CountryEnum.JP -> JP_TRACKING_ID
            CountryEnum.IN -> IN_TRACKING_ID
            CountryEnum.CN -> CN_TRACKING_ID
            CountryEnum.ID -> ID_TRACKING_ID
            CountryEnum.TH -> TH_TRACKING_ID
            CountryEnum.SG -> SG_TRACKING_ID
            CountryEnum.MO -> MO_TRACKING_ID
            CountryEnum.TW -> TW_TRACKING_ID
            else -> DEFAULT_TRACKING_ID
        }

        private const val DEFAULT_TRACKING_ID = "YOUR_GA_TRACKING_ID_DEFAULT"
        private const val CN_TRACKING_ID = "YOUR_GA_TRACKING_ID_CN"
        private const val ID_TRACKING_ID = "YOUR_GA_TRACKING_ID_ID"
        private const val IN_TRACKING_ID = "YOUR_GA_TRACKING_ID_IN"
        private const val JP_TRACKING_ID = "YOUR_GA_TRACKING_ID_JP"
        private const val MO_TRACKING_ID = "YOUR_GA_TRACKING_ID_MO"
        private const val MY_TRACKING_ID = "YOUR_GA_TRACKING_ID_MY"
        private const val PH_TRACKING_ID = "YOUR_GA_TRACKING_ID_PH"
        private const val SG_TRACKING_ID = "YOUR_GA_TRACKING_ID_SG"
        private const val TH_TRACKING_ID = "YOUR_GA_TRACKING_ID_TH"
        private const val TW_TRACKING_ID = "YOUR_GA_TRACKING_ID_TW"
    }
}
