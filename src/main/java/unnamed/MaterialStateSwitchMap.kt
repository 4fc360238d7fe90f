/*
 * The array is sized to the State enum and indexed by ordinal. MATERIAL_LIST_SHOW maps to 1, HIDE
 * maps to 2, and every other state keeps the default value 0.
 */
package unnamed

import com.bytedance.creativex.mediaimport.preview.internal.main.MaterialAndPreviewCombiner

// Case indices for switches over MaterialAndPreviewCombiner.State
object MaterialStateSwitchMap {
    @JvmField
    val stateSwitchMap = IntArray(MaterialAndPreviewCombiner.State.values().size)

    init {
        stateSwitchMap[MaterialAndPreviewCombiner.State.MATERIAL_LIST_SHOW.ordinal] = 1
        stateSwitchMap[MaterialAndPreviewCombiner.State.HIDE.ordinal] = 2
    }
}
