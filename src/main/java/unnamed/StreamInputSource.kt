/*
 * Adapts an InputStream to ArrowBackKt by forwarding the availability check, reads and close to
 * the wrapped stream.
 */
package unnamed

import java.io.InputStream

class StreamInputSource(@JvmField val setCustomHttpHeaders: InputStream) :
    ArrowBackKt {
    override fun getPercentDownloaded(): Boolean {
        // True unless available() throws.
        return setCustomHttpHeaders.available() >= 0
    }

    override fun setCustomHttpHeaders(buffer: ByteArray, offset: Int, size: Int): Int {
        return setCustomHttpHeaders.read(buffer, offset, size)
    }

    override fun getJSHierarchy() {
        setCustomHttpHeaders.close()
    }
}
