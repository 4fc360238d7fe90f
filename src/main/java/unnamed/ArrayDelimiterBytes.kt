/*
 * Builds the encoded bytes for the array delimiter characters "[", "]" and "," in one given
 * charset. All three are computed once in the constructor and only read afterwards.
 */
package unnamed

import java.nio.charset.Charset
import kotlin.text.Charsets

internal class ArrayDelimiterBytes constructor(charset: Charset) {
    /**
     * Each array holds the encoded form of a single character, and its length comes from the
     * charset's encoding rather than being fixed at one.
     */
    val openBracket: ByteArray
    val closeBracket: ByteArray
    val comma: ByteArray
    init {
        // UTF-8 is encoded directly; any other charset goes through its own encoder
        openBracket = when (charset) {
            Charsets.UTF_8 -> "[".encodeToByteArray()
            else -> CharsetEncoderUtils.encodeToByteArray(charset.newEncoder(), "[", 0, 1)
        }
        closeBracket = when (charset) {
            Charsets.UTF_8 -> "]".encodeToByteArray()
            else -> CharsetEncoderUtils.encodeToByteArray(charset.newEncoder(), "]", 0, 1)
        }
        comma = when (charset) {
            Charsets.UTF_8 -> ",".encodeToByteArray()
            else -> CharsetEncoderUtils.encodeToByteArray(charset.newEncoder(), ",", 0, 1)
        }
    }
}
