/*
 * A packet made only of the given chunk chain. It is marked complete when created and never reads
 * more data, because fillBuffer returns 0 and nextChunk returns null.
 */
package unnamed

import java.nio.ByteBuffer

public class InputPacket(head: Chunk, remaining: Long, pool: Pool<Chunk>) :
    ChunkedInput(head, remaining, pool) {

    init {
        markComplete()
    }

    override fun fillBuffer(destination: ByteBuffer, offset: Int, length: Int): Int = 0

    // do nothing here
    override fun closeSource() {}

    override fun nextChunk(): Chunk? = null

    override fun toString(): String = "ByteReadPacket[${hashCode()}]"

    /**
     * This constructor takes the remaining size from the chain itself.
     */
    constructor(head: Chunk, pool: Pool<Chunk>) : this(head, remainingSize(head), pool)

    public fun copy(): InputPacket =
        InputPacket(copyChain(headChunk()), remainingBytes(), chunkPool())

    public companion object {
        public val Empty: InputPacket = InputPacket(
            Chunk.empty,
            0L,
            Chunk.emptyPool
        )
    }
}
