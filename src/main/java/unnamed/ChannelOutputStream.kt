/*
 * Adapts a blocking OutputStream onto a ByteWriteChannel by passing each write, flush and close to
 * a WriterJob worker whose suspend loop does the channel work. Every public call synchronizes on
 * the stream, so messages reach the worker one at a time and in call order. Bytes travel as arrays
 * with an offset and length, while flush and close travel as token objects. A failure other than
 * cancellation cancels the channel before it propagates, and close reports any throwable as an
 * IOException.
 */
package unnamed

import java.io.IOException
import java.io.OutputStream
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job

internal class ChannelOutputStream(
    parent: Job?,
    private val channel: ByteWriteChannel
) : OutputStream() {

    private val writer = WriterJob(parent, this)
    private var buffer: ByteArray? = null

    override fun write(b: Int) {
        synchronized(this) {
            // The one-byte array is allocated on first use and then reused for every later
            // single-byte write.
            val array = buffer ?: ByteArray(1).also { buffer = it }
            array[0] = b.toByte()
            writer.send(array, 0, 1)
        }
    }

    override fun write(b: ByteArray?, off: Int, len: Int) {
        synchronized(this) {
            // A null array fails here with a NullPointerException instead of being passed to the
            // worker.
            writer.send(b!!, off, len)
        }
    }

    override fun flush() {
        synchronized(this) {
            writer.sendToken(flushToken())
        }
    }

    @Throws(IOException::class)
    override fun close() {
        synchronized(this) {
            try {
                writer.sendToken(closeToken())
                writer.close()
            } catch (t: Throwable) {
                throw IOException(t)
            }
        }
    }

    private class WriterJob(
        parent: Job?,
        private val owner: ChannelOutputStream
    ) : ChannelWorker(parent) {

        override suspend fun loop() {
            try {
                while (true) {
                    result = 0
                    val message: Any = receive()

                    // close token ends the loop, flush token flushes the channel, byte arrays are written
                    if (message === closeToken()) break

                    if (message === flushToken()) {
                        owner.channel.flush()
                        // After flushing, a channel that was already closed with a cause rethrows
                        // that cause, and the catch block below then cancels the channel with it.
                        owner.channel.closedCause?.let { throw it }
                    } else if (message is ByteArray) {
                        owner.channel.writeFully(message, offset(), length())
                    }
                }
            } catch (t: Throwable) {
                if (t !is CancellationException) {
                    owner.channel.cancel(t)
                }
                throw t
            } finally {
                // If tryClose returns false, the channel was already closed, so any recorded close
                // cause is rethrown from here.
                if (!owner.channel.tryClose()) {
                    owner.channel.closedCause?.let { throw it }
                }
            }
        }
    }
}
