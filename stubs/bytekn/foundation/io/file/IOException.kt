package bytekn.foundation.io.file

/**
 * Stand-in for the bytekn foundation library's IOException (ByteDance, not served by any
 * registry): a file operation failed.
 */
open class IOException(message: String? = null) : java.io.IOException(message)
