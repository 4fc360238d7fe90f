package unnamed

/**
 * Reads the whole payload of [source] into memory and returns a result that carries the read bytes.
 */
suspend fun resolveBitrate(source: BitrateSource): BitrateResult {
    val bpp = source.payload().reader()
    val tagged = bpp.readAll()
    val scale = tagged.readBytes()
    // Calls payload() a second time. The bytes were read through the first call.
    return BitrateResult(
        source.session(),
        source.request(),
        source.payload(),
        scale,
    )
}
