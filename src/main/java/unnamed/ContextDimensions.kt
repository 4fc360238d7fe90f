package unnamed

import android.content.Context

/** dp to px with the context's own display density (the voting listing's app bar sizes). */
fun Context.dpToPx(dp: Int): Float = dp * resources.displayMetrics.density

/** Rounded half up, as the other dp helpers here. */
fun Context.dpToPxInt(dp: Int): Int = (dpToPx(dp) + 0.5f).toInt()
