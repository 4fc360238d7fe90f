/*
 * Forwards writes and closes to a FileOutputStream. That stream must be assigned before any call,
 * and both release and close close it.
 */
package unnamed

import java.io.FileOutputStream
import java.io.IOException

open class FileOutputWriter : Releasable {
    lateinit var outputStream: FileOutputStream
    override fun release() {
        outputStream.close()
    }

    @Throws(IOException::class)
    open fun close() {
        outputStream.close()
    }

    @Throws(IOException::class)
    open fun write(b: ByteArray, off: Int, len: Int) {
        outputStream.write(b, off, len)
    }
}
