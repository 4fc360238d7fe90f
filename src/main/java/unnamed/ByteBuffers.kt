package unnamed

import java.nio.ByteBuffer
import java.nio.charset.Charset

/**
 * Transfer bytes from [src] to [dst] with a max byte number [maxBytes].
 * @return how many bytes transferred actually.
 */
fun transferBytes(src: ByteBuffer, dst: ByteBuffer, maxBytes: Int = Int.MAX_VALUE): Int {
	val readable = minOf(maxBytes, src.remaining(), dst.remaining())
	// When the whole remainder fits, put src directly; otherwise cap src's limit so put cannot
	// overflow dst, then restore it.
	if (readable == src.remaining()) dst.put(src)
	else {
		val limit = src.limit()
		src.limit(src.position() + readable)
		dst.put(src)
		src.limit(limit)
	}
	return readable
}

/**
 * Return remaining bytes as [ByteArray].
 */
fun ByteBuffer.remainingBytes(): ByteArray {
	return ByteArray(remaining()).also { get(it) }
}

/**
 * Decode [ByteBuffer] as a String.
 */
fun ByteBuffer.decodeString(
	charset: Charset = Charsets.UTF_8
): String {
	return charset.decode(this).toString()
}

/**
 * Copy internal slice to a [ByteBuffer] with specified capacity.
 */
fun ByteBuffer.copyOfSlice(
	capacity: Int = remaining()
): ByteBuffer {
	return ByteBuffer.allocate(capacity).also { dst ->
		val slice = slice()
		transferBytes(slice, dst)
		// clear exposes the full capacity; bytes beyond the copied ones stay zero.
		dst.clear()
	}
}

/**
 * Fill contents from an [supplier] with a sub slice whose max capacity is [capacity].
 */
fun ByteBuffer.fillFromSlice(
	supplier: InstanceProvider<ByteBuffer>,
	capacity: Int = remaining()
): ByteBuffer {
	return supplier.provide().also { dst ->
		dst.limit(capacity)
		// Slicing leaves this buffer's own position unchanged.
		val slice = slice()
		transferBytes(slice, dst)
		// flip makes exactly the copied bytes readable.
		dst.flip()
	}
}
