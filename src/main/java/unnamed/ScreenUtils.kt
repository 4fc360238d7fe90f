/*
 * Converts between dp, sp and pixels using the system display metrics, and reads the screen size
 * through the window manager's default display.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager

object ScreenUtils {
    /**
     * Adding 0.5 before toInt rounds positive results: 3dp at density 1.5 gives 4.5 + 0.5 = 5
     * pixels.
     */
    private const val ROUNDING_OFFSET = 0.5f

    private val density: Float
        get() = Resources.getSystem().displayMetrics.density

    private val scaledDensity: Float
        get() = Resources.getSystem().displayMetrics.scaledDensity

    fun Float.dpToPx(): Int {
        return (this * density + ROUNDING_OFFSET).toInt()
    }

    fun Int.pxToDp(): Float {
        return this / density
    }

    fun Float.spToPx(): Int {
        return (this * scaledDensity + ROUNDING_OFFSET).toInt()
    }

    fun Context.screenWidth(): Int {
        return displayMetrics.widthPixels
    }

    fun Context.screenHeight(): Int {
        return displayMetrics.heightPixels
    }

    /**
     * Builds a fresh DisplayMetrics on each call and fills it from the default display.
     */
    private val Context.displayMetrics: DisplayMetrics
        get() = DisplayMetrics().also {
            (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(it)
        }
}
