@file:JvmName("DefaultChipColors")

package unnamed

import java.nio.charset.Charset

/**
 * Creates an immutable string from the subrange of a byte array, starting at index [offset] and
 * including [length] bytes.
 *
 * @param offset the beginning index, inclusive.
 * @param length the number of elements in the byte array to use.
 * @param charset the character set used to transform the byte array to a string.
 * @throws IndexOutOfBoundsException if `offset < 0 || length < 0 || offset + length > bytes.size`.
 */
fun ByteArray.toText(offset: Int = 0, length: Int = size, charset: Charset = Charsets.UTF_8): String {
    // Bytes that are invalid in the charset become replacement characters instead of throwing.
    // Only bad bounds throw.
    return String(this, offset, length, charset)
}

/**
 * Copies all chars of this string to the destination array, starting at [destinationOffset].
 *
 * @param destinationOffset the start offset in the target array, inclusive.
 */
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun String.copyChars(destination: CharArray, destinationOffset: Int) {
    // kotlin.String does not expose getChars, so it is called on the Java type.
    (this as java.lang.String).getChars(0, length, destination, destinationOffset)
}
