/*
 * Wraps bytes in a frame source, takes its frame, calls prepare on it, and returns frame and
 * source together as a DecodeResult.
 */
package unnamed

import java.nio.ByteBuffer

/**
 * The default length runs to the array's end: size 10 with offset 4 gives 6.
 */
fun decodeBytes(
    bytes: ByteArray,
    offset: Int = 0,
    length: Int = bytes.size - offset,
    release: (ByteArray) -> Unit
): DecodeResult {
    // The callback is handed the whole original array, not the wrapped buffer.
    return decodeBuffer(ByteBuffer.wrap(bytes, offset, length)) { release(bytes) }
}

fun decodeBuffer(buffer: ByteBuffer, release: (ByteBuffer) -> Unit = {}): DecodeResult {
    val source = createFrameSource(buffer, release)
    val frame = source.frame()
    frame.prepare()
    return DecodeResult(frame, source)
}

private fun createFrameSource(buffer: ByteBuffer, release: (ByteBuffer) -> Unit): FrameSource<Frame> {
    return ByteBufferFrameSource(buffer, release)
}
