/*
 * Rejects selecting a video whose duration falls more than 100 ms short of minDuration and shows a
 * toast stating the limit in seconds. Deselections and non-video items always pass.
 */
package unnamed

import com.volcengine.ck.album.R
import java.util.Locale

class MinVideoDurationFilter(private val minDuration: Long) : MediaSelectInterceptor<MediaItem> {

    override suspend fun checkSelectable(
        item: MediaItem,
        selectedList: List<MediaItem>,
        previouslySelectedList: List<MediaItem>,
        selectedItemSnapshot: List<MediaItem>,
        willSelect: Boolean
    ): Boolean {
        if (!willSelect) {
            // Not selecting, so pass
            return true
        }
        if (!item.isVideo()) {
            return true
        }
        // Filter out videos more than 100 ms shorter than minDuration
        val videoDuration = item.durationMillis()
        // With minDuration 3000, a 2950 ms video passes because 3050 is not below 3000. A 2850 ms
        // video fails because 2950 is below 3000, and the toast shows the limit formatted to one
        // decimal, as 3.0.
        if (videoDuration + 100 < minDuration) {
            val durationInSeconds =
                String.format(Locale.getDefault(), "%.1f", minDuration / 1000.0f)
            TipToast.show(
                AppContextHolder.getContext(),
                AppContextHolder.getContext()
                    .getString(R.string.ck_editor_albumPicker_tips_videoLimitDuration, durationInSeconds),
                false
            )
            return false
        }
        return true
    }
}
