/*
 * Shared pool whose create() makes 4096-byte (64 × 64) arrays, built with 128.
 */
package unnamed

val buffer: ObjectPool<ByteArray> = object : BaseObjectPool<ByteArray>(2 * 64) {
    override fun create(): ByteArray {
        return ByteArray(64 * 64)
    }
}
