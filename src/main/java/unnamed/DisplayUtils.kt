/*
 * Converts between dp, sp, px and points, and reads screen sizes. Unit conversions use the
 * system-wide display metrics, read fresh on each call. Size methods query a Context's
 * WindowManager default display. The "real" variants include system decorations, while
 * getScreenWidth and getAvailableHeight report the smaller app area.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.Display
import android.view.WindowManager

object DisplayUtils {

    /**
     * Adding 0.5 before toInt truncation rounds non-negative results half up, e.g. 1.5dp at
     * density 3 gives 4.5 + 0.5 = 5.0, so 5px.
     */
    private const val ROUNDING_OFFSET = 0.5F

    /**
     * These getters read Resources.getSystem() on every access. They ignore any Context-specific
     * configuration but do follow density changes.
     */
    private val density: Float
        get() = Resources.getSystem().displayMetrics.density
    private val scaledDensity: Float
        get() = Resources.getSystem().displayMetrics.scaledDensity
    private val densityDpi: Int
        get() = Resources.getSystem().displayMetrics.densityDpi

    //0.5f为了四舍五入
    private const val OFFSET = 0.5f

    fun dp2px(dp: Float): Int {
        return (dp * density + ROUNDING_OFFSET).toInt()
    }

    fun px2dp(px: Int): Float {
        // No rounding here, so a round trip through dp2px and back may not return the exact dp.
        return px / density
    }

    fun sp2px(sp: Float): Int {
        return (sp * scaledDensity + ROUNDING_OFFSET).toInt()
    }

    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        return getDisplayMetrics3(context).widthPixels
    }

    private fun getDisplayMetrics3(context: Context): DisplayMetrics {
        val dm = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val defaultDisplay = windowManager.defaultDisplay
        // getMetrics reports the app's display area, which can be smaller than getRealScreenWidth
        // on devices with navigation bars.
        defaultDisplay.getMetrics(dm)
        return dm
    }

    fun dpToPx(dip: Float): Int {
        return (dip * density + OFFSET).toInt()
    }

    fun dpToPxFloat(dip: Float): Float {
        return dip * density
    }

    fun pxToDp(px: Int): Float {
        return px / density
    }

    fun pxToPt(px: Float): Float {
        // Pixels divided by dpi gives inches, and there are 72 points per inch. For example, 320px
        // at 160dpi is 2 inches, so 144pt.
        return px / densityDpi * 72
    }

    fun spToPx(sp: Float): Int {
        return (sp * scaledDensity + OFFSET).toInt()
    }

    fun getRealScreenSize(context: Context): Point {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return Point().apply {
            wm.defaultDisplay.getRealSize(this)
        }
    }

    fun getRealScreenWidth(context: Context): Int {
        return getRealScreenSize(context).x
    }

    fun getRealScreenHeight(context: Context): Int {
        return getRealScreenSize(context).y
    }

    @JvmStatic
    fun getScreenHeight(context: Context?): Int {
        // A null context yields 0 instead of throwing, as do the null display checks below.
        if (context == null) {
            return 0
        }
        return getRealHeight(getDefaultDisplay(context))
    }

    private fun getDefaultDisplay(context: Context): Display? {
        // An Activity's own window manager is used when available; any other Context goes through
        // the system service.
        val wm = if (context is Activity) {
            context.windowManager
        } else {
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        }
        return wm.defaultDisplay
    }


    fun getRealHeight(display: Display?): Int {
        if (display == null) {
            return 0
        }
        val metrics = DisplayMetrics()
        display.getRealMetrics(metrics)
        return metrics.heightPixels
    }


    fun getAvailableHeight(display: Display?): Int {
        if (display == null) {
            return 0
        }
        val size = Point()
        display.getSize(size)
        return size.y
    }

    // The clip screen's frame strip and mask call these names (CenterMaskView, ItemFrameView)
    fun dp(dp: Number): Int = dp2px(dp.toFloat())

    fun screenWidth(context: Context): Int = getScreenWidth(context)
}
