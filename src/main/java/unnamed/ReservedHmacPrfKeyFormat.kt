package unnamed

// Sink that discards everything written to it.
class ReservedHmacPrfKeyFormat : ByteSink() {
    /**
     * Offset and length are never checked; any values are accepted.
     */
    override fun write(bytes: ByteArray, offset: Int, length: Int) {
    }

    override fun flush() {}

    override fun close() {}
}
