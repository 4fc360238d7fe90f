/*
 * Contract for previewing media items of type DATA: open on a single item or within a list, close
 * the preview, and get its listener.
 */
package unnamed

import android.view.View
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState

interface MediaPreview<DATA> {
    fun getListener(): MediaPreviewListener<DATA>

    fun enterPreview(
        data: DATA,
        position: Int,
        state: MaterialSelectedState = MaterialSelectedState.NON_SELECTED,
        type: LocalMediaCategory.Type? = null
    )

    /**
     * thumbViewSupplier may return the view that shows an item's thumbnail, or null when there is
     * none.
     */
    fun enterPreview(
        data: DATA,
        list: List<DATA>,
        position: Int,
        state: MaterialSelectedState = MaterialSelectedState.NON_SELECTED,
        thumbViewSupplier: ((DATA) -> View?)? = null
    )

    fun exitPreview()

    /** What the album preview reports (LocalAlbumFragment hands the picks over on Confirmed). */
    sealed class Event {
        object Confirmed : Event()
        object Closed : Event()
        // Carries the item whose selection changed and its new state.
        class SelectChanged(val item: MediaItem, val state: MaterialSelectedState) : Event()
    }
}
