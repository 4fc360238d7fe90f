/*
 * Converts strings to UTF-8 bytes and back with Kotlin's standard library.
 */
package unnamed

object Utf8Codec {
    fun encode(text: String) = text.encodeToByteArray()

    fun decode(bytes: ByteArray): String = bytes.decodeToString()
}
