package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.view.WindowManager

object DensityUtils {

    /**
     * 四舍五入转整型.
     * 避免精度丢失.
     *
     */
    private const val ROUNDING_OFFSET = 0.5f

    /**
     * These read system display metrics, not any context's own configuration.
     */
    private val density: Float get() = Resources.getSystem().displayMetrics.density
    private val scaledDensity get() = Resources.getSystem().displayMetrics.scaledDensity

    /**
     * dp to px
     *
     * @param value
     * @return px value
     */
    fun dpToPx(value: Float): Int {
        // Adding 0.5 before toInt rounds non-negative values to nearest. At density 2.75, 10dp
        // gives 27.5 + 0.5, which is 28.
        return (density * value + ROUNDING_OFFSET).toInt()
    }

    /**
     * px to dp
     *
     * @param value
     * @return dp value
     */
    fun pxToDp(value: Int): Float {
        // Here the 0.5 stays in the Float result. At density 2, 30px gives 15.5.
        return value / density + ROUNDING_OFFSET
    }


    fun spToPx(sp: Float): Int {
        return (scaledDensity * sp + ROUNDING_OFFSET).toInt()
    }

    fun getRealScreenSize(paramContext: Context): Point {
        val localPoint = Point()
        val localWindowManager = paramContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The real size covers the whole display and does not subtract system decoration.
        localWindowManager.defaultDisplay.getRealSize(localPoint)
        return localPoint
    }

    fun realScreenWidth(context: Context): Int = getRealScreenSize(context).x

    fun realScreenHeight(context: Context): Int = getRealScreenSize(context).y
}
