package unnamed

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View

/**
 * Display measures of the screens that draw their own bars and popups: system bar heights,
 * layout direction, tablet check, and the width a text takes on one line.
 */
object DisplayUtil {

    /**
     * The router callers reach the text measure through: selector first + second 7 takes
     * (text, Context, size in sp, bold) and gives the width in pixels; the third argument has no
     * effect.
     */
    @JvmStatic
    fun dispatch(args: Array<Any>, first: Int, second: Int, third: Int): Any {
        return getTextWidth(args[0] as String, args[1] as Context, args[2] as Float, args[3] as Boolean)
    }

    private fun getTextWidth(text: String, context: Context, textSizeSp: Float, bold: Boolean): Int {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, context.resources.displayMetrics)
        if (bold) {
            paint.typeface = Typeface.DEFAULT_BOLD
        }
        return paint.measureText(text).toInt()
    }

    @JvmStatic
    fun getStatusBarHeight(context: Context): Int = systemDimension(context, "status_bar_height")

    @JvmStatic
    fun statusBarHeight(context: Context): Int = getStatusBarHeight(context)

    @JvmStatic
    fun getNavigationBarHeight(context: Context): Int = systemDimension(context, "navigation_bar_height")

    @JvmStatic
    fun isRtl(context: Context): Boolean =
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    @JvmStatic
    fun isTablet(context: Context): Boolean = StringUtils.isTablet(context)

    private fun systemDimension(context: Context, name: String): Int {
        val id = context.resources.getIdentifier(name, "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }
}
