package unnamed

/**
 * Wraps this holder with the given content.
 *
 * @param content should be provided
 * @param shouldCloseOrigin is ignored
 */
@Deprecated("Parameter [shouldCloseOrigin] is deprecated", ReplaceWith("wrapWithContent(content)"), DeprecationLevel.ERROR)
fun ContentHolder.wrapWithContent(content: ByteReader, shouldCloseOrigin: Boolean): ContentHolder = this.wrapWithContent(content)

/**
 * Wraps this holder with the given content.
 *
 * @param content should be provided
 */
fun ContentHolder.wrapWithContent(content: ByteReader): ContentHolder = DelegatingByteReadChannel(this.getOwner(), content, this)
