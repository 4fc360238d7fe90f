/*
 * Represents one part of a multipart body: its headers, a dispose callback and, per subclass, the
 * content as an input provider, a reader provider or a ready string. Content disposition and part
 * type are parsed lazily from the headers on first access. The name, and a file item's fileName,
 * are read from the parsed disposition.
 */
package unnamed

internal sealed class MultipartPart(
    val dispose: () -> Unit,
    val headers: PartHeaders
) {

    /**
     * Computed once on first access, without locking; a missing header gives null instead of a
     * parse.
     */
    val disposition: Disposition? by lazy(LazyThreadSafetyMode.NONE) {
        val clazz: PartHeaders = headers
        val headerNames = HeaderNames
        // The header name is obtained through an indirect call
        val value = clazz.get(
            HeaderNames.dispatch(
                arrayOf<Any>(headerNames), -1946519677, 1946519685, System.identityHashCode(headerNames)
            ) as String
        )
        if (value != null) Disposition.parse(value) else null
    }

    val partType: PartType? by lazy(LazyThreadSafetyMode.NONE) {
        val clazz: PartHeaders = headers
        val value = clazz.get(HeaderNames.typeHeader)
        if (value != null) PartType.parse(value) else null
    }

    val name: String?
        get() = disposition?.name

    @Deprecated("Use name property instead", ReplaceWith("name"),
        DeprecationLevel.ERROR)
    val legacyName: String?
        get() = name

    @Deprecated("Use headers property instead", ReplaceWith("headers"),
        DeprecationLevel.ERROR)
    val legacyHeaders: PartHeaders
        get() = headers

    internal class InputItem(
        val provider: () -> ByteInput,
        dispose: () -> Unit,
        clazz: PartHeaders
    ) : MultipartPart(dispose, clazz)

    /**
     * ReaderItem has no dispose work of its own and passes a no-op.
     */
    internal class ReaderItem(
        val provider: () -> ByteReader,
        headers: PartHeaders
    ) : MultipartPart({}, headers)

    internal class FileItem(
        val provider: () -> ByteInput,
        dispose: () -> Unit,
        clazz: PartHeaders
    ) : MultipartPart(dispose, clazz) {

        // Evaluated during construction, after the base class has set headers, so it forces the
        // disposition parse right away; null when there is no disposition.
        val fileName: String? = disposition?.parameter("filename")
    }

    internal class TextItem(
        val value: String,
        dispose: () -> Unit,
        clazz: PartHeaders
    ) : MultipartPart(dispose, clazz)
}
