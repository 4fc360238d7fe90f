/*
 * Reads bytes from an InputStream into a pooled input. A writable buffer backed by an array is
 * filled directly; any other buffer is filled through a pooled byte array that is then copied in.
 */
package unnamed

import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.min

public class InputStreamChannel(
    private val inputStream: InputStream,
    pool: ResourcePool<DataChunk>,
) : PooledInput(pool = pool) {

    override fun read(
        dst: ByteBuffer,
        offset: Int,
        length: Int): Int {
        // In this path, end of stream (-1) is turned into 0 by coerceAtLeast.
        if (dst.hasArray() && !dst.isReadOnly) {
            return inputStream.read(
                dst.array(),
                dst.arrayOffset() + offset,
                length
            ).coerceAtLeast(0)
        }

        val byteArray = ByteArrayPools.instance().borrow()
        try {
            // A single read moves at most the pooled array's size, so a large length may be filled
            // only in part.
            val countBytes = inputStream.read(
                byteArray, 0,
                min(byteArray.size, length)
            )
            // End of stream returns 0, the same result as the direct path.
            if (countBytes == -1) {
                return 0
            }

            val tempBuffer = ByteBuffer.wrap(byteArray, 0, countBytes).slice()
                .order(ByteOrder.BIG_ENDIAN)
            BufferMemory.copyTo(
                BufferMemory.wrap(
                    tempBuffer
                ),
                dst,
                0,
                countBytes,
                offset
            )
            return countBytes
        } finally {
            // The borrowed array goes back to the pool on every exit, including when an exception
            // is thrown.
            ByteArrayPools.instance().recycle(byteArray)
        }
    }

    override fun close() { inputStream.close() }
}
