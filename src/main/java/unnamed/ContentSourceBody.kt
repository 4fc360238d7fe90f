/*
 * Wraps a ContentSource as a message body by reading its text once at construction and keeping the
 * UTF-8 bytes, their count and a text media type for later calls.
 */
package unnamed

class ContentSourceBody(val source: ContentSource) : MessageBody.ContentBody() {
    private val content: ByteArray
    private val length: Long
    private val type: ContentMediaType
    override fun contentLength(): Long {
        return length
    }

    override fun contentType(): ContentMediaType {
        return type
    }

    override fun bytes(): ByteArray? {
        return content
    }

    init {
        val state = ContentSourceReader.readText(source)
        val charset = Charsets.UTF_8
        content = if (charset == Charsets.UTF_8) {
            state.encodeToByteArray()
        } else {
            val encoder = charset.newEncoder()
            EncoderUtil.encode(encoder, state, 0, state.length)
        }

        // Counts encoded bytes, not characters: "é" gives 2.
        length = content.size.toLong()
        type = MediaTypeUtil.create(ContentMediaType.Presets.encodedText(), Charsets.UTF_8)
    }
}
