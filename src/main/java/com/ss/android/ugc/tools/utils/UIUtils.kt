package com.ss.android.ugc.tools.utils

import android.content.Context
import android.view.View
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import java.util.Locale

/**
 * Screen size and layout direction helpers of the toolkit.
 */
object UIUtils {

    @JvmStatic
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** dp to px at the screen density (5dp at density 2.0 gives 10px). */
    @JvmStatic
    fun dip2Px(context: Context, dp: Float): Float = dp * context.resources.displayMetrics.density

    @JvmStatic
    fun isRTL(view: View): Boolean = ViewCompat.getLayoutDirection(view) == ViewCompat.LAYOUT_DIRECTION_RTL

    @JvmStatic
    fun isRTL(context: Context): Boolean =
        TextUtilsCompat.getLayoutDirectionFromLocale(context.resources.configuration.locales[0] ?: Locale.getDefault()) ==
            ViewCompat.LAYOUT_DIRECTION_RTL
}
