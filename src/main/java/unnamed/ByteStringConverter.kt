package unnamed

/**
 * Converts between strings and bytes one char per byte; chars keep only their low byte
 * and bytes are widened with their sign.
 */
object ByteStringConverter {

    fun encodeToBytes(s: String): ByteArray = encodeChars(s)

    fun decodeToString(bytes: ByteArray): String = decodeBytes(bytes)

    fun encodeChars(s: String): ByteArray {
        val length = s.length
        val bytes = ByteArray(length)
        for (i in 0 until length) {
            // Keeps the low byte only: 'é' (0xE9, 233) becomes byte -23.
            bytes[i] = s[i].code.toByte()
        }
        return bytes
    }

    fun decodeBytes(bytes: ByteArray): String {
        val length = bytes.size
        val chars = CharArray(length)
        for (i in 0 until length) {
            // Byte -23 widens to 0xFFE9, not 'é', so only chars 0 to 127 round-trip.
            chars[i] = bytes[i].toInt().toChar()
        }
        return String(chars)
    }
}
