/*
 * Holds one shared ByteBufferPool built from the two size constants.
 */
package unnamed

import java.nio.ByteBuffer

object BufferConfig {
    const val MIN_SIZE = 2048
    const val MAX_SIZE = 4098

    @JvmStatic
    val pool: ObjectPool<ByteBuffer> = ByteBufferPool(MIN_SIZE, MAX_SIZE)
}
