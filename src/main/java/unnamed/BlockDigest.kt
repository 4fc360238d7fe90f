/*
 * Buffers input into blocks of blockSize bytes and passes each full block to the subclass's
 * processBlock. It counts every byte so that finish can append the padding the subclass builds.
 * digest runs finish into a new digestSize array. finish resets the state afterwards, so the
 * instance can be reused.
 */
package unnamed

import kotlin.math.min

abstract class BlockDigest(
    val blockSize: Int,
    val digestSize: Int
) {
    private var bufOff = 0
    private var byteCount: Long = 0
    private val xBuf: ByteArray = ByteArray(blockSize)

    protected abstract fun resetState()
    protected abstract fun writeOutput(output: ByteArray)
    protected abstract fun createPadding(byteCount: Long): ByteArray
    protected abstract fun processBlock(input: ByteArray)

    fun reset(): BlockDigest {
        resetState()
        bufOff = 0
        byteCount = 0L
        return this
    }

    fun update(input: ByteArray, offset: Int, len: Int): BlockDigest {
        var offset = offset
        var remaining = len
        while (remaining > 0) {
            var n = min(blockSize - bufOff, remaining)
            ByteArrays.copy(input, offset, xBuf, bufOff, n)
            remaining -= n
            offset += n
            bufOff += n
            // xBuf is reused in place for each block; e.g. blockSize 64, bufOff 60, 10 bytes in: 4
            // bytes complete a block, and 6 start the next one.
            if (bufOff >= blockSize) {
                bufOff -= blockSize
                processBlock(xBuf)
            }
        }
        // This counts the bytes passed in, not the blocks, so the padding gets the exact message
        // length.
        byteCount += len
        return this
    }

    fun update(input: ByteArray): BlockDigest {
        return update(input, 0, input.size)
    }

    fun digest(): ByteArray {
        val digest = ByteArray(digestSize)
        finish(digest)
        return ByteArrayConverter.convert(digest)
    }

    fun finish(output: ByteArray) {
        val padding: ByteArray = createPadding(byteCount)
        var i = 0
        while (i < padding.size) {
            val n: Int = blockSize - bufOff
            ByteArrays.copy(padding, i, xBuf, bufOff, n)
            processBlock(xBuf)
            bufOff = 0
            i += n
        }
        writeOutput(output)
        reset()
    }
}
