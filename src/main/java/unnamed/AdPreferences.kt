package unnamed

import android.content.Context

/**
 * The ads' persisted settings, kept in the app's "ad_preferences" shared preferences.
 */
class AdPreferences private constructor() {

    /**
     * The flag AdsManager.sessionFlag reads and writes; false until set.
     */
    fun flag(): BooleanPreference = BooleanPreference(FLAG_KEY)

    class BooleanPreference internal constructor(private val key: String) {
        private val preferences
            get() = AppContextHolder.getContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

        fun get(): Boolean = preferences.getBoolean(key, false)

        fun set(value: Boolean) {
            preferences.edit().putBoolean(key, value).apply()
        }
    }

    companion object {
        private const val PREFERENCES_NAME = "ad_preferences"
        private const val FLAG_KEY = "flag"

        @JvmStatic
        val shared: AdPreferences = AdPreferences()
    }
}
