// Stand-in for the album SDK's missing MaterialSelectCallback: what the material panel reports to the
// list/preview combiner (MaterialAndPreviewCombiner implements it).
package unnamed

import android.view.View
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState

interface MaterialSelectCallback {
    val materialSelectView: MaterialSelectView
    val previewView: PreviewView<MediaItem>?

    fun onSelect(item: MediaItem, index: Int, state: MaterialSelectedState, type: LocalMediaCategory.Type?)

    fun onSelectList(
        item: MediaItem,
        list: List<MediaItem>,
        index: Int,
        state: MaterialSelectedState,
        zoomInView: ((MediaItem?) -> View?)?
    )

    fun onMaterialSelected()

    fun onHide()

    fun onPreviewBack()
}
