package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.view.WindowManager

public object ScreenUtils {
    /**
     * Adding 0.5 before toInt rounds non-negative results to the nearest integer; for example, 10
     * dp at density 2.625 gives 26.25 + 0.5, which becomes 26.
     */
    private const val ROUNDING_OFFSET = 0.5f

    /**
     * @return density of the screen
     */
    private val density get() = Resources.getSystem().displayMetrics.density

    /**
     * @return scaled density of the screen, used for font sizes
     */
    private val scaledDensity get() = Resources.getSystem().displayMetrics.scaledDensity

    /**
     * convert dip or dp value to px value
     */
    public fun dpToPx(px: Int): Int =
        (px * density + ROUNDING_OFFSET).toInt()

    /**
     * convert px value to dip or dp value
     */
    public fun pxToDp(px: Int): Int =
        (px / density + ROUNDING_OFFSET).toInt()


    /**
     * The Float variants skip the rounding offset and return unrounded values.
     */
    public fun dpToPx(px: Float): Float = px * density

    public fun pxToDp(px: Float): Float = px / density

    public fun toPxRounded(px: Float): Int =
        (px * density + ROUNDING_OFFSET).toInt()

    /**
     * Unlike pxToDp, the 0.5 offset is added here, but the result stays a Float and is not
     * truncated.
     */
    public fun toDpRounded(px: Int): Float = px / density + ROUNDING_OFFSET

    /**
     * convert sp value to px value
     */
    public fun spToPx(px: Float): Int =
        (px * scaledDensity + ROUNDING_OFFSET).toInt()

    /**
     * @param context
     * @return the device real screen width & height
     */
    public fun getRealScreenSize(context: Context): Point {
        val realSize = Point()
        // getRealSize reports the full display size without subtracting system bars.
        context.getSystemService(Context.WINDOW_SERVICE).let { it as WindowManager }.run {
            defaultDisplay.getRealSize(realSize)
        }
        return realSize
    }

    /**
     * @param context
     * @return real screen width
     */
    public fun screenWidth(context: Context): Int = getRealScreenSize(context = context).x

    /**
     * @param context
     * @return real screen height
     */
    public fun screenHeight(context: Context): Int = getRealScreenSize(context = context).y
}
