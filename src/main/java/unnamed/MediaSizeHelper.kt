/*
 * Fills in a MediaItem's width and height in place by probing its media. Videos are measured
 * through the file meta query, and images through a bitmap size read.
 */
package unnamed

import com.ss.android.ugc.aweme.tools.getBitmapSize
import com.ss.android.ugc.aweme.utils.FileMetaInfoQueryManager
import com.ss.android.ugc.tools.CukaieManifest

object MediaSizeHelper {
    fun resolveSize(mediaItem: MediaItem) {
        applySize(mediaItem)
    }

    private fun applySize(item: MediaItem) {
        var width: Int
        var height: Int
        // The video check comes first. Images are read by uri with the app context when
        // ContextHelper allows it, and otherwise by filePath.
        if (MediaTypeChecker.isVideo(item)) {
            val size = FileMetaInfoQueryManager.getVideoViewSize(item.uri.toString(), 3)
            width = size[0]
            height = size[1]
        } else if (ContextHelper.useAppContext()) {
            val size = getBitmapSize(
                CukaieManifest.getAppContext(),
                item.uri,
            )
            width = size.first
            height = size.second
        } else {
            val size = getBitmapSize(
                item.filePath,
            )
            width = size.first
            height = size.second
        }
        item.width = width
        item.height = height
    }

}
