/*
 * Builds GradientDrawable backgrounds in code, either a filled, stroked rectangle with rounded
 * corners or a linear gradient over the given colours in the given orientation; each call returns
 * a new drawable.
 */
package unnamed

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

object BookingManager14 {

    fun createShape(
        strokeColor: Int,
        fillColor: Int,
        strokeWidth: Int,
        cornerRadius: Int
    ): Drawable {
        val shape = GradientDrawable().apply {
            this.shape = GradientDrawable.RECTANGLE // 矩形
            setColor(fillColor) // 矩形内部填充的色值
            setStroke(strokeWidth, strokeColor) // 边框的宽和色值
            setCornerRadius(cornerRadius.toFloat()) // 圆角
        }
        return shape
    }
    /**
     * The colours are spread across the drawable in array order along the orientation.
     */
    fun createGradient(
        colors: IntArray,
        orientation: GradientDrawable.Orientation
    ): Drawable {
        val shape = GradientDrawable(orientation, colors).apply {
            gradientType = GradientDrawable.LINEAR_GRADIENT //线性渐变
        }
        return shape
    }

}
