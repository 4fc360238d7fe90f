/*
 * Provides an abstract ad manager with one process-wide instance: initialize stores it and
 * getInstance returns it, so initialize must run first. Calls to showCompact go to showResolved.
 * showResolved tags the ad type for staging builds and lets the optional companion interceptor
 * render the search condition, which may swap the id-change listener. It then hands everything to
 * the subclass's showInLayout. Subclasses also supply display inside an Activity, id fetching as a
 * coroutine job, and field reset. sessionFlag keeps no state in the object and reads and writes
 * AdPreferences instead.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.widget.LinearLayout
import com.norvitix.android.network.models.SearchConditionObject
import kotlinx.coroutines.Job

abstract class AdsManager {

    companion object {

        private var instance: AdsManager? = null

        @JvmStatic
        var interceptor: AdLayoutInterceptor? = null

        const val SIZE_300: Int = 300
        const val SIZE_360: Int = 360
        const val SIZE_320: Int = 320
        const val SIZE_480: Int = 480
        const val SIZE_580: Int = 580
        const val SIZE_860: Int = 860

        const val ADID_KEY: String = "adid"
        const val APP_VER_KEY: String = "app_ver"
        const val NPA_KEY: String = "npa"
        const val DEFAULT_ENABLED: Boolean = true

        const val BIZ_SERVICE_KEY: String = "bizService"
        const val PRICE_RANGE_KEY: String = "priceRange"
        const val CATEGORY_GROUP_KEY: String = "categoryGroup"
        const val REGION_KEY: String = "region"
        const val CUISINE_KEY: String = "cuisine"
        const val DISH_KEY: String = "dish"
        const val PROMOTION_KEY: String = "promotion"
        const val COUPON_ID_KEY: String = "couponId"
        const val DDPROMOTION_ID_KEY: String = "ddpromotionid"
        const val LANGUAGE_KEY: String = "language"
        const val DISTRICT_KEY: String = "district"
        const val LANDMARK_KEY: String = "landmark"
        const val AMENITY_KEY: String = "amenity"
        const val POI_KEY: String = "poi"
        const val CONDITION_ID_KEY: String = "conditionId"
        const val CHAIN_ID_KEY: String = "chainId"

        @JvmStatic
        @Synchronized
        fun initialize(manager: AdsManager): AdsManager? {
            instance = manager
            return instance
        }

        @JvmStatic
        @Synchronized
        fun getInstance(): AdsManager {
            return instance ?: throw NullPointerException("AdsManager not init!")
        }
    }

    /**
     * Each get and set goes to AdPreferences.shared.flag(), so every manager instance sees the
     * same value.
     */
    var sessionFlag: Boolean
        get() = AdPreferences.shared.flag().get()
        set(value) { AdPreferences.shared.flag().set(value) }

    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    abstract fun resetFields()

    abstract fun showInLayout(
        context: Context?,
        container: LinearLayout?,
        adType: String?,
        searchCondition: SearchConditionObject?,
        position: Int,
        enabledPopup: Boolean,
        idChangeListener: GenericCallback<Boolean>?,
        trackingParams: HashMap<String, String>?
    )

    fun showResolved(
        context: Context?,
        container: LinearLayout?,
        adType: String?,
        searchCondition: SearchConditionObject?,
        position: Int,
        enabledPopup: Boolean,
        idChangeListener: GenericCallback<Boolean>?,
        trackingParams: HashMap<String, String>?
    ) {
        var actualAdType = adType
        var listener = idChangeListener
        // staging builds pass a "_test" suffixed ad type to the interceptor
        if (context != null && context.resources?.getBoolean(com.norvitix.android.mobile.R.bool.is_staging) == true) {
            actualAdType = "${actualAdType}_test"
        }

        // Copied to a local so the null check can smart-cast the mutable companion property.
        val handler = interceptor
        if (context != null && container != null && handler != null) {
            val nextListener = handler.renderSearchCondition(
                context,
                container,
                position,
                actualAdType,
                searchCondition,
                enabledPopup,
                idChangeListener
            )
            // A null return keeps the caller's listener. The interceptor itself received the
            // original idChangeListener.
            listener = nextListener ?: listener
        }

        // Gets the untagged adType, so the "_test" suffix only reaches the interceptor.
        showInLayout(
            context,
            container,
            adType,
            searchCondition,
            position,
            enabledPopup,
            listener,
            trackingParams
        )
    }

    fun showCompact(
        context: Context?,
        container: LinearLayout?,
        adType: String?,
        searchCondition: SearchConditionObject?,
        position: Int,
        enabledPopup: Boolean,
        trackingParams: HashMap<String, String>?
    ) {
        // No listener is passed, so one reaches showInLayout only if the interceptor returns it.
        showResolved(
            context,
            container,
            adType,
            searchCondition,
            position,
            enabledPopup,
            null,
            trackingParams
        )
    }

    abstract fun showInActivity(
        activity: Activity,
        adType: String,
        offsetDp: Int,
        enabledPopup: Boolean,
        trackingParams: HashMap<String, String>?,
        idChangeListener: GenericCallback<Boolean>?
    )

    /**
     * Returns the coroutine Job, which the caller can cancel or join. The callback receives a
     * nullable String.
     */
    abstract fun fetchId(
        context: Context,
        callback: (String?) -> Unit
    ): Job

    var localFlag: Boolean = false
    var localValue: String = ""
}
