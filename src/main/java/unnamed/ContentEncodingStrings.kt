/*
 * Converts byte ranges to strings, picking the charset from a ContentEncoding, and turns strings
 * back into bytes, which always uses UTF-8.
 */
package unnamed

import bytekn.foundation.io.file.ContentEncoding

object ContentEncodingStrings {

  // ASCII content decodes as US-ASCII, every other encoding as UTF-8.
  @JvmStatic
  fun decodeString(bytes: ByteArray, offset: Int, length: Int, encoding: ContentEncoding): String {
    val strEncoding = when (encoding) {
      ContentEncoding.Ascii -> Charsets.US_ASCII
      else -> Charsets.UTF_8
    }
    return String(bytes, offset, length, strEncoding)
  }

  @JvmStatic
  fun stringToBytes(string: String): ByteArray {
    // For pure-ASCII text, these UTF-8 bytes match the US-ASCII bytes.
    return string.toByteArray(Charsets.UTF_8)
  }
}
