/*
 * Shares one file-private pool of byte arrays through getPool; create makes arrays of BUFFER_SIZE
 * and recycle rejects any other length.
 */
package unnamed

const val BUFFER_SIZE = 4096

/**
 * Shares buffers of length 4096
 */
private val pool: InstancePool<ByteArray> = object : InstancePool<ByteArray>(128) {
    override fun recycle(t: ByteArray) {
        require(t.size == BUFFER_SIZE) { "Unable to recycle buffer of wrong size: ${t.size} != $BUFFER_SIZE" }
        super.recycle(t)
    }

    override fun create(): ByteArray = ByteArray(BUFFER_SIZE)
}

fun getPool(): InstancePool<ByteArray> = pool
