package unnamed

import java.nio.ByteBuffer

/**
 * [ByteReader] whose every call throws the given [cause].
 */
class FailingByteReader(val cause: Throwable) : ByteReader {
    /**
     * Throws even for a zero count instead of returning false.
     */
    override suspend fun awaitBytes(count: Int): Boolean {
        throw cause
    }

    override fun skip(count: Int): Nothing {
        throw cause
    }

    override fun read(offset: Int, length: Int): ByteBuffer {
        throw cause
    }
}
