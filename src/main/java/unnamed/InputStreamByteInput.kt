/*
 * Implements ByteInput over an InputStream that must be assigned before use; reads, availability
 * checks and close all go to that stream.
 */
package unnamed

import java.io.InputStream

open class InputStreamByteInput : ByteInput {
    lateinit var inputStream: InputStream

    open fun hasAvailableBytes(): Boolean {
        return (inputStream.available() != 0)
    }

    override fun close() {
        inputStream.close()
    }

    open fun read(buffer: ByteArray, offset: Int, length: Int) =
        inputStream.read(buffer, offset, length)
}
