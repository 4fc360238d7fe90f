/*
 * Converts colors between Android's packed ARGB ints and text in RGBA order. formatColor moves
 * alpha to the low byte for output. parseArgb parses text and moves the trailing byte back to
 * alpha unless the text is a six-digit "#RRGGBB". parseColorSafe parses without reordering. Both
 * parsers return the caller's default instead of throwing.
 */
package unnamed

import android.graphics.Color

object ColorParser {

    /**
     *
     * 格式化颜色，输入为ARGB，输出为RGBA
     *
     * 不可用于界面上的颜色显示
     *
     * @param colorValue 颜色值
     * @return 返回带<#>的16进制表示
     */
    fun formatColor(colorValue: Int): String{
        // The value is rotated left by one byte. For example, 0x80FF0000 gives 0xFF000000 or 0x80,
        // which prints as "#FF000080".
        return String.format("#%08X", colorValue shl 8 or (colorValue ushr 24))
    }

    /**
     * @param colorStr 可以为ARGB/RGB/RGBA值或者为ARGB/RGB的int值
     * @param defaultColor 默认值
     * @return 成功解析返回对应的ARGB值，不识别的格式返回默认值
     */
    fun parseArgb(colorStr : String?, defaultColor: Int = Color.WHITE) : Int {
        if (colorStr.isNullOrBlank()) {
            return defaultColor
        }
        // Each catch returns this value before it is reassigned, so any failed parse yields
        // defaultColor.
        var result = defaultColor
        result = if (colorStr.startsWith("#")) {
            try {
                Color.parseColor(colorStr)
            } catch (e : Throwable) {
                return result
            }
        } else {
            try {
                // Only signed decimal text within Int range parses here. Other text falls to the
                // default.
                colorStr.toInt()
            } catch (e : Throwable) {
                return result
            }
        }
        // The value is rotated right by one byte, reversing formatColor. For example, "#FF000080"
        // parses as 0xFF000080 and becomes 0x80FF0000.
        if (colorStr.length != 7 || !colorStr.startsWith("#")) {
            //如果不是ARGB值，需要交换一次
            result = (result shl  24) or (result ushr 8)
        }
        return result
    }

    /**
     * @param colorStr 可能为ARGB/RGB值/ARGB/RGB的int值
     * @param defaultColor 默认值
     * @return 成功解析返回对应的颜色值，不识别的格式返回默认值
     */
    fun parseColorSafe(colorStr : String?, defaultColor: Int = 0) : Int {
        if (colorStr == null) {
            return defaultColor
        }
        val isHexColor = colorStr.startsWith("#")
        var result = defaultColor
        try {
            // Nothing is reordered here. Blank text fails toInt, so it returns the default.
            result = if (isHexColor) {
                Color.parseColor(colorStr)
            } else {
                colorStr.toInt()
            }
        } catch(e : Throwable) {
        }
        return result
    }
}
