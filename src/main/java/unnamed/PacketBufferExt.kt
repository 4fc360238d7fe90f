package unnamed

/** Checks, on a copy of [buffer], whether its written content ends with [suffix]. */
fun endsWith(
    buffer: PacketBuffer,
    suffix: ByteArray,
): Boolean {
    val copy = buffer.duplicate()
    // Reads only the last suffix.size bytes; with 10 written and a 3-byte suffix, reading starts
    // at 7.
    copy.readPosition = copy.writePosition - suffix.size
    return copy.readRemaining().contentEquals(suffix)
}
