/*
 * Declares drawing calls that paint id-keyed weighted items, plain ids and a selected id set onto
 * a canvas inside a map rectangle at a given scale, plus scaleTo.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.RectF

interface OverlayRenderer {
    fun drawWeightedItems(
        canvas: Canvas,
        mapRect: RectF,
        items: MutableList<Pair<Long, Float>>,
        scale: Float,
        colorChoice: Int
    )

    fun drawIds(
        canvas: Canvas,
        mapRect: RectF,
        ids: MutableList<Long>,
        scale: Float
    )

    fun drawSelection(
        canvas: Canvas,
        mapRect: RectF,
        selectedIds: MutableSet<Long>,
        scale: Float,
        colorChoice: Int
    )

    fun scaleTo(x: Float, y: Float)
}
