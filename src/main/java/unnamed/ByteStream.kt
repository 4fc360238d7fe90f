/*
 * Byte source contract: a readiness check, reading into a buffer slice, and flushing.
 */
package unnamed

interface ByteStream {
  fun flush()
  fun isReady(): Boolean
  fun read(
    buffer: ByteArray,
    offset: Int,
    size: Int
  ) : Int
}
