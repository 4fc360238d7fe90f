/*
 * Checks whether a media item's width-to-height proportion stays within a limit. isSatisfied lets
 * through any item that canHandle rejects. For the rest it reads width and height through the
 * MediaInfoAccessor getters and fails when either side is more than ratio times the other. The
 * failure callback runs only when matchAll is true. MediaItemRule binds the rule to MediaItem by
 * forwarding every accessor call to the MediaInfoAccessor object.
 */
package unnamed

import android.net.Uri

abstract class AspectRatioRule<DATA>(
    private val ratio: Double,
    private val canHandle: (DATA) -> Boolean = { true },
    private val onMediaSizeNotSatisfied: () -> Unit
) : MediaRule<DATA>, MediaInfoAccessor<DATA> {

    init {
        // Constructing the rule with a ratio of 1.0 or less throws IllegalArgumentException.
        require(ratio > 1.0)
    }

    override suspend fun isSatisfied(
        data: DATA,
        leftPlayer: List<DATA>,
        rightPlayer: List<DATA>,
        acceptMimeTypes: List<DATA>,
        matchAll: Boolean
    ): Boolean {
        // Items this rule is not meant to judge count as satisfied, so they never block a match.
        if (!canHandle(data)) {
            return true
        }
        val width = getWidth(data).toDouble()
        val height = getHeight(data).toDouble()

        // With ratio 2.0, 1920x1080 passes because 1920 ≤ 2160 and 1080 ≤ 3840. 3000x1000 fails
        // because 3000 > 2000. An exact 2:1 item such as 4000x2000 still passes, since equality is
        // allowed.
        val satisfied = !(width > height * ratio || height > width * ratio)
        if (satisfied) {
            return true
        }
        // The result is false either way; matchAll only decides whether the caller is notified.
        if (matchAll) {
            onMediaSizeNotSatisfied()
        }
        return false
    }

    /**
     * 比较宽高比，一方不能超出另一方一定比例
     */
    class MediaItemRule(
        ratio: Double,
        canHandle: (MediaItem) -> Boolean = { true },
        onMediaSizeNotSatisfied: () -> Unit
    ) : AspectRatioRule<MediaItem>(ratio, canHandle, onMediaSizeNotSatisfied) {
        private val delegate = MediaInfoAccessor

        override fun isVideo(data: MediaItem): Boolean {
            return delegate.isVideo(data)
        }

        override fun getWidth(data: MediaItem): Int {
            return delegate.getWidth(data)
        }

        override fun getMimeType(data: MediaItem): String {
            return delegate.getMimeType(data)
        }

        override fun getHeight(data: MediaItem): Int {
            return delegate.getHeight(data)
        }

        override fun getUri(data: MediaItem): Uri {
            return delegate.getUri(data)
        }

        override fun getDuration(data: MediaItem): Long {
            return delegate.getDuration(data)
        }

        override fun getFileSize(data: MediaItem): Long {
            return delegate.getFileSize(data)
        }

        override fun getDisplayName(data: MediaItem): String {
            return delegate.getDisplayName(data)
        }

        override fun getPath(data: MediaItem): String {
            return delegate.getPath(data)
        }

    }
}
