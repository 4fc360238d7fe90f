package unnamed

import android.content.Context
import android.util.TypedValue

/**
 * Text sizes by level (BookingMenuDetailViewModel's quota text): level n is (10 + 2n)sp, so level 3
 * is 16sp, returned in pixels for the context's density and the user's font scale.
 */
object FontSizeUtils {
    @JvmStatic
    fun getFontSize(context: Context, level: Int): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, (10 + 2 * level).toFloat(), context.resources.displayMetrics)
}
