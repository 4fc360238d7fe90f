package unnamed

import java.nio.ByteBuffer

/**
 * Writes come in two kinds. write and the typed writeX calls suspend until every requested byte
 * fits. writeAvailable takes only what fits and returns that count.
 */
public interface BufferedByteSink {

    /**
     *  Returns the number of bytes currently available in this channel.
     */
    public val availableForWrite: Int

    /**
     *  True if this channel is not open anymore and is not going to accept any writes.
     */
    public val isClosedForWrite: Boolean

    /**
     *  Returns close cause if this channel has been closed with a non-null cause or null if it was closed normally or is still active.
     */
    public val closedCause: Throwable?

    public val totalBytesWritten: Long

    /**
     * When false, written bytes may stay buffered until flush is called.
     */
    public val autoFlush: Boolean

    public fun flush()

    /**
     *  Closes this channel with the given [cause].
     */
    public fun close(cause: Throwable?): Boolean

    /**
     *  Suspends until there is free space to write to.
     */
    public suspend fun awaitFreeSpace()

    /**
     *  Appends exactly [n] bytes to this channel and optionally blocks if channel is full.
     *  This method is useful for working with custom binary protocols.
     *  The lambda function is accepting a [java.nio.ByteBuffer] that should be filled by [n] number of bytes.
     *  @param n amount of bytes to write, starting from current buffer position.
     *  @param block consumer, accepting a [java.nio.ByteBuffer] of size exactly equal to [n].
     */
    public suspend fun write(n: Int = 1, block: (src: ByteBuffer) -> Unit)

    /**
     * Appends bytes to this channel from [source] array specified.
     * @param source Array from which bytes will be copied.
     * @param offset Offset of the source array at which writing starts.
     * @param length Number of bytes from the source array to write.
     */
    public suspend fun write(source: ByteArray, offset: Int, length: Int)

    /**
     * Appends bytes to this channel from [source] buffer specified.
     * @param source Buffer from which bytes will be copied.
     */
    public suspend fun write(source: ByteBuffer)

    /**
     * offset and length pick the range of source to copy, so the copy does not depend on the
     * buffer's own position and limit.
     */
    public suspend fun write(source: ByteBuffer, offset: Int, length: Int)

    public suspend fun writeChunk(chunk: ByteChunk)

    public suspend fun writePacket(packet: BytePacket)

    /**
     *  Hands the free space to [block] as long as it returns true.
     */
    public suspend fun writeWhile(block: (ByteBuffer) -> Boolean)

    /**
     * Appends bytes to this channel from [source] buffer specified.
     * @param source Buffer from which bytes will be copied.
     */
    public suspend fun read(source: ByteBuffer): Int

    /**
     * The return value is the number of bytes taken, which may be less than length, so callers
     * must loop on the remainder.
     */
    public suspend fun writeAvailable(source: ByteArray, offset: Int, length: Int): Int

    /**
     * Returns how many bytes of chunk were written, and a partial write is possible.
     */
    public suspend fun writeAvailable(chunk: PooledByteChunk): Int

    /**
     *  Runs [block] on a write session of this channel.
     */
    @Deprecated("Use write { } instead.")
    public suspend fun write(block: suspend Buffer.() -> Unit)

    /**
     *  Appends exactly single byte to this channel and optionally blocks if channel is full awaiting until space is available.
     *  @param value byte to write.
     */
    public suspend fun writeByte(value: Byte)

    /**
     *  Appends exactly single short to this channel and optionally blocks if channel is full awaiting until space is available.
     *  @param value short to write.
     */
    public suspend fun writeShort(value: Short)

    /**
     *  Appends exactly single int to this channel and optionally blocks if channel is full awaiting until space is available.
     *  @param value int to write.
     */
    public suspend fun writeInt(value: Int)

    /**
     *  Appends exactly single long to this channel and optionally blocks if channel is full awaiting until space is available.
     *  @param value [Long] to write.
     */
    public suspend fun writeLong(value: Long)

    /**
     *  Appends exactly single float to this channel and optionally blocks if channel is full awaiting until space is available.
     *  @param value [Float] to write.
     */
    public suspend fun writeFloat(value: Float)

    /**
     *  Appends exactly single double to this channel and optionally blocks if channel is full awaiting until space is available.
     *  @param value [Double] to write.
     */
    public suspend fun writeDouble(value: Double)

    /**
     *  Invokes the given [block] function passing a [ByteBuffer] to write up to [n] bytes into.
     *  This function does not suspend.
     *
     *  @param n amount of bytes to request.
     *  @param block function to be invoked.
     *  @return number of bytes written.
     */
    public fun writeAvailable(n: Int = 1, block: (ByteBuffer) -> Unit): Int
}
