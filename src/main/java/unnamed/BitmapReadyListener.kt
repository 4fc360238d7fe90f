/*
 * Callback that receives a decoded Bitmap together with its media key.
 */
package unnamed

import android.graphics.Bitmap

interface BitmapReadyListener {
    fun onBitmapReady(mediaKey: String, bitmap: Bitmap)
}
