/*
 * Base for analytics back ends: it turns screen and event calls into names and parameter sets,
 * passes them to four abstract hooks, and records the same screen or event with ORGAHelper. Screen
 * names are prefixed from AnalyticsConfig, and an event label gets language, app version, an
 * optional tracking tag and an optional sn appended before it is parsed into key/value parameters.
 * The tracking tag and sn are mutable state read by every later event call; the tag expires 30
 * minutes after setTrackingTag, checked on each lifecycle resume. Calls with a null context do
 * nothing.
 */
package com.norvitix.android.util.analytics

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

/**
 * The expiry check only runs once a lifecycle owner registers this observer; without that, nothing
 * shown here clears a stale tracking tag.
 */
abstract class ThirdPartyAnalyticsHelperBase (protected val analyticsConfig: AnalyticsConfig) : LifecycleObserver {
    var userId: String? = null
    var deviceId: String? = null
    /**
     * Read by trackEventWithSn; setPrefixedSn stores it with the config prefix.
     */
    var sn: String? = null

    /**
     * Tag and its set time change together: setTrackingTag sets both and checkTimedTagsExpiry
     * clears both.
     */
    private var trackingTag: String? = null
    private var trackingTagTime: Date? = null

    fun prefixed(s: String) = analyticsConfig.prefix + s

    /**
     * A null argument clears the stored sn; otherwise, with prefix "app_", "123" is stored as
     * "app_123".
     */
    fun setPrefixedSn(sn: String?) {
        sn?.let {
            this.sn = analyticsConfig.prefix + it
        } ?:let {
            this.sn = null
        }
    }

    fun trackScreen(context: Context?, screenName: String) {
        context?.let { ctx ->
            logScreenView(ctx,  screenName, screenName)
            Log.v("Analytics ===== trackScreenName $screenName")
            ORGAHelper.getInstance().insertScreen(ctx, screenName)
        }
    }

    fun trackPrefixedScreen(context: Context?, screenName: String) {
        context?.let { ctx ->
            val fullName = analyticsConfig.prefix + screenName
            logScreenView(ctx,  screenName, fullName)
            Log.v("Analytics ===== trackScreenName $fullName")
            ORGAHelper.getInstance().insertScreen(ctx, fullName)
        }
    }

    /**
     * Unlike the other screen methods, this uses prefixFor(index) and reports through
     * setCurrentScreen, not logScreenView.
     */
    fun trackIndexedScreen(context: Context?, screenName: String, index: Int) {
        context?.let { ctx ->
            val fullName = analyticsConfig.prefixFor(index) + screenName
            setCurrentScreen(ctx, screenName, index, fullName)
            Log.v("Analytics ===== trackScreenName $fullName")
            ORGAHelper.getInstance().insertScreen(ctx, fullName)
        }
    }

    fun trackEventWithParams(context: Context?, category: String, action: String, label: String, sn: String?) {
        trackEventFull(context, category, action, label, sn)
    }

    /**
     * Uses the stored sn property, whereas trackEventWithParams sends the caller's sn, where null
     * leaves it out.
     */
    fun trackEventWithSn(context: Context?, category: String, action: String, label: String) {
        trackEventFull(context, category, action, label, sn)
    }

    fun trackEventFull(context: Context?, category: String, action: String, label: String, sn: String?) {
        context ?: return
        try {
            val tagString = trackingTag?.takeIf { it.isNotEmpty() }
            // Language and version are always appended first, so the tracking tag always needs a separator
            val labelWithTracking =
                tagString?.let { tt ->
                    appendLangVersion(label, context) + "; tracking:$tt"
                } ?: appendLangVersion(label, context)

            // Example with label "btn", locale en_US, version 1.2, tag "promo" and sn "X1": str
            // becomes "btn;Lang: en_US;Ver: 1.2; tracking:promo; sn:X1".
            val str = (sn?.let { s ->
                "$labelWithTracking; sn:$s"
            } ?: labelWithTracking)

            // "key: value; key: value" pairs become event parameters
            val paramMap =
                str.split(";")
                    .mapNotNull { item ->
                        item.split(":", limit = 2).takeIf { it.size == 2 && it[1].isNotEmpty() }
                    }.associateBy({it[0].trim()}, {it[1]})

            // Parsing that example gives Lang=" en_US", Ver=" 1.2", tracking="promo", sn="X1":
            // keys are trimmed but values keep their leading space, "btn" has no colon and is
            // dropped, a pair with an empty value is dropped, only the first colon splits so
            // values may hold colons, and for a repeated key the last wins.
            val bundle = Bundle()
            paramMap.forEach {(k,v) -> bundle.putString(k, v)}

            // The hook gets the raw label while ORGAHelper gets the full str; if the hook throws,
            // the catch skips the ORGAHelper insert.
            logAnalyticsEvent(context, category, action, label, bundle)

            Log.v("Analytics ===== trackEvent Category:$category Action:$action label=$str")
            ORGAHelper.getInstance().insertEvent(context, category, action, str)
        } catch (e: Exception) {
            // Any exception from building, parsing or reporting is logged here and not passed to
            // the caller.
            Log.e("Error on tack event", e)
        }
    }

    /**
     * No language, version, tag or sn is added, and ORGAHelper receives an empty label.
     */
    fun trackEvent(context: Context?, category: String, action: String) {
        context ?: return
        logSimpleEvent(context, category, action)
        Log.v("Analytics ===== trackEvent Category:$category Action:$action")
        ORGAHelper.getInstance().insertEvent(context, category, action, "")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun checkTimedTagsExpiry() {
        trackingTagTime?.let {
            // A tag set and then a resume 31 minutes later clears it; a resume after 29 minutes
            // keeps it, and it keeps going out with events until a later resume finds it stale.
            val expired = Date().time - it.time > TRACKING_TIMEOUT_MS
            if (expired) {
                trackingTagTime = null
                trackingTag = null
            }
        }
    }

    fun setTrackingTag(tag: String?) {
        // A null tag leaves the current tag and its timer as they are; any other tag, even empty,
        // replaces it and restarts the 30-minute timer, though an empty tag is not added to
        // events.
        tag?: return
        trackingTagTime = Date()
        trackingTag = tag
    }

    /**
     * The locale prints like "en_US"; if the package info is not found, the version part is left
     * out and only the language is added.
     */
    private fun appendLangVersion(s: String, context: Context): String {
        return try {
            s + ";Lang: " + Locale.getDefault() +
                ";Ver: " +
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            s + ";Lang: " + Locale.getDefault()
        }
    }

    /**
     * prefix is added by prefixed, setPrefixedSn and trackPrefixedScreen; prefixFor(index) gives
     * the per-index prefix for trackIndexedScreen.
     */
    interface AnalyticsConfig {
        val country: CountryEnum
        val prefix: String

        fun prefixFor(index: Int): String
    }

    /**
     * Implementations receive only non-null contexts, since every caller here returns early on
     * null.
     */
    protected abstract fun setCurrentScreen(context: Context, screenName: String, index: Int, fullName: String)
    protected abstract fun logScreenView(context: Context, screenName: String, fullName: String)
    protected abstract fun logAnalyticsEvent(context: Context, category: String, action: String, label: String, bundle: Bundle)
    protected abstract  fun logSimpleEvent(context: Context, category: String, action: String)

    companion object {
        // A tracking tag expires after 30 minutes
        private const val TRACKING_TIMEOUT_MS = 30 * 60 * 1000
    }
}
