/*
 * Callback contract that hands over a bitmap with its index and returns a Boolean.
 */
package unnamed

import android.graphics.Bitmap

interface BitmapCallback {
  fun onBitmap(bitmap: Bitmap, index: Int): Boolean
}
