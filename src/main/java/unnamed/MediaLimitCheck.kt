package unnamed

// Helper lambda for limit checks
internal fun MediaLimitCheck(owner: BufferChannel, limit: Int): () -> Boolean =
    { owner.availableBytes() < limit && !owner.isInputClosed() }
