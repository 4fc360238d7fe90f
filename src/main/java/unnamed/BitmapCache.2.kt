/*
 * Keeps up to 100 bitmaps in an LRU cache under string keys, beside a separate list of keys
 * recorded through addKey; clear empties both together.
 */
package unnamed

import android.graphics.Bitmap
import android.util.LruCache

object BitmapCache {
    private val cache = LruCache<String, Bitmap>(100)
    private val positionKeys = ArrayList<String>()

    /**
     * Joins name and position with '#', e.g. "photo" and 3 give "photo#3".
     */
    fun cacheKey(name: String, position: Int) = "$name#$position"
    fun clear() {
        cache.evictAll()
        positionKeys.clear()
    }

    fun putBitmap(key: String, bitmap: Bitmap) {
        cache.put(key, bitmap)
    }

    fun getBitmap(key: String): Bitmap? {
        return cache[key]
    }

    fun addKey(key: String) {
        positionKeys.add(key)
    }

    fun hasKey(key: String) = positionKeys.contains(key)
}
