// Stand-in for the album SDK's missing SelectionStateUtils: an item's state in a store, unset meaning not selected.
package unnamed

import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState

object SelectionStateUtils {
    fun <DATA> stateOf(store: MaterialStateStore<DATA>, item: DATA): MaterialSelectedState =
        store.getState(item) ?: MaterialSelectedState.NON_SELECTED
}
