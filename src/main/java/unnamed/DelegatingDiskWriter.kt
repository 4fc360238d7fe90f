/*
 * Adapts a FileContentWriter to Glide's DiskCache.Writer, returning whatever its writeTo reports
 * for each file.
 */
package unnamed

import com.bumptech.glide.load.engine.cache.DiskCache
import java.io.File

private class DelegatingDiskWriter(private val delegate: FileContentWriter) : DiskCache.Writer {
    override fun write(file: File): Boolean {
        return delegate.writeTo(file)
    }
}
