package bytekn.foundation.io.file

/**
 * Stand-in for the bytekn foundation library's ContentEncoding (ByteDance, not served by any
 * registry): the text encoding of a file its file helpers read or write.
 */
enum class ContentEncoding {
    Ascii,
    Utf8,
    Base64
}
