/*
 * Collects bytes in a growable array, like an in-memory output stream: each write calls
 * ensureCapacity, which calls grow only when the array is too small, then copies bytes in at count
 * and advances it. Bytes past count are never returned by read, toByteArray or toString, and reset
 * only rewinds count, so capacity is kept.
 */
package unnamed

open class ByteArrayBuilder @JvmOverloads constructor(initialSize: Int = 32) {
    protected var buffer: ByteArray
    protected var count: Int

    init {
        count = 0
        require(initialSize >= 0) { "Negative initial size: $initialSize" }
        buffer = ByteArray(initialSize)
    }

    fun write(b: Int) {
        ensureCapacity(count + 1)
        buffer[count] = b.toByte()
        ++count
    }

    fun write(b: ByteArray, off: Int, len: Int) {
        // Rejects any source range that does not fit inside b.
        if (off < 0 || off > b.size || len < 0 || off + len - b.size > 0) {
            throw IndexOutOfBoundsException()
        }
        ensureCapacity(count + len)
        b.copyInto(buffer, count, off, off + len)
        count += len
    }

    fun read(b: ByteArray, pos: Int, off: Int, len: Int): Int {
        var len = len
        if (pos < 0 || pos > count || off < 0 || off > b.size || len < 0) {
            throw IndexOutOfBoundsException()
        }
        // Reads past the end are clipped: with count 10, pos 8 and len 5, only 2 bytes are copied
        // and 2 is returned.
        if (pos + len > count) {
            len = count - pos
        }
        buffer.copyInto(b, off, pos, pos + len)
        return len
    }

    fun reset() {
        count = 0
    }

    fun toByteArray(): ByteArray {
        return buffer.copyOf(count)
    }

    fun size(): Int {
        return count
    }

    override fun toString(): String {
        return String(buffer, 0, count)
    }

    private fun ensureCapacity(minCapacity: Int) {
        if (minCapacity - buffer.size > 0) {
            this.grow(minCapacity)
        }
    }

    // Doubles the buffer, or grows it to the requested size if doubling is not enough.
    private fun grow(minCapacity: Int) {
        val oldCapacity = buffer.size
        var newCapacity = oldCapacity shl 1
        // With size 32 and minCapacity 100, doubling gives 64, which is too small, so 100 is used;
        // a zero-size buffer always takes minCapacity.
        if (newCapacity - minCapacity < 0) {
            newCapacity = minCapacity
        }
        if (newCapacity - ByteArrayBuilder.MAX_ARRAY_SIZE > 0) {
            newCapacity = hugeCapacity(minCapacity)
        }
        buffer = buffer.copyOf(newCapacity)
    }

    companion object {
        private val MAX_ARRAY_SIZE = 2147483639

        // A negative request means the int size overflowed.
        private fun hugeCapacity(minCapacity: Int): Int {
            check(minCapacity >= 0) { "out of memory!" }
            return if (minCapacity > ByteArrayBuilder.MAX_ARRAY_SIZE) Integer.MAX_VALUE else ByteArrayBuilder.MAX_ARRAY_SIZE
        }
    }
}
