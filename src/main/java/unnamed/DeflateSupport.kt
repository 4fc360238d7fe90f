package unnamed

import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.zip.Deflater
import java.util.zip.Inflater

// Sync-flush trailers, with and without a leading zero byte
private val suffix5 = byteArrayOf(0, 0, 0, -1, -1)
private val suffix4 = byteArrayOf(0, 0, -1, -1)

/** Compresses [bytes] with [deflater], ending with a sync flush */
fun compress(deflater: Deflater, bytes: ByteArray): ByteArray {
	deflater.setInput(bytes)
	val builder = PacketBuilder()
	val output: BytePacket
	try {
		val pool = BufferPools.defaultPool()
		val buffer = pool.borrow()
		try {
			// Drains all pending input without flushing before the flush pass.
			while (!deflater.needsInput()) deflate(builder, deflater, buffer, false)
			// Mode 2 is Deflater.SYNC_FLUSH. It repeats until a call yields nothing, so a full
			// buffer cannot cut the trailer.
			while (deflate(builder, deflater, buffer, true) != 0) {
			}
		} finally {
			pool.recycle(buffer)
		}
		output = builder.build()
	} catch (e: Throwable) {
		// Frees partial output. The buffer has already gone back to the pool in finally.
		builder.release()
		throw e
	}
	
	// The last four bytes of a trailing sync-flush marker are dropped;
	// without such a marker a zero byte is appended instead.
	if (output.endsWith(suffix5)) {
		// For example, 20 bytes ending 0,0,0,-1,-1 become 16 bytes, keeping the first zero.
		val result = output.readBytes(output.remaining.toInt() - suffix4.size)
		output.release()
		return result
	}
	val paddedBuilder = PacketBuilder()
	val padded: BytePacket
	try {
		paddedBuilder.writePacket(output)
		paddedBuilder.writeByte(0.toByte())
		padded = paddedBuilder.build()
	} catch (e: Throwable) {
		paddedBuilder.release()
		throw e
	}
	return padded.readBytes()
}

/** Decompresses [bytes] with [inflater], restoring the sync-flush trailer first */
fun decompress(inflater: Inflater, bytes: ByteArray): ByteArray {
	// Restores the four bytes that compress strips, so the inflater sees the whole sync-flush
	// marker.
	val input = bytes + suffix4
	inflater.setInput(input)
	val builder = PacketBuilder()
	val output: BytePacket
	try {
		val pool = BufferPools.defaultPool()
		val buffer = pool.borrow()
		try {
			val remaining = input.size.toLong()
			val initialRead = inflater.bytesRead
			
			// bytesRead counts across calls, so the loop is offset by its starting value.
			while (inflater.bytesRead < remaining + initialRead) {
				(buffer as Buffer).clear()
				val read = inflater.inflate(buffer.array(), buffer.position(), buffer.limit())
				
				(buffer as Buffer).position(buffer.position() + read)
				(buffer as Buffer).flip()
				builder.add(buffer)
			}
		} finally {
			pool.recycle(buffer)
		}
		output = builder.build()
	} catch (e: Throwable) {
		builder.release()
		throw e
	}
	return output.readBytes()
}

/** Performs stream deflation, returning the size of deflated data */
private fun deflate(
	output: PacketBuilder, deflater: Deflater, buffer: ByteBuffer, flush: Boolean,
): Int {
	(buffer as Buffer).clear()
	
	val result: Int = if (!flush) deflater.deflate(buffer.array(),
		buffer.position(), buffer.limit())
	else deflater.deflate(buffer.array(), buffer.position(), buffer.limit(), 2)
	
	// A zero result adds nothing and ends the flush loop in compress.
	if (result == 0) return 0
	(buffer as Buffer).position(buffer.position() + result)
	(buffer as Buffer).flip()
	
	output.add(buffer)
	
	return result
}
