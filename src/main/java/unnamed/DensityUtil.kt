/*
 * Converts between dp, sp and pixels using the system-wide display metrics, and reads the full
 * physical display size from the window manager; density is read again on every call rather than
 * cached.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.view.WindowManager

object DensityUtil {
    private const val ROUNDING_OFFSET = 0.5f

    fun dpToPx(dp: Float): Int {
        // Adding 0.5 before truncating rounds non-negative values to the nearest pixel: density
        // 2.75 and 10 dp give 27.5 + 0.5 = 28.
        return (density * dp + ROUNDING_OFFSET).toInt()
    }

    fun pxToDp(px: Int): Float {
        return px / density
    }

    fun spToPx(sp: Float): Int {
        return (scaledDensity * sp + ROUNDING_OFFSET).toInt()
    }

    fun getRealDisplaySize(context: Context): Point {
        val point = Point()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getRealSize(point)
        return point
    }

    fun getRealWidth(context: Context): Int {
        return getRealDisplaySize(context).x
    }

    fun getRealHeight(context: Context): Int {
        return getRealDisplaySize(context).y
    }

    /**
     * Resources.getSystem() reflects system metrics, so configuration overrides applied to an app
     * Context do not affect these conversions.
     */
    private val density: Float
        get() = Resources.getSystem().displayMetrics.density
    private val scaledDensity: Float
        get() = Resources.getSystem().displayMetrics.scaledDensity

}
