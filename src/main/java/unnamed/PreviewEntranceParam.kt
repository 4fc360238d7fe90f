/*
 * Holds the values for opening a preview: one item, its list, an index, a selection state, and an
 * optional category and item-to-View function, both defaulting to null.
 */
package unnamed

import android.view.View
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState

data class PreviewEntranceParam<DATA>(
    val data: DATA,
    val list: List<DATA>,
    val selectionIndex: Int,
    val state: MaterialSelectedState,
    val enterFrom: LocalMediaCategory.Type? = null,
    val transViewProvider: ((DATA) -> View)? = null
)
