/*
 * A DataSink that discards writes, returning 0, and reports never open.
 */
package unnamed

class NoopDataSink : DataSink {
    override fun write(data: ByteArray, offset: Int, length: Int): Int = 0
    override fun close() {}
    override fun isOpen(): Boolean = false
}
