// Stand-in for the album SDK's missing PreviewRequest: what the preview is asked to show (the item, the list it
// pages through, its index and selection state, its category, the cell view it zooms from).
package unnamed

import android.view.View
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState

data class PreviewRequest<T>(
    val item: T,
    val list: List<T>,
    val index: Int,
    val state: MaterialSelectedState,
    val type: LocalMediaCategory.Type?,
    val zoomInView: ((T?) -> View?)?
)
