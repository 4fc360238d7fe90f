package unnamed

// Helper lambda for separator limit checks
internal fun SeparatorLimitCheck(owner: BufferChannel, limit: Int): () -> Boolean =
    { owner.freeSpace() < limit && !owner.isOutputClosed() }
