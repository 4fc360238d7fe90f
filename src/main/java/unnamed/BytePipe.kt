/*
 * Declares a closable byte channel with plain writes and suspending reads.
 */
package unnamed

public interface BytePipe {
    public abstract fun close()

    public abstract fun write(data: ByteArray)

    public abstract suspend fun read(): ByteArray
}
