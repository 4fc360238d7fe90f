// Stand-ins (video12d) for the album SDK's missing selection rules and select mode, as LocalAlbumFragment sets them on
// the selector (addInterceptor / addSelectionObserver / addConfirmInterceptor, MaterialSelectorConfig.selectMode).
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.MediaType
import java.io.File

/** Immediate: a pick is handed over at once; Standard: picks are handed over on confirm. */
enum class SelectMode { Immediate, Standard }

/** At most max picks (max <= 0: no limit); a confirm needs at least min. */
class SelectCountRule(private val min: Int, private val max: Int) :
    SelectInterceptor<MediaItem>, SelectionObserver<MediaItem>, ConfirmInterceptor<MediaItem> {
    private fun hasRoom(count: Int) = max <= 0 || count < max

    override fun isPrimary() = false
    override fun isSecondary() = true
    override fun abortsBatch() = true

    override suspend fun accept(
        item: MediaItem, selected: List<MediaItem>, selectedOnly: List<MediaItem>, all: List<MediaItem>, notify: Boolean
    ) = hasRoom(selected.size)

    override suspend fun onSelectionChanged(
        selected: List<MediaItem>, selectedOnly: List<MediaItem>, all: List<MediaItem>
    ): SelectionObserver.Result {
        val room = hasRoom(selected.size)
        return SelectionObserver.Result(room, room, room)
    }

    override suspend fun canConfirm(items: List<MediaItem>, selectedOnly: List<MediaItem>, all: List<MediaItem>) =
        items.size >= min
}

/** Videos longer than maxDuration (ms) are refused. */
class DurationRule(private val maxDuration: Long) : SelectInterceptor<MediaItem> {
    override fun isPrimary() = false
    override fun isSecondary() = true
    override fun abortsBatch() = false

    override suspend fun accept(
        item: MediaItem, selected: List<MediaItem>, selectedOnly: List<MediaItem>, all: List<MediaItem>, notify: Boolean
    ) = item.type != MediaType.VIDEO || item.duration <= maxDuration
}

/** Empty files, and before scoped storage files that are gone, are refused. */
class ValidFileRule : SelectInterceptor<MediaItem> {
    override fun isPrimary() = false
    override fun isSecondary() = true
    override fun abortsBatch() = false

    override suspend fun accept(
        item: MediaItem, selected: List<MediaItem>, selectedOnly: List<MediaItem>, all: List<MediaItem>, notify: Boolean
    ) = item.size > 0L && (ScopedStorage.isEnabled() || File(item.path).exists())
}
