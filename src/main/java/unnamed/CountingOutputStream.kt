/*
 * Passes writes through to another ByteSink while keeping a running count of bytes written; flush
 * and close go straight to that sink.
 */
package unnamed

import java.io.IOException

class CountingOutputStream(private val out: ByteSink) : ByteSink() {
    var byteCount: Long = 0
        private set

    @Throws(IOException::class)
    override fun write(b: ByteArray, off: Int, len: Int) {
        out.write(b, off, len)
        // Counted only after the write returns, so a write that throws adds nothing.
        byteCount += len.toLong()
    }

    @Throws(IOException::class)
    override fun flush() {
        out.flush()
    }

    override fun close() {
        out.close()
    }
}
