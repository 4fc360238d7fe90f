/*
 * Turns bytes into a String, using US-ASCII for ContentEncoding.Ascii and UTF-8 for every other
 * encoding.
 */
@file:JvmName("TextDecoder")

package unnamed

import bytekn.foundation.io.file.ContentEncoding

fun decode(bytes: ByteArray, encoding: ContentEncoding): String {
    val charset = when (encoding) {
        ContentEncoding.Ascii -> Charsets.US_ASCII
        else -> Charsets.UTF_8
    }
    return String(bytes, charset)
}
