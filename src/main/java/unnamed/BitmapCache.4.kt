/*
 * Caches up to 100 bitmaps under "path#timestampMs" keys in an LruCache, and records keys
 * separately in a list that eviction never shrinks; clear resets both.
 */
package unnamed

import android.graphics.Bitmap
import android.util.LruCache

object BitmapCache {
    private val bitmaps = LruCache<String, Bitmap>(100)
    private val keys = mutableListOf<String>()

    fun getKey(path: String, timeStampMs: Int): String {
        return "${path}#${timeStampMs}"
    }

    fun clear() {
        bitmaps.evictAll()
        keys.clear()
    }

    fun putBitmap(key: String, bitmap: Bitmap) {
        bitmaps.put(key, bitmap)
    }

    fun getBitmap(key: String): Bitmap? {
        return bitmaps.get(key)
    }

    fun addKey(key: String) {
        keys.add(key)
    }

    /**
     * True can still go with a null from getBitmap once the LruCache has evicted that bitmap.
     */
    fun containsKey(key: String): Boolean {
        return keys.contains(key)
    }
}
