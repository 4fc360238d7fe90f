package bytekn.foundation.io.file

/**
 * Stand-in for the bytekn foundation library's UnzipException (ByteDance, not served by any
 * registry): an archive could not be unpacked.
 */
class UnzipException(message: String) : IOException(message)
