/*
 * Unit conversion based on the system display density, plus item offset and halving arithmetic.
 */
package unnamed

import android.content.res.Resources

/*
* 换算的值
* */

object Metadata1 {

    @JvmStatic
    fun dpToPx(dp: Float): Int {
        val density = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before truncating rounds to the nearest pixel: 10dp at density 2.75 gives
        // 27.5 + 0.5, which becomes 28.
        return (dp * density + 0.5f).toInt()
    }

    // 第 index 项的偏移：一半高度加上 (项尺寸 + 间距) * index
    fun offset(config: ItemLayoutConfig, currentHeight: Float, index: Int): Float = (config.itemSize() + config.gap()) * index + currentHeight / 2

    fun half(value: Float): Float = value / 2

}
