/*
 * Implements KeyValueStorage on a private SharedPreferences file with the given name, opened from
 * the application context. Each write makes its own editor and saves with apply, so changes are
 * written asynchronously, while reads come straight from the preferences.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

class PreferencesStorage(
    private val context: Context,
    private val name: String
) : KeyValueStorage {
    /**
     * Using applicationContext holds the application rather than the passed context, such as an
     * Activity.
     */
    private val preferences: SharedPreferences = context.applicationContext
        .getSharedPreferences(name, Context.MODE_PRIVATE)

    override fun clear() {
        preferences.edit()?.let { editor ->
            preferences.all.keys.forEach(editor::remove)
            editor.apply()
        }
    }

    override fun remove(key: String) {
        preferences.edit()?.remove(key)?.apply()
    }

    override fun contains(key: String): Boolean {
        return preferences.contains(key)
    }

    override fun putInt(key: String, value: Int) {
        preferences.edit()?.putInt(key, value)?.apply()
    }

    override fun getInt(key: String, defaultValue: Int): Int {
        return preferences.getInt(key, defaultValue)
    }

    override fun putLong(key: String, value: Long) {
        preferences.edit()?.putLong(key, value)?.apply()
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return preferences.getLong(key, defaultValue)
    }

    override fun putString(key: String, value: String) {
        preferences.edit()?.putString(key, value)?.apply()
    }

    override fun getString(key: String, defaultValue: String): String {
        // getString's result is nullable, so the elvis fallback guarantees a non-null String.
        return preferences.getString(key, defaultValue) ?: defaultValue
    }

    override fun getString(key: String): String? {
        // Returns null when the key is absent.
        return preferences.getString(key, null)
    }

    override fun putFloat(key: String, value: Float) {
        preferences.edit()?.putFloat(key, value)?.apply()
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return preferences.getFloat(key, defaultValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
        preferences.edit()?.putBoolean(key, value)?.apply()
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return preferences.getBoolean(key, defaultValue)
    }
}
