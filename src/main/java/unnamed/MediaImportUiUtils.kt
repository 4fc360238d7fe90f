/*
 * Converts dp values to pixels using the display density. Also stamps bold black text, centred,
 * onto a mutable copy of a drawable's bitmap.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.graphics.drawable.toBitmap
import kotlin.jvm.JvmStatic

object MediaImportUiUtils {

    /**
     * Convert Dp to Pixel
     */
    @JvmStatic
    fun dpToPx(context: Context, dp: Int): Float {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 makes a later truncation round to the nearest pixel: density 1.5 and dp 3
        // give 4.5 + 0.5 = 5.0, which becomes 5.
        return dp * scale + 0.5f
    }

    /**
     * Convert Dp to Pixel, rounded; returns 1 instead of 0
     */
    @JvmStatic
    fun dpToPxAtLeastOne(context: Context, dp: Int): Int {
        val pixel = dpToPx(context,dp).toInt()
        // dp 0 gives 0.5, which truncates to 0, so 1 is returned instead.
        return if (pixel != 0) pixel else 1
    }

    /**
     * Draws the text centered on a mutable copy of the drawable's bitmap.
     */
    @JvmStatic
    fun drawLabelOnBitmap(
        context: Context,
        iconDrawable: Drawable,
        text: String
    ): Bitmap? {
        val textOffsetX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
            2f,
            context.resources.displayMetrics)

        val iconBitmap = iconDrawable.toBitmap()
        val size = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
            14f,
            context.resources.displayMetrics)

        // Canvas needs a mutable bitmap, so the drawable's bitmap is copied as mutable ARGB_8888.
        // If the copy fails, null is returned.
        val bitmap = iconBitmap?.copy(Bitmap.Config.ARGB_8888, true)
        if(bitmap != null){
            val paint = Paint().apply {
                textSize = size
                color = Color.BLACK
                // With CENTER alignment, the x passed to drawText is the text's horizontal
                // midpoint.
                textAlign = Paint.Align.CENTER
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
            }
            // The y value is the baseline. Half the height plus a quarter of the text size lowers
            // it so the glyphs sit near the middle, and the 2dp offset shifts it further down:
            // height 96, size 42 and offset 6 give 48 + 10.5 + 6 = 64.5.
            Canvas(bitmap).drawText(
                text,
                (bitmap.width / 2).toFloat(),
                bitmap.height / 2 + size / 4 + textOffsetX ,
                paint )
        }
        return bitmap
    }
}
