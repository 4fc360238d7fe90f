/*
 * Declares a key-value settings store with typed getters that take defaults, typed setters, and
 * ways to check, remove and clear keys.
 */
package unnamed

interface PreferenceStore {
    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean
    fun getInt(key: String, defaultValue: Int = 0): Int
    fun getLong(key: String, defValue: Long = 0): Long
    fun getFloat(key: String, defaultValue: Float = 0f): Float
    fun getString(key: String, defaultValue: String = ""): String
    /**
     * Unlike getString, this takes no default and may return null.
     */
    fun getStringRaw(key: String): String?

    fun putBoolean(key: String, value: Boolean)
    fun putInt(key: String, value: Int)
    fun putLong(key: String, v: Long)
    fun putFloat(key: String, value: Float)
    fun putString(key: String, value: String)

    fun contains(key: String): Boolean

    fun remove(key: String)
    fun clear()
}
