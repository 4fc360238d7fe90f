/*
 * Reads values from a 3x3 Matrix through its nine-entry array and compares two matrices entry by
 * entry. It also turns a drag offset into a fraction and a scale, both measured against the
 * bounds' height.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.RectF

object MatrixUtils {
    /**
     * The tolerance is absolute and small, so only nearly identical entries count as equal.
     */
    private const val TOLERANCE = 0.01f
    private const val DEFAULT_SCALE = 1f
    const val SCALE_STEP = 0.2f

    fun getScaleX(matrix: Matrix): Float {
        val values = FloatArray(9)
        matrix.getValues(values)
        return values[Matrix.MSCALE_X]
    }

    /**
     * 获取矩阵的平移部分
     * @param matrix 矩阵
     * @return 平移 [translateX, translateY]
     */
    fun getTranslation(matrix: Matrix): FloatArray {
        val values = FloatArray(9)
        matrix.getValues(values)
        return floatArrayOf(values[Matrix.MTRANS_X], values[Matrix.MTRANS_Y])
    }

    fun getRotationDegrees(m: Matrix): Float {
        val v = FloatArray(9)
        m.getValues(v)
        // Example: skew-x 1 and scale-x 1 give atan2(1, 1) = 45 degrees, and the result is rounded
        // to a whole degree.
        val rotationDegrees = Math.atan2(v[Matrix.MSKEW_X].toDouble(), v[Matrix.MSCALE_X].toDouble()) * (180.0 / Math.PI)
        return Math.round(rotationDegrees).toFloat()
    }

    fun isApproximatelyEqual(m1: Matrix, m2: Matrix): Boolean {
        val t1 = FloatArray(9)
        val t2 = FloatArray(9)
        m1.getValues(t1)
        m2.getValues(t2)
        var i = 0
        // All nine entries must match within TOLERANCE; for example, 1.005 against 1.0 passes and
        // 1.02 against 1.0 fails.
        while (i < 9) {
            if (!isNear(t1[i], t2[i])) {
                return false
            }
            i++
        }
        return true
    }

    /**
     * 值是否接近
     * @param v1 v1
     * @param v2 v2
     * @return true 接近
     */
    private fun isNear(v1: Float, v2: Float): Boolean {
        return Math.abs(v1 - v2) < TOLERANCE
    }

    fun getDragFraction(drawBounds: RectF, offset: Float): Float {
        val playerPadding = 1f * drawBounds.height()

        // Example: height 200 and offset -50 give 0.75, and any offset of 200 or more gives 0.
        // With zero height, a non-zero offset gives 0 and a zero offset gives NaN.
        return 1 - Math.min(1f, Math.abs(offset) / playerPadding)
    }

    fun getScaleForOffset(viewportDragMinScale: Float, drawBounds: RectF, offset: Float): Float {
        val playerPadding = 1f * drawBounds.height()

        // The result moves linearly from 1 at zero offset to viewportDragMinScale once |offset|
        // reaches the height; for example, min 0.6, height 200 and offset 100 give 0.8.
        return (viewportDragMinScale - DEFAULT_SCALE) * Math.min(1f, Math.abs(offset) / playerPadding) + DEFAULT_SCALE
    }
}
