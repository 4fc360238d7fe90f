/*
 * Trims strings by width, where code units below 128 count one and all others count two.
 */
package unnamed

import android.text.TextUtils

/**
 * 字符串处理工具类
 */
object TextTruncator {
    /**
     * 处理字符串，根据长度，截取字符串
     * @param str 要处理的字符串
     * @param limit 长度限制,1个长度的汉字等于2个长度的字符
     * @return 未超出限制时返回原字符串，否则返回截取后加上"..."的字符串
     */
    fun truncate(str: String, limit: Int): String {
        if (TextUtils.isEmpty(str)) {
            return str
        }
        val len = str.length
        var length = 0
        var index = 0
        for (i in 0 until len) {
            val c = str.get(i)
            if (c.toInt() < 128) {
                length++
            } else {
                length += 2
            }
            // Width only rises, so this records the unit that first reaches the limit or jumps
            // past it by a wide unit; for example, limit 3 on "ab中d" gives widths 1, 2, 4, so
            // index becomes 2.
            if (limit == length || c.toInt() >= 128 && limit + 1 == length) {
                index = i
            }
        }

        if (length <= limit) {
            return str
        } else {
            // The unit at index is excluded, so that example yields "ab...".
            return str.substring(0, index) + "..."
        }

    }
}
