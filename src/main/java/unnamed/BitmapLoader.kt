/*
 * Declares bitmap loading by path, timestamp and maximum size, plus a callback setter.
 */
package unnamed

import android.graphics.Bitmap

interface BitmapLoader {
    fun setCallback(callback: BitmapLoadCallback)
    fun loadBitmap(path: String, timestamp: Long, maxSize: Int): Bitmap?
}
