/*
 * Top-level wrappers that forward string and byte-array conversions to ByteCodec, so callers need
 * no reference to that object.
 */
package unnamed

@Throws(Throwable::class)
fun stringToBytes(str: String): ByteArray {
    return ByteCodec.toBytes(str)
}

fun bytesToHex(bytes: ByteArray): String {
    return ByteCodec.toText(bytes)
}

fun bytesToBase64(bytes: ByteArray): String {
    return ByteCodec.toBase64(bytes)
}

fun bytesToString(bytes: ByteArray): String {
    return ByteCodec.toText(bytes)
}
