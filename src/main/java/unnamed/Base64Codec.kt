/*
 * Converts bytes to and from Base64 text using the standard alphabet and '=' padding. encode packs
 * each three bytes into a 24-bit Int and emits four 6-bit alphabet indexes, then pads a one- or
 * two-byte tail. decode strips spaces and line breaks and narrows each char to a byte. decodeInto
 * then fills a buffer the size of the input, which is trimmed to the bytes written.
 */
package unnamed

/**
 * Minimal Base64 codec using the standard alphabet.
 */
object Base64Codec {

    /**
     * '=' sits at index 64, so the decode table maps padding to 64, and decodeInto reads any value
     * of 64 as the end of data.
     */
    private val ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/="

    private val DECODE_TABLE = IntArray(256) { -1 }.also { table ->
        for (index in ALPHABET.indices) {
            table[ALPHABET[index].code] = index
        }
    }

    fun fromBase64(source: String): ByteArray = decode(source)

    fun toBase64(source: ByteArray): String = encode(source)

    fun encode(source: ByteArray): String {
        val builder = StringBuilder(source.size * 4 / 3 + 4)
        val tail = source.size % 3
        var index = 0
        // For "Man" (0x4D 0x61 0x6E), the packed value 0x4D616E splits into 19, 22, 5 and 46,
        // giving "TWFu".
        while (index < source.size - 2) {
            val chunk = packTriple(source, index)
            builder.append(ALPHABET[(chunk ushr 18) and 0x3f])
            builder.append(ALPHABET[(chunk ushr 12) and 0x3f])
            builder.append(ALPHABET[(chunk ushr 6) and 0x3f])
            builder.append(ALPHABET[chunk and 0x3f])
            index += 3
        }
        // A lone 0x4D gives 19, and (0x4D shl 4) and 0x3f gives 16, so the output is "TQ==".
        if (tail == 1) {
            val first = unsignedByte(source, index)
            builder.append(ALPHABET[first ushr 2])
            builder.append(ALPHABET[(first shl 4) and 0x3f])
            builder.append("==")
        } else if (tail == 2) {
            val first = unsignedByte(source, index)
            val second = unsignedByte(source, index + 1)
            builder.append(ALPHABET[first ushr 2])
            builder.append(ALPHABET[((first shl 4) or (second ushr 4)) and 0x3f])
            builder.append(ALPHABET[(second shl 2) and 0x3f])
            builder.append('=')
        }
        return builder.toString()
    }

    /** Removes spaces and line breaks from [source] before decoding it. */
    fun decode(source: String): ByteArray {
        val normalized = source.replace(" ", "")
            .replace("\n", "")
            .replace("\r", "")
        return decodeRaw(normalized)
    }

    fun decodeRaw(source: String): ByteArray {
        // Each char is truncated to its low byte.
        val input = ByteArray(source.length) { source[it].code.toByte() }
        // Four chars yield at most three bytes, so a buffer of input.size never overflows.
        val output = ByteArray(input.size)
        val written = decodeInto(input, output)
        return output.copyOf(written)
    }

    /**
     * Decodes [input] (a Base64 string as bytes) into [output], skipping a byte
     * outside the alphabet where a group would start. Returns the number of bytes written.
     */
    fun decodeInto(input: ByteArray, output: ByteArray): Int {
        var pad = 0
        var index = 0
        while (index < input.size) {
            if (DECODE_TABLE[unsignedByte(input, index)] < 0) {
                index++
                continue
            }
            val v0 = DECODE_TABLE[unsignedByte(input, index)]
            val v1 = DECODE_TABLE[unsignedByte(input, index + 1)]
            // Positions past the end count as padding, so a short final group still yields its
            // first byte.
            val v2 = if (index + 2 < input.size) DECODE_TABLE[unsignedByte(input, index + 2)] else 64
            val v3 = if (index + 3 < input.size) DECODE_TABLE[unsignedByte(input, index + 3)] else 64
            // pad is both the count of bytes written so far and the next write position. For
            // example, "TQ==" gives v0 = 19 and v1 = 16, writes (19 shl 2) or (16 shr 4) = 77 =
            // 0x4D, and stops at v2 = 64.
            val pos0 = pad
            pad++
            output[pos0] = ((v0 shl 2) or (v1 shr 4)).toByte()
            if (v2 < 64) {
                val pos1 = pad
                pad++
                output[pos1] = (((v1 shl 4) and 0xff) or (v2 shr 2)).toByte()
                if (v3 < 64) {
                    val pos2 = pad
                    pad++
                    output[pos2] = (((v2 shl 6) and 0xff) or v3).toByte()
                }
            }
            index += 4
        }
        return pad
    }

    private fun unsignedByte(source: ByteArray, index: Int): Int = source[index].toInt() and 0xFF

    private fun packTriple(source: ByteArray, index: Int): Int {
        val first = unsignedByte(source, index)
        val second = unsignedByte(source, index + 1)
        val third = unsignedByte(source, index + 2)
        return (first shl 16) or (second shl 8) or third
    }
}
