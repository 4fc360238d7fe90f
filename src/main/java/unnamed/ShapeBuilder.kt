package unnamed

import android.graphics.drawable.GradientDrawable

/**
 * Rounded rectangle backgrounds of the offer SR1 rows (OfferSr1Adapter): the corner radius in px, the
 * fill colour and a 1px border colour.
 */
object ShapeBuilder {
    @JvmStatic
    fun build(radius: Float, solidColorNormal: Int, strokeColorNormal: Int): GradientDrawable =
        GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = radius
            setColor(solidColorNormal)
            setStroke(1, strokeColorNormal)
        }
}
