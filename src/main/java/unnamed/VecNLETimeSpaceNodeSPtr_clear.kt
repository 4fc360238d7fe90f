/*
 * Stores strings or JsonCacheEntity objects in a SharedPreferences file as JSON wrapped with an
 * absolute expire_ts, and reads them back only while they are unexpired. Both save overloads
 * compute expire_ts the same way and apply asynchronously. load and get share the same expiry
 * check, delete a stale entry when it is read, and return null on expiry, absence, a null
 * preferences object or any thrown error.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import org.json.JSONException
import org.json.JSONObject

/** 带过期时间的 SharedPreferences 缓存，expire_ts 为 -1 表示永不过期。 */
class SharedPreferencesCache(application: Application, type: String) {
    var mSharedPreferences: SharedPreferences? =
        SharedPreferencesFactory.getSharedPreferences(application, type, Context.MODE_PRIVATE)

    @Throws(JSONException::class)
    fun save(key: String, entity: JsonCacheEntity, duration: Long) {
        val jsonObject = entity.toJson()
        // Example: duration 60000 saved at time T gives expire_ts T+60000, and a read at or after
        // that time deletes the entry.
        jsonObject.put("expire_ts", if (duration != -1L) System.currentTimeMillis() + duration else -1L)
        val editor: SharedPreferences.Editor? = mSharedPreferences?.edit()?.putString(key, jsonObject.toString())
        editor?.apply()
    }

    @Throws(JSONException::class)
    fun save(key: String, entity: String?, duration: Long) {
        val jsonObject = JSONObject()
        // A null entity leaves no data field, so load then yields an empty string rather than
        // null.
        jsonObject.put("data", entity)
        jsonObject.put("expire_ts", if (duration != -1L) System.currentTimeMillis() + duration else -1L)
        mSharedPreferences?.edit()?.putString(key, jsonObject.toString())?.apply()
    }

    fun load(key: String): String? {
        var result: String? = null
        try {
            if (mSharedPreferences != null) {
                val jsonData = mSharedPreferences!!.getString(key, null)
                if (jsonData != null) {
                    val jsonObject = JSONObject(jsonData)
                    val expirestamp = jsonObject.optLong("expire_ts")
                    // A missing or non-positive expire_ts other than -1 also reads as expired, so
                    // such entries are removed too.
                    if (expirestamp != -1L && (expirestamp <= 0 || System.currentTimeMillis() >= expirestamp)) {
                        mSharedPreferences?.edit()?.remove(key)?.apply()
                    } else {
                        result = jsonObject.optString("data")
                    }
                }
            }
        } catch (t: Throwable) {
        }
        // Returns null whenever parsing or reading threw, since the catch swallows every
        // Throwable.
        return result
    }

    operator fun <T : JsonCacheEntity> get(key: String, type: Class<T>): T? {
        var result: T? = null
        try {
            if (mSharedPreferences != null) {
                val jsonData = mSharedPreferences!!.getString(key, null)
                if (jsonData != null) {
                    val jsonObject = JSONObject(jsonData)
                    val expirestamp = jsonObject.optLong("expire_ts")
                    if (expirestamp != -1L && (expirestamp <= 0 || System.currentTimeMillis() >= expirestamp)) {
                        mSharedPreferences?.edit()?.remove(key)?.apply()
                    } else {
                        result = JsonCacheEntity.Companion.fromJson<T>(jsonObject, type)
                    }
                }
            }
        } catch (t: Throwable) {
        }
        return result
    }
}
