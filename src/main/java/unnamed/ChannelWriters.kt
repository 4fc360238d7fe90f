package unnamed

import java.io.BufferedWriter
import java.io.Writer
import java.nio.charset.Charset

/**
 * Writes [string] to this [WriteChannel], encoded with [charset].
 * By default, uses the UTF-8 charset.
 */
@Deprecated("This is going to be removed or renamed.", ReplaceWith("writeFully(string.toByteArray(charset))", "io.ktor.utils.io.writeFully"), level = DeprecationLevel.ERROR)
public suspend fun WriteChannel.writeText(string: String, charset: Charset = Charsets.UTF_8) {
    // The whole string is encoded into one array before any byte is written.
    writeFully(string.toByteArray(charset))
}

/**
 * Creates a [BufferedWriter] for this [WriteChannel] using the provided [charset].
 * By default, uses the UTF-8 charset.
 */
public fun WriteChannel.bufferedWriter(charset: Charset = Charsets.UTF_8): BufferedWriter =
    toOutputStream().writer(charset).buffered()

/**
 * Creates a [Writer] for this [WriteChannel] using the provided [charset].
 * By default, uses the UTF-8 charset.
 */
public fun WriteChannel.writer(charset: Charset = Charsets.UTF_8): Writer =
    toOutputStream().writer(charset)
