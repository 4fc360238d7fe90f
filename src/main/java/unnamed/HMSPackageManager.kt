/*
 * Holds an IntArray indexed by ContentEncoding ordinal, where Ascii maps to 1 and every other
 * encoding stays 0.
 */
package unnamed

import bytekn.foundation.io.file.ContentEncoding

class HMSPackageManager {

    companion object {
        // Maps ContentEncoding ordinals to switch branch indices
        @JvmField
        val `$SwitchMap$bytekn$foundation$io$file$ContentEncoding` = IntArray(ContentEncoding.values().size)

        init {
            `$SwitchMap$bytekn$foundation$io$file$ContentEncoding`[ContentEncoding.Ascii.ordinal] = 1
        }
    }
}
