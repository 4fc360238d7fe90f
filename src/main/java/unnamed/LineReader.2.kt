/*
 * Decodes ASCII bytes from a ByteBuffer into a char array and stops before the first byte with the
 * high bit set. decode and decodeWithEol choose an index-based path for array-backed buffers and a
 * get()-based path otherwise, and both paths leave the buffer positioned at the first byte they
 * did not copy. decodeWithEol also stops at a line end: status -1 means a LF, CR or CRLF was
 * consumed and dropped, status 2 means a final CR was held back, and 0 means neither. The Until
 * variants stop at the first char the predicate rejects and leave that char unread.
 */
@file:JvmName("LineReader")

package unnamed

import java.nio.Buffer
import java.nio.ByteBuffer

/**
 * Returns the number of chars written; a non-ASCII byte or a full range leaves the stopping byte
 * unread.
 */
fun decode(buffer: ByteBuffer, out: CharArray, offset: Int = 0, length: Int = out.size): Int {
    if (buffer.hasArray()) {
        return decodeArray(buffer, out, offset, length)
    }
    return decodeStream(buffer, out, offset, length)
}

// The result packs the decoded char count in the high 32 bits and a status in the low 32 bits.
fun decodeWithEol(buffer: ByteBuffer, out: CharArray, offset: Int = 0, length: Int = out.size): Long {
    // Buffers without an accessible backing array, such as direct or read-only buffers, use the
    // get() path.
    if (buffer.hasArray()) {
        return decodeArrayWithEol(buffer, out, offset, length)
    }
    return decodeStreamWithEol(buffer, out, offset, length)
}

private fun decodeArrayWithEol(buffer: ByteBuffer, out: CharArray, offset: Int, length: Int): Long {
    val end = length + offset
    val bytes = buffer.array()
    // Holds an index into the backing array. It is converted back by subtracting arrayOffset and
    // set through a Buffer cast, which binds the call to Buffer.position rather than ByteBuffer's
    // covariant override that older runtimes lack.
    var position = buffer.arrayOffset() + buffer.position()
    val limit = buffer.remaining() + position
    var index = offset
    var sawCr = false
    var lineEnded = false
    // If the range does not fit out or the backing array, nothing is read and the result is count
    // 0, status 0.
    if (end <= out.size && limit <= bytes.size) {
        while (position < limit) {
            val b = bytes[position]
            // A byte with the high bit set is not ASCII; the scan stops before it.
            if (b < 0) {
                break
            }
            val ch = b.toInt().toChar()
            val accept: Boolean
            if (ch == '\r') {
                sawCr = true
                accept = true
            } else if (ch == '\n') {
                sawCr = false
                accept = false
            } else {
                // A character that follows a CR ends the line and is not consumed, so a lone CR
                // counts as a terminator.
                accept = !sawCr
            }
            if (!accept) {
                lineEnded = true
                break
            }
            // The terminator test comes before the capacity test, so a full out still reports a
            // line end when the next byte ends the line.
            if (index >= end) {
                break
            }
            out[index] = ch
            index++
            position++
        }
        (buffer as Buffer).position(position - buffer.arrayOffset())
    }
    val result = DecodeResults.pack(index - offset, if (lineEnded) -1 else 0)
    if ((result and 0xffffffffL).toInt() == -1) {
        val count = (result shr 32).toInt()
        // With CR followed by another character, the stored CR is dropped and that character stays
        // unread: "a\rb" gives count 1 with the position at b.
        if (sawCr) {
            return DecodeResults.pack(count - 1, -1)
        }
        // skip the line feed
        (buffer as Buffer).position(buffer.position() + 1)
        if (count > 0) {
            val last = count - 1
            // With CRLF, the CR was stored before the LF and is dropped: "ab\r\n" gives count 2
            // with both terminator bytes consumed.
            if (out[last] == '\r') {
                return DecodeResults.pack(last, -1)
            }
        }
    } else if (sawCr) {
        // leave a trailing carriage return for the next read
        (buffer as Buffer).position(buffer.position() - 1)
        // Example: "a\r" with no further bytes gives count 1, status 2, and the position on the
        // CR.
        return DecodeResults.pack((result shr 32).toInt() - 1, 2)
    }
    return result
}

/**
 * Gives the same results as decodeArrayWithEol but uses relative get(). Every get() consumes a
 * byte, so the byte that stops the loop is pushed back through rewind.
 */
private fun decodeStreamWithEol(buffer: ByteBuffer, out: CharArray, offset: Int, length: Int): Long {
    val end = length + offset
    var index = offset
    var sawCr = false
    var rewind = false
    var lineEnded = false
    if (end <= out.size) {
        while (buffer.hasRemaining()) {
            val b = buffer.get()
            if (b >= 0) {
                val ch = b.toInt().toChar()
                val accept: Boolean
                if (ch == '\r') {
                    sawCr = true
                    accept = true
                } else if (ch == '\n') {
                    sawCr = false
                    accept = false
                } else {
                    accept = !sawCr
                }
                if (!accept) {
                    rewind = true
                    lineEnded = true
                    break
                }
                if (index < end) {
                    out[index] = ch
                    index++
                    continue
                }
            }
            // Reached on a non-ASCII byte or a full out; the byte just read is given back.
            rewind = true
            break
        }
    }
    if (rewind) {
        (buffer as Buffer).position(buffer.position() - 1)
    }
    val result = DecodeResults.pack(index - offset, if (lineEnded) -1 else 0)
    if ((result and 0xffffffffL).toInt() == -1) {
        val count = (result shr 32).toInt()
        if (sawCr) {
            return DecodeResults.pack(count - 1, -1)
        }
        // skip the line feed
        (buffer as Buffer).position(buffer.position() + 1)
        if (count > 0) {
            val last = count - 1
            if (out[last] == '\r') {
                return DecodeResults.pack(last, -1)
            }
        }
    } else if (sawCr) {
        // leave a trailing carriage return for the next read
        (buffer as Buffer).position(buffer.position() - 1)
        return DecodeResults.pack((result shr 32).toInt() - 1, 2)
    }
    return result
}

/**
 * Copies bytes until a non-ASCII byte, the end of the buffer, or the end of the range, and returns
 * the count.
 */
private fun decodeArray(buffer: ByteBuffer, out: CharArray, offset: Int, length: Int): Int {
    val end = length + offset
    val bytes = buffer.array()
    var position = buffer.arrayOffset() + buffer.position()
    val limit = buffer.remaining() + position
    var index = offset
    if (end <= out.size && limit <= bytes.size) {
        while (position < limit && index < end) {
            val b = bytes[position]
            if (b < 0) {
                break
            }
            out[index] = b.toInt().toChar()
            index++
            position++
        }
        (buffer as Buffer).position(position - buffer.arrayOffset())
    }
    return index - offset
}

private fun decodeStream(buffer: ByteBuffer, out: CharArray, offset: Int, length: Int): Int {
    val end = length + offset
    var rewind = false
    var index = offset
    if (end <= out.size) {
        while (buffer.hasRemaining()) {
            val b = buffer.get()
            // The check runs after get() has consumed the byte, which is why the byte must be
            // rewound.
            if (b < 0 || index >= end) {
                rewind = true
                break
            }
            out[index] = b.toInt().toChar()
            index++
        }
    }
    if (rewind) {
        (buffer as Buffer).position(buffer.position() - 1)
    }
    return index - offset
}

/**
 * The predicate runs before the capacity check, so a rejected char reports status -1 even when out
 * is full; a stop for any other reason reports 0.
 */
private fun decodeArrayUntil(buffer: ByteBuffer, out: CharArray, offset: Int, length: Int, predicate: (Char) -> Boolean): Long {
    val end = length + offset
    val bytes = buffer.array()
    var position = buffer.arrayOffset() + buffer.position()
    val limit = buffer.remaining() + position
    var index = offset
    if (end <= out.size && limit <= bytes.size) {
        while (position < limit) {
            val b = bytes[position]
            if (b < 0) {
                break
            }
            val ch = b.toInt().toChar()
            if (!predicate(ch)) {
                (buffer as Buffer).position(position - buffer.arrayOffset())
                return DecodeResults.pack(index - offset, -1)
            }
            if (index >= end) {
                break
            }
            out[index] = ch
            index++
            position++
        }
        (buffer as Buffer).position(position - buffer.arrayOffset())
    }
    return DecodeResults.pack(index - offset, 0)
}

/**
 * Matches decodeArrayUntil; the rejected or non-ASCII byte is pushed back after get().
 */
private fun decodeStreamUntil(buffer: ByteBuffer, out: CharArray, offset: Int, length: Int, predicate: (Char) -> Boolean): Long {
    val end = length + offset
    var index = offset
    var rewind = false
    var stopped = false
    if (end <= out.size) {
        while (buffer.hasRemaining()) {
            val b = buffer.get()
            if (b >= 0) {
                val ch = b.toInt().toChar()
                if (!predicate(ch)) {
                    rewind = true
                    stopped = true
                    break
                }
                if (index < end) {
                    out[index] = ch
                    index++
                    continue
                }
            }
            rewind = true
            break
        }
    }
    if (rewind) {
        (buffer as Buffer).position(buffer.position() - 1)
    }
    return DecodeResults.pack(index - offset, if (stopped) -1 else 0)
}
