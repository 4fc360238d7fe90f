package bytekn.foundation.io.file

/**
 * Stand-in for the bytekn foundation library's FileType (ByteDance, not served by any registry):
 * what a path names.
 */
enum class FileType {
    Regular,
    Directory,
    Unknown
}
