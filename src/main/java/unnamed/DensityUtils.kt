/*
 * Converts between dp and px using the system display density; the Int forms round by adding 0.5
 * and then truncating, so 10dp at density 2.75 gives 28px.
 */
package unnamed

import android.content.res.Resources

private fun density() = Resources.getSystem().displayMetrics.density

fun dpToPx(dp: Int): Int = (dp * density() + 0.5f).toInt()
fun pxToDp(px: Int): Int = (px / density() + 0.5f).toInt()
fun dpToPx(dp: Float): Float = dp * density()
fun pxToDp(px: Float): Float = px / density()
