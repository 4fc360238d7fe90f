/*
 * Supplies pooled heap ByteBuffers: produceInstance allocates a fresh 4096-byte buffer, and
 * clearInstance resets a buffer's position, limit and byte order.
 */
package unnamed

import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder

@PoolApiMarker
@Deprecated("ByteBufferPool is moved to `io` module", replaceWith = ReplaceWith("ByteBufferPool", imports = ["io.ktor.utils.io.pool.ByteBufferPool"]), level = DeprecationLevel.ERROR)
public class ByteBufferPoolImpl : BufferPoolBase<ByteBuffer>(1000) {
    protected override fun produceInstance(): ByteBuffer {
        val buffer = ByteBuffer.allocate(4096)
        return buffer
    }

    protected override fun clearInstance(instance: ByteBuffer): ByteBuffer = instance.apply {
        (this as Buffer).clear()
        // clear() does not touch byte order, so big-endian, which allocate starts with, is set
        // again here.
        order(ByteOrder.BIG_ENDIAN)
    }
}
