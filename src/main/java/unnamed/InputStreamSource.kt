/*
 * Adapts an InputStream to InputSource by forwarding availability, reads and close to the stream.
 */
package unnamed

import java.io.InputStream

internal class InputStreamSource(private val ins: InputStream) : InputSource {
    override val isAvailable: Boolean
        get() = ins.available() >= 0

    override fun close() {
        ins.close()
    }

    /**
     * Returns the count of bytes read, or -1 at end of stream.
     */
    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        return ins.read(buffer, offset, length)
    }
}
