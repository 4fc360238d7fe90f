/*
 * Wraps an in-memory byte array as a Glide disk cache writer and leaves the file write to
 * ByteFileUtils.
 */
package unnamed

import com.bumptech.glide.load.engine.cache.DiskCache
import java.io.File

internal class ByteArrayWriter(private val data: ByteArray) : DiskCache.Writer {
    override fun write(target: File): Boolean {
        return ByteFileUtils.writeBytes(data, target)
    }
}
