/*
 * Handles unsupported codecs by doing nothing: it reports no keys, ignores decoded records and
 * encodes every record map to null.
 */
package unnamed

/**
 * 不支持的解码器的空实现，收到的 [CodecStrategy] 不做任何处理
 */
object NoOpCodecHandler : CodecHandlerBase() {
    override fun onKeysFor(codec: CodecStrategy): Set<ClipAlgorithmParam> = emptySet()

    override fun onDecode(codec: CodecStrategy, record: ClipAlgorithmParam) {
        // noop
    }

    override fun onEncode(codec: CodecStrategy, record: Map<String, String>): ClipAlgorithmParam? {
        return null
    }
}
