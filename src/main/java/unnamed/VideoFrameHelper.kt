/*
 * Preloads page bitmaps for one video file, where a page's offset is its index times
 * PageConfig.getPageSize(). preloadPages collects the pages in a range that have no cached bitmap.
 * If every page is cached, it calls onRefresh right away. Otherwise, launchPrefetch rechecks the
 * cache on an IO coroutine and converts the pages to offsets. Under the pendingPages lock, only
 * MAX_CONCURRENT batches may run queuePages at once, and a batch's offsets stay marked pending
 * until queuePages returns. findPageBitmap walks backwards from a page to the nearest cached
 * bitmap.
 */
package unnamed

import android.graphics.Bitmap
import java.io.File
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 负责视频帧预加载
 */
class VideoFrameHelper(
    private val filePath: String,
    private val onRefresh: () -> Unit
) : CoroutineScope {
    override val coroutineContext: CoroutineContext = Dispatchers.IO

    private var launchCount = 0
    /**
     * This holds page offsets, not page indices, and is guarded together with launchCount by
     * synchronizing on this set.
     */
    private var pendingPages = CopyOnWriteArraySet<Int>()

    companion object {
        const val TAG = "VideoFrameHelper"
        const val MAX_CONCURRENT = 1
    }

    @Volatile
    var running: Boolean = false

    /**
     * 预加载指定范围的页面，全部已缓存时直接刷新
     */
    fun preloadPages(start: Int, end: Int) {
        val uncachedPages = mutableListOf<Int>()

        // The range includes both ends, so start 2 and end 4 check pages 2, 3 and 4. If start is
        // greater than end, the list stays empty and onRefresh runs.
        for (i in start..end) {
            val path = FrameStore.getPagePath(filePath, i * PageConfig.getPageSize())
            if (FrameStore.getBitmap(path) == null) {
                uncachedPages.add(i)
            }
        }

        if (uncachedPages.isNotEmpty()) {
            launchPrefetch(uncachedPages)
        } else {
            // This refresh runs on the caller's thread, while the refresh inside launchPrefetch is
            // posted to Dispatchers.Main.
            onRefresh()
        }
    }

    private fun launchPrefetch(pages: List<Int>) {
        // If the file is missing, nothing is launched and onRefresh is not called.
        if (!File(filePath).exists()) return
        launch(Dispatchers.IO) {
            val unloadedPages = pages.filter {
                // Pages are checked again because the cache or another batch may have covered them
                // since preloadPages ran. Offsets already pending in another batch are also
                // dropped.
                DrawableUtils.getCachedBitmap(FrameStore.getPagePath(filePath, it * PageConfig.getPageSize())) == null &&
                        !pendingPages.contains(it * PageConfig.getPageSize())
            }.map { it * PageConfig.getPageSize() }

            if (unloadedPages.isEmpty()) {
                launch(Dispatchers.Main) {
                    onRefresh.invoke()
                }
            } else {
                var acquired = false
                synchronized(pendingPages) {
                    // While launchCount is at MAX_CONCURRENT, later batches are neither queued
                    // nor marked pending.
                    if (launchCount < MAX_CONCURRENT) {
                        launchCount++
                        // Offsets recorded here are filtered out by later calls while this batch
                        // is being queued, so the same page is not queued twice.
                        pendingPages.addAll(unloadedPages)
                        acquired = true
                    }
                }
                if (acquired) {
                    // The finally block releases the slot and the pending offsets even if
                    // queuePages throws, so later batches are not blocked forever.
                    try {
                        queuePages(unloadedPages)
                    } finally {
                        synchronized(pendingPages) {
                            launchCount--
                            pendingPages.removeAll(unloadedPages)
                        }
                    }
                }
            }
        }
    }

    // 向前查找最近的有效缓存页面（最多41次迭代）
    fun findPageBitmap(startPage: Int, key: String): Bitmap? {
        var currentPage = startPage
        var iterations = 0
        var bitmap: Bitmap? = null

        // Stops at the first cached bitmap, at page 0, or after the iteration cap. For example,
        // startPage 5 with nothing cached looks up pages 5 down to 0, which is six lookups.
        while (bitmap == null && currentPage >= 0 && iterations <= 40) {
            val offset = currentPage.toOffset()

            val path = FrameStore.getPagePath(key, offset)
            bitmap = FrameStore.getBitmap(path)

            currentPage--
            iterations++
        }
        // Returns null when no page in the searched range has a bitmap.
        return bitmap
    }



    // 页面索引转文件偏移量
    private fun Int.toOffset(): Int = this * PageConfig.getPageSize()

    private fun cachePage(path: String, bitmap: Bitmap) {

    }

    private fun queuePages(pages: List<Int>) {

    }


}
