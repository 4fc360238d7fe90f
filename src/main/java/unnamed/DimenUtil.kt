package unnamed

import android.content.Context

/**
 * Row metrics of the voting listing: a 1dp divider and 8dp between rows, in px (the sizes the
 * listing's scroll-to-boundary padding adds up).
 */
object DimenUtil {
    @JvmStatic
    fun getDividerHeight(context: Context): Int = context.dpToPxInt(1)

    @JvmStatic
    fun getItemSpacing(context: Context): Int = context.dpToPxInt(8)
}
