/*
 * Converts RectF to Rect by rounding outward, and Rect back to RectF.
 */
package unnamed

import android.graphics.Rect
import android.graphics.RectF

fun rectFToRect(rectF: RectF) = Rect().also { rectF.roundOut(it) }

fun rectToRectF(rect: Rect) = RectF(rect)
