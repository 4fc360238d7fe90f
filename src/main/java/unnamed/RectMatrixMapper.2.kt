/*
 * Scales src about its centre by the inverse of the smaller size ratio, then moves that centre
 * onto dst's.
 */
package unnamed

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import kotlin.math.min

/**
 *
 * [Rect] / [RectF] to [Matrix]
 *
 */
class RectMatrixMapper : RectToMatrixMapper {
    override fun mapRectToMatrix(src: RectF, dst: Rect): Matrix {
        val matrix = Matrix()

        // E.g. src 200×100, dst 100×100: ratios 2 and 1, scale 1, so src's width overflows dst.
        val srcRatioW = src.width() / dst.width()
        val srcRatioH = src.height() / dst.height()

        /**
         * src矩形获取最大缩放系数, 因为要缩放到dst矩形
         */
        val maxScale = 1.0f / min(srcRatioW, srcRatioH)

        matrix.setScale(maxScale, maxScale, src.centerX(), src.centerY())

        val offsetX = dst.centerX() - src.centerX()
        val offsetY = dst.centerY() - src.centerY()

        matrix.postTranslate(offsetX, offsetY)

        return matrix
    }
}
