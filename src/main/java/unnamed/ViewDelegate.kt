/*
 * Declares the measure, layout and draw steps that a view hands to a delegate.
 */
package unnamed

import android.graphics.Canvas

interface ViewDelegate {

    fun onMeasure(itemWidth: Int, itemHeight: Int): MeasureHelper.MeasureResult

    fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int)

    fun draw(canvas: Canvas)
}
