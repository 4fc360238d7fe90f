/*
 * Rebuilds an Android Matrix from nine stored values and then shifts it so the content rectangle's
 * mapped center lands on a chosen offset point. Both setters store new input and rerun the same
 * rebuild, which reports the result through the callback.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF

class MatrixController(
    contentRect: Rect?,
    values: FloatArray,
    private val onMatrixChanged: (Matrix) -> Unit
) {

    private val matrix = Matrix()
    private val contentRectF = RectF(contentRect)
    private val contentTempRectF = RectF()
    private val matrixValues: FloatArray = values.clone()
    private var centerOffsetX = 0f
    private var centerOffsetY = 0f

    init {
        applyMatrix()
    }

    private fun applyMatrix() {
        matrix.setValues(matrixValues)
        matrix.mapRect(contentTempRectF, contentRectF)
        // Recentering: if the mapped rect's center is (150, 80) and the offset is (0, 0), the
        // matrix is post-translated by (-150, -80).
        matrix.postTranslate(
            centerOffsetX - contentTempRectF.centerX(),
            centerOffsetY - contentTempRectF.centerY()
        )
        onMatrixChanged(matrix)
    }

    fun updateValues(values: FloatArray) {
        System.arraycopy(values, 0, matrixValues, 0, values.size)
        applyMatrix()
    }

    fun setOffset(offset: PointF) {
        centerOffsetX = offset.x
        centerOffsetY = offset.y
        applyMatrix()
    }
}
