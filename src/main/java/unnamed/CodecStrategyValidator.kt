/*
 * Declares a single validation call over a byte range, taking an index and a scale.
 */
package unnamed

interface CodecStrategyValidator {

    fun validate(data: ByteArray, startIndex: Int, endIndex: Int, index: Int, scale: Float)
  }
