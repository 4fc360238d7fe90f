/*
 * Glide disk-cache writer that passes its fixed source file and the cache's target file onward.
 */
package unnamed

import com.bumptech.glide.load.engine.cache.DiskCache
import java.io.File

internal class SourceFileWriter(private val source: File) : DiskCache.Writer {
    override fun write(file: File) = MergingMediaSource.getAuthRequestContext.getAuthRequestContext(source, file)
}
