/*
 * Supplies pooled heap ByteBuffers of 4098 bytes, passing 2048 to PoolBase; clearInstance resets
 * position and limit with clear() without zeroing contents, and any use fails to compile at ERROR
 * level.
 */
package unnamed

import java.nio.ByteBuffer

import kotlin.DeprecationLevel
import kotlin.ReplaceWith

@InternalIoApi
@Deprecated("ByteBufferPool is moved to `io` module",
    ReplaceWith("ByteBufferPool", "io.ktor.utils.io.pool.ByteBufferPool"),
    DeprecationLevel.ERROR
)
public class ByteBufferPool : PoolBase<ByteBuffer>(2048) {
    override fun produceInstance(): ByteBuffer = ByteBuffer.allocate(4098)
    override fun clearInstance(instance: ByteBuffer): ByteBuffer = instance.apply { clear() }
}
