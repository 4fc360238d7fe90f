package unnamed

import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF

/**
 * Supplies a [Matrix] for a source [RectF] and a target [Rect].
 **/
public interface RectMatrixMapper {
    /**
     * Returns the matrix for [sourceRect] and [targetRect].
     */
    fun mapRectToMatrix(sourceRect: RectF, targetRect: Rect): Matrix
}
