/*
 * Converts between text or bytes and standard Base64 using the 64-character alphabet with '='
 * padding. Strings are first written into a Packet through a PacketBuilder, which is released and
 * the error rethrown if writing fails. encode turns each 3-byte group into 4 characters, and
 * decodeBytes turns each group of up to 4 characters back into up to 3 bytes.
 */
package unnamed

private const val BYTE_MASK: Byte = 0x3F

private const val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"

private const val PAD = '='

private const val MASK = 0x3F

/**
 * Maps each byte value 0..255 to its index in the alphabet, or -1 when the character is not in it.
 */
private val decodeTable = IntArray(256) { ALPHABET.indexOf(it.toChar()) }

fun decodeTable(): IntArray = decodeTable

fun encodeString(s: String): String {
    val builder = PacketBuilder()
    val packet = try {
        builder.writeText(s)
        builder.build()
    } catch (e: Throwable) {
        builder.release()
        throw e
    }
    return encode(packet)
}

fun encode(bs: ByteArray): String {
    // Pre-allocate output size
    val encodedLength = (bs.size * 8 / 6) + 3 // rough estimate
    val result = CharArray(encodedLength)
    var resultIndex = 0
    var i = 0

    // Process complete 3-byte chunks
    while (i + 3 <= bs.size) {
        val byte1 = bs[i].toInt() and 0xFF
        val byte2 = bs[i + 1].toInt() and 0xFF
        val byte3 = bs[i + 2].toInt() and 0xFF

        // Pack 3 bytes into a 24-bit integer
        val combined = (byte1 shl 16) or (byte2 shl 8) or byte3

        // Extract 4 sextets and encode them
        for (j in 3 downTo 0) {
            result[resultIndex++] = ALPHABET[(combined shr (j * 6)) and MASK]
        }
        i += 3
    }

    // Handle remaining bytes (0, 1, or 2 bytes left)
    val remaining = bs.size - i
    if (remaining == 0) {
        return result.concatToString(0, resultIndex)
    }

    val loo = if (remaining == 1) {
        bs[i].toInt() and 0xFF shl 16
    } else {
        (bs[i].toInt() and 0xFF shl 16) or (bs[i + 1].toInt() and 0xFF shl 8)
    }

    // Number of pad characters: one leftover byte gives 2*8/6 = 2, two give 8/6 = 1, so the loop
    // below writes sextets 3 down to leit, which is 2 or 3 characters.
    val leit = (3 - remaining) * 8 / 6

    if (leit <= 3) {
        var j = 3
        while (true) {
            result[resultIndex++] = ALPHABET[(loo shr (j * 6)) and MASK]
            if (j == leit) break
            j--
        }
    }

    for (j in 0 until leit) {
        result[resultIndex++] = PAD
    }

    return result.concatToString(0, resultIndex)
}

fun encode(margins: Packet): String =
    encode(margins.readBytes())

fun decodeToString(s: String): String {
    val bytes = decodeToBytes(s)
    return bytes.decodeToString()
}

fun decodeToBytes(s: String): ByteArray {
    val builder = PacketBuilder()
    val packet = try {
        // Padding is stripped first, so only alphabet characters reach the lookup table.
        builder.writeText(s.dropLastWhile { it == '=' })
        builder.build()
    } catch (e: Throwable) {
        builder.release()
        throw e
    }
    return decodeBytes(packet).readAllBytes()
}

fun decodeBytes(margins: Packet): ByteInput {
    val builder = PacketBuilder()
    val packet = try {
        val buf = ByteArray(4)

        while (margins.remaining > 0L) {
            val read = margins.readAvailable(buf)
            var value = 0
            for (i in 0 until 4) {
                val b = buf[i]
                value = value or ((decodeTable[b.toInt() and 0xFF] and 0x3F) shl (6 * (3 - i)))
            }

            // A short final group yields fewer bytes: 4 characters give 3 bytes, 3 give 2 and 2
            // give 1. Characters left in buf from the previous group only affect bits that are not
            // written.
            val toRead = 4 - read
            for (i in 2 downTo toRead) {
                builder.writeByte((value shr (8 * i) and 0xFF).toByte())
            }
        }
        builder.build()
    } catch (e: Throwable) {
        builder.release()
        throw e
    }
    return packet
}

fun encodeChar(i: Int): Char = ALPHABET[i]

fun decodeLookup(b: Byte): Byte = (decodeTable[b.toInt() and 0xFF] and 0x3F).toByte()
