/*
 * Reports screen views and events to Firebase Analytics and sends a matching call through the
 * Analytics class for each one. Screen views first store the user and device ids as user
 * properties when they are present. Event names are changed before they reach Firebase: dots, and
 * for logEventBundle also hyphens, become underscores. The companion maps each country to a Google
 * Analytics tracking id.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.microsoft.appcenter.analytics.Analytics
import com.norvitix.android.network.CountryEnum

class FirebaseTracker(config: AnalyticsTracker.Provider) : AnalyticsTracker(config) {
    override fun sendScreenView(
        context: Context,
        screenName: String,
        defaultScreenName: String
    ) {
        val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // Each property is set only when its id is non-null.
        userId?.let { userId ->
            analytics.setUserProperty("ssoUserId", userId)
        }
        deviceId?.let { deviceId ->
            analytics.setUserProperty("deviceId", deviceId)
        }
        // The logged screen name comes from defaultScreenName; the screenName argument is not
        // sent.
        val bundle = Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, defaultScreenName)
        }
        analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
        Analytics.isCompatVectorFromResourcesEnabled(defaultScreenName)
    }

    override fun setScreenDimension(
        context: Context,
        fragmentName: String,
        arguments: Int,
        gaPageName: String
    ) {
        // The GA page name is used when present, otherwise the fragment name.
        FirebaseAnalytics.getInstance(context).run {
            (context as? Activity)?.let { activity ->
                this.setCurrentScreen(activity, gaPageName.takeIf { it.isNotEmpty() }
                    ?: fragmentName, null)
            }
        }
        // An empty gaPageName falls back to the fragment name: with "" and "Home", the name used
        // is "Home".
        Analytics.isCompatVectorFromResourcesEnabled(gaPageName.takeIf { it.isNotEmpty() }
            ?: fragmentName)
    }

    override fun logEventBundle(
        context: Context, category: String, action: String, label: String, bundle: Bundle
    ) {
        // Each '.' and '-' becomes '_', so "ticket.buy-now" is logged as "ticket_buy_now". The
        // Analytics call gets the action unchanged with only the category, and the label is not
        // sent.
        FirebaseAnalytics.getInstance(context).logEvent(action.replace("""[.-]""".toRegex(), "_"), bundle)
        Analytics.trackEvent(
            action, hashMapOf(
                "category" to category
            )
        )
    }

    override fun sendEvent(
        context: Context,
        name: String,
        screenName: String
    ) {
        // Only dots are replaced, so "home.view" becomes "home_view"; the name argument is not
        // sent.
        FirebaseAnalytics.getInstance(context).logEvent(screenName.replace("""[.]""".toRegex(), "_"), Bundle())
    }

    companion object {
        private const val UA_MY = "YOUR_GA_TRACKING_ID_MY"
        private const val UA_MO = "YOUR_GA_TRACKING_ID_MO"
        private const val UA_JP = "YOUR_GA_TRACKING_ID_JP"
        private const val UA_TW = "YOUR_GA_TRACKING_ID_TW"
        private const val UA_ID = "YOUR_GA_TRACKING_ID_ID"
        private const val UA_IN = "YOUR_GA_TRACKING_ID_IN"
        private const val UA_SG = "YOUR_GA_TRACKING_ID_SG"
        private const val UA_PH = "YOUR_GA_TRACKING_ID_PH"
        private const val UA_TH = "YOUR_GA_TRACKING_ID_TH"
        private const val UA_CN = "YOUR_GA_TRACKING_ID_CN"
        private const val UA_DEFAULT = "YOUR_GA_TRACKING_ID_DEFAULT"

        // Google Analytics tracking id for the given country.
        private fun getTrackingId(ce: CountryEnum): String {
            // Countries without their own branch get UA_DEFAULT.
            return when (ce) {
                CountryEnum.MO -> UA_MO
                CountryEnum.CN -> UA_CN
                CountryEnum.TW -> UA_TW
                CountryEnum.ID -> UA_ID
                CountryEnum.IN -> UA_IN
                CountryEnum.SG -> UA_SG
                CountryEnum.MY -> UA_MY
                CountryEnum.PH -> UA_PH
                CountryEnum.TH -> UA_TH
                CountryEnum.JP -> UA_JP
                else -> UA_DEFAULT
            }
        }
    }


}
