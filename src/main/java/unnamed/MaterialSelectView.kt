// Stand-in for the album SDK's missing MaterialSelectView: the material list panel as MaterialAndPreviewCombiner
// drives it (its events, show/hide, the cell view of an item). Written from that caller.
package unnamed

import android.view.View
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState
import io.reactivex.Observable

interface MaterialSelectView {
    fun events(): Observable<Event>

    fun show()

    fun hide()

    fun getCategoryView(type: LocalMediaCategory.Type?, index: Int): View?

    sealed class Event {
        class Select(val item: MediaItem, val index: Int, val state: MaterialSelectedState) : Event()
        class SelectOfType(
            val item: MediaItem,
            val index: Int,
            val state: MaterialSelectedState,
            val type: LocalMediaCategory.Type
        ) : Event()
        object Hide : Event()
        object HideAfterPreview : Event()
    }
}
