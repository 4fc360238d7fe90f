/*
 * Copies an input source into a write channel. Packet inputs are passed whole; other inputs are
 * read in chunks into the channel's write buffers. Also builds random hex identifiers and holds
 * the CRLF bytes.
 */
package unnamed

import kotlin.random.Random

suspend fun copyTo(`in`: InputSource, out: WriteChannel) {
    // Packets are handed to the channel in one piece.
    if (`in` is PacketInput) {
        out.writePacket(`in`)
        return
    }

    pipeLoop(`in`, out)
}

// Copies the input into the channel buffer by buffer until the input is exhausted.
private suspend fun pipeLoop(`in`: InputSource, out: WriteChannel) {
    while (!`in`.endOfInput) {
        val b = requestWriteBuffer(out, 1) ?: WriteBuffer.Empty
        var readCount = 0
        try {
            val dst = b.memory
            val writeOffset = b.writePosition
            val maxReadLength = b.limit - writeOffset

            readCount = `in`.readAvailable(dst, writeOffset, maxReadLength).toInt()
            b.commitWritten(readCount)
        } finally {
            // This runs even if reading throws, so the buffer is always returned with the count
            // read so far.
            completeWriting(out, b, readCount)
        }
    }
}

fun randomId(): String {
    return buildRandomString()
}

val crlf = "\r\n".encodeToByteArray()

private fun buildRandomString(): String {
    val parts = buildList {
        (0 until 32).forEach {
            val random = Random.nextInt()
            val hex = random.toString(16)
            add(hex)
        }
    }

    val id = parts.joinToString("")
    // Chunks vary in length and negative ints add a '-', so the result holds at most 70
    // characters.
    return id.take(70)
}
