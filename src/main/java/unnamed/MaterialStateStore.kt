// Stand-in for the album SDK's missing MaterialStateStore: the selected/unselected state of each item.
package unnamed

import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory
import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState

interface MaterialStateStore<DATA> {
    /** Null for an item never selected or unselected. */
    fun getState(item: DATA): MaterialSelectedState?
    fun select(item: DATA): MaterialSelectedState
    fun unselect(item: DATA): MaterialSelectedState
    fun canSelect(item: DATA): Boolean
    fun canUnselect(item: DATA): Boolean
    fun unselectType(type: LocalMediaCategory.Type)
}
