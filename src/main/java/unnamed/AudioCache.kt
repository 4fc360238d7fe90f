/*
 * Stores string values by key in a ten-entry in-memory LRU in front of a private SharedPreferences
 * file, shared through one lazily created instance. Reads try memory first and treat an empty
 * stored string as absent; writes go to both.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.LruCache

class AudioCache private constructor(context: Context) {
    private val cache: LruCache<String?, String?> = LruCache<String?, String?>(10)
    var prefs: SharedPreferences?
    operator fun get(type: String?): String? {
        var res = cache[type]
        if (res != null && res.isNotEmpty()) {
            return res
        }
        // On a memory miss the stored value is returned but not copied into the LRU, so later
        // misses read preferences again.
        val value = prefs!!.getString(type, "")
        if (TextUtils.isEmpty(value)) {
            res = null
        } else {
            res = value
        }
        return res
    }

    fun put(type: String?, value: String?) {
        if (type != null) {
            if (value != null) cache.put(type, value) else cache.remove(type)
        }
        // commit() writes on the calling thread and still runs when type is null and memory was
        // skipped.
        prefs!!.edit().putString(type, value).commit()
    }

    companion object {
        private var sInstance: AudioCache? = null
        fun getInstance(context: Context): AudioCache {
            if (sInstance == null) {
                synchronized(AudioCache::class.java) {
                    if (sInstance == null) {
                        sInstance =
                                AudioCache(context)
                    }
                }
            }
            return sInstance!!
        }
    }

    init {
        prefs = context.getSharedPreferences("audio_cache_", Context.MODE_PRIVATE)
    }
}
