/*
 * An immutable five-field value whose toString override prints the same text a data class would
 * generate by default.
 */
package unnamed

/**
 * 这个类是一个data类，用于存储贴纸元素变换的信息。
 */
data class InfoStickerBorInfo(val x: Float, val y: Float, val width: Float, val height: Float, val angle: Float) {
    override fun toString(): String {
        return "InfoStickerBorInfo(x=$x, y=$y, width=$width, height=$height, angle=$angle)"
    }
   }
