/*
 * Sends screen views and events to the abstract send methods that a subclass implements, and
 * records each one with ORGAHelper. Screen calls pass the raw name along with a label built from
 * the Provider's prefix. Labelled events go through trackEventInternal, which adds locale, app
 * version, the remembered tracking tag and a serial number to the label, then turns its key:value
 * parts into a Bundle. The tracking tag set by rememberTag is shared state that
 * checkTimedTagsExpiry clears after thirty minutes, checked only on resume. The companion lazily
 * builds one instance and needs setRegionProvider to run first.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.norvitix.android.network.CountryEnum
import com.norvitix.android.util.analytics.orga.ORGAHelper
import com.belritec.util.Log
import java.util.Date
import java.util.Locale

abstract class AnalyticsTracker internal constructor(protected val provider: Provider) :
    LifecycleObserver {
    var screenName: String? = null
    var pendingLabel: String? = null
    var serialNumber: String? = null
    var userId: String? = null
    var deviceId: String? = null

    fun updateSerialNumber(serialNumber: String?) {
        // A null serial number clears the stored value; otherwise it is stored with the provider's
        // prefix in front, and the four-argument trackEvent sends it as the sn part.
        this.serialNumber = serialNumber?.let { provider.getPrefix() + it }
    }

    fun withPrefix(label: String): String = "${provider.getPrefix()}$label"

    /**
     * Tag that trackEventInternal appends as a tracking part; rememberTag sets it and
     * checkTimedTagsExpiry clears it.
     */
    private var trackingTag: String? = null
    /**
     * When the tag was last set; the expiry check measures from here, and it is null together with
     * the tag once cleared.
     */
    private var lastTagTime: Date? = null

    interface Provider {
        fun getCountry(): CountryEnum

        fun getPrefix(): String

        fun getPrefix(index: Int): String
    }

    protected abstract fun logEventBundle(
        context: Context, category: String, action: String, label: String, bundle: Bundle
    )

    protected abstract fun sendScreenView(context: Context, screen: String, label: String)

    protected abstract fun setScreenDimension(
        context: Context, screen: String, index: Int, label: String
    )

    protected abstract fun sendEvent(
        context: Context, category: String, action: String,
    )

    fun trackScreen(context: Context?, screen: String) {
        // Each public tracking method returns silently on a null context, so nothing is sent or
        // recorded.
        if (context == null) {
            return
        }
        sendScreenView(context, screen, screen)
        Log.v("Analytics ===== trackScreenName $screen")
        ORGAHelper.getInstance().insertScreen(context, screen)
    }

    fun trackScreenWithPrefix(context: Context?, screen: String) {
        if (context == null) {
            return
        }
        val screenRawLabel = screen
        val screenLabelWithPrefix = "${provider.getPrefix()}$screen"
        // The back end gets the raw name as the screen and the prefixed name as its label, while
        // the log and ORGAHelper see only the prefixed name.
        sendScreenView(context, screenRawLabel, screenLabelWithPrefix)

        Log.v("Analytics ===== trackScreenName $screenLabelWithPrefix")
        ORGAHelper.getInstance().insertScreen(context, screenLabelWithPrefix)
    }

    fun trackScreenWithIndex(context: Context?, screen: String, index: Int) {
        if (context == null) {
            return
        }
        val screenRawLabel = screen
        // The prefix depends on the index, and the same index is passed on to setScreenDimension.
        val screenLabelWithPrefix = "${provider.getPrefix(index)}$screen"
        setScreenDimension(context, screenRawLabel, index, screenLabelWithPrefix)

        Log.v("Analytics ===== trackScreenName $screenLabelWithPrefix")
        ORGAHelper.getInstance().insertScreen(context, screenLabelWithPrefix)
    }

    fun trackEvent(context: Context?, category: String, action: String, label: String, sn: String?) {
        trackEventInternal(context, category, action, label, sn)
    }

    fun trackEvent(
        context: Context?, category: String, action: String, label: String
    ) {
        trackEventInternal(context, category, action, label, serialNumber)
    }

    fun trackEvent(context: Context?, category: String, action: String) {
        if (context == null) {
            return
        }

        sendEvent(context, category, action)
        Log.v("Analytics ===== trackEvent Category:$category Action:$action")
        // This overload has no label, so an empty string is recorded with ORGAHelper.
        ORGAHelper.getInstance().insertEvent(context, category, action, "")
    }

    /**
     * Extends the label with app info, tracking tag and serial number, then sends every
     * "key:value" part of it (separated by ';') as bundle entries.
     */
    fun trackEventInternal(
        context: Context?, category: String, action: String,
        label: String, sn: String?
    ) {
        if (context == null) {
            return
        }
        try {
            var currentLabel = label
            // Only a non-empty tag is appended; a null or empty tag takes the run branch, which
            // adds the app info alone.
            trackingTag?.takeIf { it.isNotEmpty() }?.let {
                val labelWithInfo = labelWithAppInfo(label, context)
                currentLabel = labelWithInfo + if (labelWithInfo.isEmpty()) {
                    "tracking:$it"
                } else {
                    "; tracking:$it"
                }
            } ?: run {
                currentLabel = labelWithAppInfo(label, context)
            }

            sn?.let { currentLabel += "; sn:$it" }

            // Each part is split at its first colon only, so values may contain colons. Parts
            // without a colon or with an empty value are dropped. Keys are trimmed but values keep
            // leading spaces, and a repeated key keeps its last value. Example: label "item:42",
            // tag "promo", sn "X1", locale en_US and version 2.1 give item=42, Lang=" en_US",
            // Ver=" 2.1", tracking=promo and sn=X1.
            val newData: MutableMap<String, String> =
                currentLabel.split(";")
                    .map { it.split(":", limit = 2) }
                    .filter { it.size == 2 && it[1].isNotEmpty() }
                    .associate { it[0].trim() to it[1] }.toMutableMap()

            val bundle = Bundle()
            for ((key, value) in newData) {
                bundle.putString(key, value)
            }
            // The back end gets the caller's label unchanged plus the parsed bundle, while the log
            // and ORGAHelper get the extended label.
            logEventBundle(context, category, action, label, bundle)

            Log.v("Analytics ===== trackEvent Category:$category Action:$action label=$currentLabel")
            ORGAHelper.getInstance().insertEvent(context, category, action, currentLabel)
        } catch (e: Exception) {
            // An exception while building or sending is logged here and does not reach the caller.
            Log.e("Error on tack event", e)
        }
    }

    /**
     * Drops the tracking tag once it is older than the session timeout.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun checkTimedTagsExpiry() {
        lastTagTime?.let {
            val currentTime = Date().time
            // Thirty minutes is 1,800,000 ms, so a tag set at 10:00 survives a resume at 10:29 but
            // is cleared on a resume at 10:31; nothing expires between resumes.
            if (currentTime - it.time > SESSION_TIMEOUT_MS) {
                lastTagTime = null
                trackingTag = null
            }
        }
    }

    fun rememberTag(tag: String?) {
        // A null tag leaves the current tag and its timer untouched; a new tag replaces the old
        // one and restarts the timer.
        tag ?: return
        lastTagTime = Date()
        trackingTag = tag
    }

    private fun labelWithAppInfo(label: String, context: Context) =
        try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            val version = pInfo.versionName
            "$label;Lang: ${Locale.getDefault()};Ver: $version"
        } catch (e: PackageManager.NameNotFoundException) {
            // When the package lookup fails, the label gets only the language part and no version.
            e.printStackTrace()
            "$label;Lang: ${Locale.getDefault()}"
        }

    companion object {
        private const val SESSION_TIMEOUT_MS = 30 * 60 * 1000

        @Volatile
        private var regionProvider: Provider? = null

        @Volatile
        private var instance: AnalyticsTracker? = null

        /**
         * Set by the application at start-up; the tracker is built from it on first use.
         */
        @JvmStatic
        fun setRegionProvider(provider: Provider) {
            regionProvider = provider
        }

        /**
         * The app-wide tracker (Firebase back end). The region provider must be set before the
         * first call.
         */
        @JvmStatic
        fun getInstance(): AnalyticsTracker =
            instance ?: synchronized(this) {
                // The volatile field lets later calls skip the lock, and the second check inside
                // the lock stops two threads from each building a tracker. checkNotNull throws
                // IllegalStateException if setRegionProvider has not been called.
                instance ?: FirebaseTracker(checkNotNull(regionProvider)).also { instance = it }
            }

        /**
         * Search keys as label parts: {"cuisine": "12", "sort": "rating"} gives
         * "; cuisine:12; sort:rating", ready to append to an event label. A null map gives "".
         */
        @JvmStatic
        fun formatSearchKeys(keys: Map<*, *>?): String =
            keys?.entries?.joinToString("") { "; ${it.key}:${it.value}" } ?: ""
    }
}
