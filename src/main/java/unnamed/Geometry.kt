/*
 * Int overloads for RectF.set and Canvas.drawRect convert each coordinate to Float. Inline
 * shorthands build IntPair, LongPair and FloatRange.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF

fun RectF.set(l: Int, t: Int, r: Int, b: Int) = set(l.toFloat(), t.toFloat(), r.toFloat(), b.toFloat())

fun Canvas.drawRectangle(l: Int, t: Int, r: Int, b: Int, paint: Paint) =
        drawRect(l.toFloat(), t.toFloat(), r.toFloat(), b.toFloat(), paint)

inline fun newIntPair(ip: Int, sex: Int) = IntPair(ip, sex)

inline fun newLongPair(ip: Long, sex: Long) = LongPair(ip, sex)

inline fun newFloatRange(ip: Float, sex: Float) = FloatRange(ip, sex)
