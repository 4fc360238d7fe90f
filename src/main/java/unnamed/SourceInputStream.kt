/*
 * Adapts a ByteReadSource into a blocking InputStream. Each read call hands its buffer to the
 * Reader, a BlockingBridge whose loop fills it from the source and returns the byte count. The
 * stream and its reader share the completable job: the loop completes it at end of input, and
 * close cancels it otherwise. Reads and close synchronize on the stream, so only one buffer is in
 * flight at a time.
 */
package unnamed

import java.io.IOException
import java.io.InputStream

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

internal class SourceInputStream(
    parent: Job?,
    private val source: ByteReadSource,
) : InputStream() {

    /**
     * Oneshot job for "read" background job.
     */
    private val completable: CompletableJob = Job(parent)

    /**
     * The async reader.
     */
    private val reader: Reader = Reader(parent, this)

    /**
     * Special buffer for byte stream read operation without specifying a bytearray.
     */
    private var buffer: ByteArray? = null

    override fun available(): Int {
        return source.availableForRead()
    }

    override fun read(): Int {
        synchronized(this) {
            // Allocates the one-byte buffer on first use and reuses it for later single-byte
            // reads.
            val buf = buffer ?: ByteArray(1).also { buffer = it }

            return when (val n = reader.submitAndAwait(buf, 0, 1)) {
                -1 -> -1
                // Masking maps bytes to 0..255, so a 0xFF byte returns 255 rather than the -1 end
                // marker.
                1 -> buf[0].toInt() and 0xFF
                else -> error("Expected a single byte or EOF. Got $n bytes.")
            }
        }
    }

    override fun read(b: ByteArray?, off: Int, len: Int): Int {
        synchronized(this) {
            return reader.submitAndAwait(b!!, off, len)
        }
    }

    @Throws(IOException::class)
    override fun close() {
        synchronized(this) {
            super.close()

            source.cancel()
            // The job is cancelled only if the loop has not already completed it at end of input.
            if (!completable.isCompleted) {
                completable.cancel()
            }

            reader.shutdown()
        }
    }

    class Reader(
        parent: Job?,
        private val stream: SourceInputStream,
    ) : BlockingBridge(parent) {

        override suspend fun loop() {
            var result = 0

            // hand the last count back and wait for the next buffer to fill
            while (true) {
                // Publishes the previous count before waiting; on the first pass no buffer has
                // arrived yet, so it is 0.
                this.result = result
                val buf = awaitBuffer() as ByteArray
                result = stream.source.readAvailable(buf, offset(), length())
                // Only -1 from the source leaves the loop, and that -1 is what finish receives.
                if (result == -1) {
                    break
                }
            }

            // finish
            stream.completable.complete()

            finish(result)
        }
    }

}
