/*
 * Decides whether a media item is available by checking on the IO dispatcher that its path and Uri
 * exist, and calls onFileNotExist when the file is missing and a download was requested.
 * Subclasses supply getUri and getPath through MediaDataAccessor. UriTotalCount is the MediaItem
 * version, and it forwards every accessor method to the MediaDataAccessor companion object.
 */
package unnamed

import android.net.Uri

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class FileExistenceChecker<
        DATA>(
    private val onFileNotExist: () -> Unit
) :
    ResourceChecker<DATA>,
    MediaDataAccessor<DATA> {


    /**
     * 如果data对应的文件不存在，返回false
     * 存在的话返回true
     */
    override suspend fun checkAvailable(
        data: DATA,
        range: List<DATA>,
        sharedCache: List<DATA>,
        diskCache: List<DATA>,
        needDownload: Boolean
    ): Boolean {
        // Only data is consulted here; range, sharedCache and diskCache do not affect the result.
        val uri = getUri(data)
        val path = getPath(data)
        // 若资源所在路径不存在，则返回false，并通知颁布该模型的地方
        if (withContext(Dispatchers.IO) { !existsForUri(path, uri) }) {
            // 不需要下载，则不要通知了
            if (needDownload) onFileNotExist()
            // When needDownload is false, a missing file returns false without calling
            // onFileNotExist.
            return false
        }
        return true
    }

    // 使用MediaDataAccessor伴生对象中的实现读取MediaItem的数据
    class UriTotalCount(onFileNotExist: () -> Unit) :
        FileExistenceChecker<MediaItem>(onFileNotExist) {
        /**
         * Every override below delegates to this companion object.
         */
        private val accessor = MediaDataAccessor.Companion

        override fun isVideo(data: MediaItem): Boolean {
            return accessor.isVideo(data)
        }

        override fun getWidth(data: MediaItem): Int {
            return accessor.getWidth(data)
        }

        override fun getUri(data: MediaItem): Uri {
            return accessor.getUri(data)
        }

        override fun getDuration(data: MediaItem): Long {
            return accessor.getDuration(data)
        }

        override fun getPath(data: MediaItem): String {
            return accessor.getPath(data)
        }

        override fun getDisplayName(data: MediaItem): String {
            return accessor.getDisplayName(data)
        }

        override fun getHeight(data: MediaItem): Int {
            return accessor.getHeight(data)
        }

        override fun getMimeType(data: MediaItem): String {
            return accessor.getMimeType(data)
        }

        override fun getSize(data: MediaItem): Long {
            return accessor.getSize(data)
        }

    }
}
