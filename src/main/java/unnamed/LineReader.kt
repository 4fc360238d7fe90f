package unnamed

import bytekn.foundation.io.file.ContentEncoding

/**
 * Reads LF- or CRLF-terminated lines from source. Only ASCII is accepted, checked at construction.
 */
internal class LineReader(
    private val source: ByteSource,
    capacity: Int = 8192,
    private val encoding: ContentEncoding
) : CloseableResource {
    private var buf: ByteArray? = null
    private var pos: Int = 0
    private var limit: Int = 0

    init {
        require(capacity > 0) { "capacity <= 0" }
        require(encoding === ContentEncoding.Ascii) { "Unsupported encoding!" }
        buf = ByteArray(capacity)
    }

    fun readLine(): String? {
        val buffer = buf ?: return null

        // Read more data if we are at the end of the buffered data.
        if (pos >= limit && !fillBuffer()) return null

        // Try to find LF in the buffered data and return the line if successful.
        var i = pos
        while (i < limit) {
            if (buffer[i] == LF) {
                // Drops a CR just before the LF so CRLF lines come back without it. The i != pos
                // check keeps i - 1 at or after pos.
                val lineEnd = if (i != pos && buffer[i - 1] == CR) i - 1 else i
                val res = EncodingUtils.decode(
                    buffer, pos, lineEnd - pos, encoding
                )
                // Move past the LF so the next call starts at the following line.
                pos = i + 1
                return res
            }
            i++
        }

        // Let's anticipate up to 80 characters on top of those already read.
        val out = object : ByteArrayBuilder((limit - pos) + 80) {
            override fun toString(): String {
                // A trailing CR is dropped here too, for a CRLF split across two buffer fills.
                val length = if ((count > 0
                            && bytes()[count - 1] == CR)
                ) count - 1 else count
                return try {
                    EncodingUtils.decode(
                        bytes(), 0, length, encoding
                    )
                } catch (e: Exception) {
                    throw AssertionError(e)
                }
            }
        }
        while (true) {
            out.write(buffer, pos, limit - pos)
            // Mark unterminated line in case fillBuffer throws.
            limit = -1
            // On end of input this returns null and leaves limit at -1, so isEof then reports
            // true.
            if (!fillBuffer()) return null

            i = pos
            while (i < limit) {
                if (buffer[i] == LF) {
                    if (i != pos) out.write(buffer, pos, i - pos)
                    pos = i + 1
                    return out.toString()
                }
                i++
            }
        }
    }

    /**
     * Only set after readLine ran out of input while collecting a line that was not yet
     * terminated.
     */
    val isEof: Boolean
        /**
         * Returns true if the underlying stream is fully exhausted
         */
        get() = limit == -1

    /**
     * After close, readLine returns null because buf is null.
     */
    override fun close() {
        source.close()
        buf = null
    }

    /**
     * Reads more bytes from the stream.
     *
     * @return Boolean
     */
    private fun fillBuffer(): Boolean {
        val buffer = buf ?: throw Exception("buf is null!")

        val result: Int = source.read(buffer, 0, buffer.size)
        // A zero or negative count means end of input, and pos and limit are left unchanged.
        if (result <= 0) return false
        pos = 0
        limit = result
        return true
    }

    companion object {
        private val CR = '\r'.code.toByte()
        private val LF = '\n'.code.toByte()
        const val TAG: String = "StrictLineReader"
    }
}
