/*
 * Draws timeline overlays: dots for ids, a filled area for weighted values and circles for
 * selected times. Every method maps a time t to x = (t * timeScale - timeOffset) / zoom, using the
 * offset and zoom last passed to updateTransform (0 and 1 until then). It draws only points whose
 * x falls inside bounds, with extra slack for the area. One Paint and one Path are shared, so each
 * draw method sets the paint color before drawing.
 */
package unnamed

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import kotlin.math.max

class SelectionDrawer : TimelineDrawer {
    private val paint =
        Paint().apply {
            strokeWidth = 2f
            style = Paint.Style.FILL
            isAntiAlias = true
        }

    private val path = Path()
    private val barMaxHeight = DisplayUtils.dpToPx(22f)
    private val bottomMargin = DisplayUtils.dpToPx(4f)
    private val dotRadius = DisplayUtils.dpToPx(1.5f).toFloat()
    val color = Color.parseColor("#FACE15")

    private var timeOffset = 0f
    private var zoom = 1f
    var circleRadius = DisplayUtils.dpToPx(2f).toFloat()

    override fun updateTransform(
        timeOffset: Float,
        zoom: Float,
    ) {
        this.timeOffset = timeOffset
        this.zoom = zoom
    }

    override fun drawIds(
        canvas: Canvas,
        bounds: RectF,
        ids: List<Long>,
        timeScale: Float,
    ) {
        paint.color = color
        // Example: id 10 with timeScale 1000 gives 10000; with timeOffset 4000 and zoom 20, x =
        // 300.
        ids.map { it * timeScale }.forEach { startTime ->
            val pos = (startTime - timeOffset) / zoom
            if (pos >= bounds.left && pos <= bounds.right) {
                // The y expression reduces to (2 * dotRadius) / 2 = dotRadius, so each dot is
                // centred dotRadius below the canvas top whatever the bounds height.
                canvas.drawCircle(
                    pos,
                    (bounds.height() - dotRadius - (bounds.height() - dotRadius * 3f)) / 2f,
                    dotRadius,
                    paint,
                )
            }
        }
    }

    override fun drawWeightedItems(
        canvas: Canvas,
        bounds: RectF,
        items: List<Pair<Long, Float>>,
        timeScale: Float,
        barColor: Int,
    ) {
        if (items.isEmpty()) {
            return
        }

        // items slightly outside the bounds are kept so the path reaches past the edges
        val overdraw = 30 * timeScale / zoom
        val minX = bounds.left
        val maxX = bounds.right

        val filteredItems =
            items.mapNotNull { (inSeconds, value) ->
                val pos = (inSeconds * timeScale - timeOffset) / zoom
                // Zero or negative weights are raised to 0.5 px, so every kept point sits at least
                // that far above the baseline.
                val height = max(value * barMaxHeight, 0.5f)

                // keep only items within the extended bounds
                if (pos in (minX - overdraw)..(maxX + overdraw)) {
                    Pair(pos, height)
                } else {
                    null
                }
            }

        paint.color = barColor
        path.reset()

        // The top edge joins points in list order, so unsorted input makes the outline cross
        // itself; the loop below returns along the baseline and close() seals the polygon for
        // filling.
        filteredItems.forEachIndexed { index, pair ->
            if (index == 0) {
                path.moveTo(pair.first, bounds.bottom - pair.second - bottomMargin)
            } else {
                path.lineTo(
                    pair.first,
                    bounds.bottom - pair.second - bottomMargin,
                )
            }
        }
        filteredItems.asReversed().forEach { pair ->
            path.lineTo(
                pair.first,
                bounds.bottom - bottomMargin,
            )
        }
        path.close()

        // If every item fell outside the extended bounds the path is empty and nothing is drawn.
        canvas.drawPath(path, paint)

        // Cleared again so the shared path holds no points between calls.
        path.reset()
    }

    override fun drawSelection(
        canvas: Canvas,
        bounds: RectF,
        selection: Set<Long>,
        timeScale: Float,
        barColor: Int,
    ) {
        paint.color = barColor
        selection.map { it * timeScale }.forEach { startTime ->
            val x = (startTime - timeOffset) / zoom
            if (x in bounds.left..bounds.right) {
                // Selection circles are centred vertically in bounds, unlike the id dots.
                canvas.drawCircle(x, bounds.centerY(), circleRadius, paint)
            }
        }
    }
}
