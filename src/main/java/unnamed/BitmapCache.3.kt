/*
 * Pairs a bitmap, possibly null, with a mutable reference count.
 */
package unnamed

import android.graphics.Bitmap

internal data class BitmapCache(
  var referenceCount: Int,
  var bitmap: Bitmap?
)
