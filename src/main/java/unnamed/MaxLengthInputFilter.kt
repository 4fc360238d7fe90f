/*
 * Caps text length as LengthFilter does and, on each edit, tells a callback whether the limit is
 * hit.
 */
package unnamed

import android.text.InputFilter
import android.text.Spanned

class MaxLengthInputFilter(
    private val maxLength: Int,
    private val callback: (isExceed: Boolean) -> Unit,
) : InputFilter.LengthFilter(maxLength) {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        // Reports whether the edit reaches or goes past the limit
        val keep = maxLength - (dest.length - (dend - dstart))
        callback(keep <= 0 || keep < end - start)
        return super.filter(source, start, end, dest, dstart, dend)
    }

}
