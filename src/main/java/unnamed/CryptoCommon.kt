/*
 * Implements the shared byte helpers behind Crypto: lowercase hex encoding and decoding, random
 * bytes built from repeated random hex keys, and feeding data into a HashBuilder before finishing
 * it.
 */
package unnamed

import java.nio.charset.Charset

internal object CryptoCommon {
    private val hexDigits = StringChars.toCharArray("0123456789abcdef")

    @JvmStatic
    fun toHexString(bytes: ByteArray): String {
        val chars = CharArray(bytes.size * 2)
        bytes.forEachIndexed { index, byte ->
            chars[index * 2] = hexDigits[(byte.toInt() and 0xff) ushr 4]
            // Low nibble, so byte 0x3c becomes "3" then "c".
            chars[index * 2 + 1] = hexDigits[byte.toInt() and 0x0f]
        }
        return chars.concatToString()
    }

    @JvmStatic
    fun fromHexString(input: String): ByteArray {
        // An odd-length input leaves its last character unread; any non-hex character makes
        // toInt(16) throw NumberFormatException.
        val bytes = ByteArray(
            input.length / 2
        )
        for (i in bytes.indices) {
            // The high digit is shifted into the upper nibble and combined with the low one, so
            // "3c" becomes 0x3c.
            bytes[i] = (input[i * 2].toString().toInt(16) shl 4 or input[i * 2 + 1].toString().toInt(
                16
            )).toByte()
        }
        return bytes
    }

    @JvmStatic
    fun randomBytes(count: Int): ByteArray {
        val builder = PacketBuilder()

        val packet = try {
            // Keeps appending keys until at least count bytes are held; a count of zero or less
            // writes nothing.
            while (builder.size() < count) {
                builder.writeText(Crypto.randomHexKey())
            }

            builder.build()
        } catch (cause: Throwable) {
            // The builder is released only when filling it fails
            builder.release()
            throw cause
        }
        // Only the first count bytes are returned, so any surplus from the last key is dropped.
        return packet.readBytes(count)
    }

    @InternalApi
    @JvmStatic
    suspend fun writeAndFinish(builder: HashBuilder, data: ByteArray): ByteArray {
        builder.append(data)
        return builder.build()
    }

    @InternalApi
    @JvmStatic
    suspend fun encodeAndFinish(
        builder: HashBuilder,
        str: String,
        charset: Charset = Charsets.UTF_8
    ): ByteArray {
        // UTF-8 takes the direct encoder, while every other charset goes through a new
        // CharsetEncoder.
        val data = if (charset == Charsets.UTF_8) {
            str.encodeToByteArray()
        } else {
            val encoder = charset.newEncoder()
            encoder.encodeChars(str, 0, str.length)
        }
        return writeAndFinish(builder, data)
    }
}
