// Stand-in for part of the card-brand sound and animation SDK (Mastercard Sonic, renamed
// com.sylatix.sonic; outside code, not served), written from its callers in src.
package com.sylatix.sonic.utils

import android.content.Context
import java.util.UUID

/** The SDK's settings: asset version per cue, the analytics switch and the install's distinct id. */
class SharedPreferenceUtils(context: Context) {
    private val prefs = context.getSharedPreferences("sonic_sdk", Context.MODE_PRIVATE)

    fun getExistingAnimationVersion(cue: String): String = prefs.getString("version_$cue", "") ?: ""

    fun setLocalAnimationVersion(version: String, cue: String) {
        prefs.edit().putString("version_$cue", version).apply()
    }

    fun getDistinctId(): String = prefs.getString("distinct_id", "") ?: ""

    fun setDistinctId() {
        prefs.edit().putString("distinct_id", UUID.randomUUID().toString()).apply()
    }

    fun isAnalyticsEnabled(): Boolean = prefs.getBoolean("analytics_enabled", false)

    fun setIsAnalyticsEnabled(enabled: Boolean) {
        prefs.edit().putBoolean("analytics_enabled", enabled).apply()
    }

    fun setAnalyticsFrequency(frequency: Char) {
        prefs.edit().putString("analytics_frequency", frequency.toString()).apply()
    }

    fun setAnalyticsUrl(url: String) {
        prefs.edit().putString("analytics_url", url).apply()
    }
}
