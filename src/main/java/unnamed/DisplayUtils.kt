package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.view.WindowManager

object DisplayUtils {

    private const val ROUNDING_OFFSET = 0.5F

    /**
     * Read from system resources on every access, not from a specific Context.
     */
    private val density: Float
        get() = Resources.getSystem().displayMetrics.density
    private val scaledDensity: Float
        get() = Resources.getSystem().displayMetrics.scaledDensity

    fun dp2px(dp: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel for non-negative input. For
        // example, 10dp at density 2.625 gives 26.25 + 0.5, which becomes 26.
        return (dp * density + ROUNDING_OFFSET).toInt()
    }

    fun px2dp(px: Int): Float {
        return px / density + ROUNDING_OFFSET
    }

    fun sp2px(sp: Float): Int {
        return (sp * scaledDensity + ROUNDING_OFFSET).toInt()
    }

    fun getScreenWidth(context: Context): Int {
        return getDisplayMetrics3(context).widthPixels
    }

    fun getScreenHeight(context: Context): Int {
        return getDisplayMetrics3(context).heightPixels
    }

    /**
     * Metrics of the default display as reported by its WindowManager.
     */
    private fun getDisplayMetrics3(context: Context): DisplayMetrics {
        val dm = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val defaultDisplay = windowManager.defaultDisplay
        defaultDisplay.getMetrics(dm)
        return dm
    }
}
