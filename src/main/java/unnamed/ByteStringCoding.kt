/*
 * Passes strings to ByteStringCodec.decode, or to decodeAlternative when the flag is set, and
 * passes byte arrays to ByteStringCodec.encode.
 */
package unnamed

fun String.decodeBytes(alternative: Boolean = false): ByteArray {
    return if (alternative) ByteStringCodec.decodeAlternative(this) else ByteStringCodec.decode(this)
}

fun ByteArray.encodeText(): String {
    return ByteStringCodec.encode(this)
}
