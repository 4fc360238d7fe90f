/*
 * Stateless helpers for sticker transforms. They read a scale factor from a 2D Matrix and compare
 * two matrices with a small tolerance. They also turn a vertical drag distance, measured against a
 * rectangle's height, into a fade factor or into a scale interpolated from 1.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.RectF
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.sqrt

object StickerMath {
    private const val UNIT_SCALE = 1.0f
    const val PUBLIC_RATIO: Float = 0.2f
    private const val MAX_FACTOR = 1.0f

    // Scale derived from the x-scale and y-skew components of the matrix.
    fun getScale(m: Matrix): Float {
        val values = FloatArray(9)
        m.getValues(values)
        // For a uniformly scaled rotation, scaleX = s·cosθ and skewY = s·sinθ, so this yields s;
        // e.g. 0.6 and 0.8 give 1.0.
        val p = sqrt((values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]))
        return p
    }

    fun isMatrixEqual(m1: Matrix, m2: Matrix): Boolean {
        val m1Values = FloatArray(9)
        m1.getValues(m1Values)

        val m2Values = FloatArray(9)
        m2.getValues(m2Values)

        // Checks all nine entries, perspective row included.
        for (i in 0 until 9) {
            val v1 = m1Values[i]
            val v2 = m2Values[i]
            if (!isClose(v1, v2)) return false
        }
        return true
    }

    /**
     * Values differing only by float rounding noise count as equal.
     */
    private fun isClose(f1: Float, f2: Float): Boolean {
        return abs(f1 - f2) < 0.001f
    }

    fun getFadeFactor(observeRectF: RectF, dy: Float): Float {
        val height = observeRectF.height()
        // Drag as a fraction of height, capped at 1; height 200, dy −50 gives 0.75, and |dy| ≥ 200
        // gives 0.
        return UNIT_SCALE - min(UNIT_SCALE, abs(dy) / (MAX_FACTOR * height))
    }

    fun getScaledValue(startValue: Float, observeRectF: RectF, dy: Float): Float {
        val height = observeRectF.height()
        val ratio = min(UNIT_SCALE, abs(dy) / (UNIT_SCALE * height))
        // Moves from 1 toward startValue as the drag grows; startValue 2, height 200, dy 100 gives
        // ratio 0.5 and result 1.5.
        return UNIT_SCALE + (startValue - UNIT_SCALE) * ratio
    }
}
