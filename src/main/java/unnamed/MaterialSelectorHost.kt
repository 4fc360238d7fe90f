// Stand-in for the album SDK's missing MaterialSelectorHost: what the picker's item views ask the selector about one
// item (state, index, whether it may be picked), written from BaseMaterialSelectorViewModel's overrides and calls.
package unnamed

import com.bytedance.creativex.mediaimport.view.internal.MaterialSelectedState

interface MaterialSelectorHost<DATA> {
    fun stateOf(item: DATA): MaterialSelectedState
    fun isKept(item: DATA): Boolean
    fun indexOf(item: DATA): Int
    fun canSelect(item: DATA): Boolean
    fun isStrategyMatched(item: DATA): Boolean
    fun lastSelectedIndex(): Int
    fun checkSelectable(item: DATA, notify: Boolean, callback: (Boolean) -> Unit)
    fun isVideo(item: DATA): Boolean
}
