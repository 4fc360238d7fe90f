/*
 * Stores each bitmap the renderer delivers into the loader's map, then sends message 1000 to the
 * loader's handler so it can count one more finished item.
 */
package unnamed

import android.graphics.Bitmap

class ImageLoadCallback(private val manager: TextBitmapLoader) : BitmapCallback {

    override fun onBitmapReady(s: String?, bitmap: Bitmap?) {
        if (s == null)
            return

        // Null or recycled bitmaps are not stored, but they still send the message below.
        if (bitmap != null && !bitmap.isRecycled) {
            manager.bitmaps[s] = bitmap
        }

        // Notify manager — one more bitmap finished
        manager.handler.sendEmptyMessage(1000)
    }
}
