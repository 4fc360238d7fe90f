/*
 * Wraps one private SharedPreferences file for debug string values; initialize must run before
 * putString or getString, because both use lateinit fields.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

object DebugPrefs {
    private const val PREFS_NAME = "talnenor_debug_data"
    private lateinit var prefs: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor
    const val ORDER_ID_KEY = "order_id_key"
    const val FILL_ORI_KEY = "fill_ori_key"

    fun initialize(context: Context) {
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        editor = prefs.edit()
    }

    fun putString(key: String, value: String) {
        editor.putString(key, value).apply()
    }

    /**
     * A missing key returns the default, and a null default comes back as an empty string, so the
     * result is never null.
     */
    fun getString(key: String, default: String? = ""): String {
        return prefs.getString(key, default).orEmpty()
    }
}
