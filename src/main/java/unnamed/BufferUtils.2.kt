package unnamed

/**
 * Takes a chunk for [requiredSize] bytes from [out], runs [block] on it and then
 * hands the written part back to [out].
 */
public inline fun withBuffer(out: ChunkOutput, requiredSize: Int = 1, block: (WriteBuffer) -> Unit) {
    val content = out.prepareChunk(requiredSize) ?: BufferErrors.notEnoughSpace(requiredSize)
    val start = content.writePosition()

    // The finally block runs even when block throws, so bytes written before the exception still
    // go back to out.
    try {
        block(content)
    } finally {
        val limit = content.writePosition()
        if (limit < start) {
            throw IllegalStateException("Buffer's position shouldn't be rewinded")
        }

        // A chunk filled to its limit is handed back whole; otherwise only up to the position
        // reached.
        if (limit == content.limit()) {
            out.completeChunk(content)
        } else {
            out.commitWritten(limit)
        }
    }
}
