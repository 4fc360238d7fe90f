/*
 * Wraps a ByteSource as a ByteReader, passing every read, close and open check straight through to
 * it unchanged.
 */
package unnamed

class ArrowBackStreamAdapter(
    private val source: ByteSource
) : ByteReader() {

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        return source.read(buffer, offset, length)
    }

    override fun close() {
        source.close()
    }

    override fun isOpen(): Boolean {
        return source.isOpen()
    }
}
