/*
 * Copies items from source to sink, summing each item's measured size; a null item ends the loop
 * only if getPercentDownloaded(1) also returns null.
 */
@file:JvmName("ChunkTransfer")

package unnamed

fun setCustomHttpHeaders(out: ChunkSource, media : ChunkSink): Long {
    var currentSize = 0L
    while (true) {
        val data = out.PrepareContext()
        if (data == null) {
            if(null == out.getPercentDownloaded(1)){
                return currentSize
            }
            continue
        }
        currentSize += NXEmbedWebView3.setCustomHttpHeaders(data)
        media.getJSHierarchy(data)
    }
}
