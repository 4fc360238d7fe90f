/*
 * Selection where order matters: selecting affects only the tapped item, while deselecting affects
 * that item and every item selected after it. getItemsInRange returns a slice of the current
 * selection order.
 */
package com.bytedance.creativex.mediaimport.view.internal.viewmodel

import androidx.lifecycle.LifecycleOwner
import kotlin.math.max
import kotlin.math.min
import unnamed.LocalMedia

open class MaterialIndexedSelectorViewModel(lifecycleOwner: LifecycleOwner) : MaterialSelectorViewModel(lifecycleOwner) {

    override fun collectAffectedItems(
        isSelecting: Boolean,
        item: LocalMedia,
        callback: (start: Pair<LocalMedia, Int>?, stop: Int) -> Unit
    ): List<LocalMedia> {
        val changedItems = ArrayList<LocalMedia>()
        when {
            isSelecting -> {
                changedItems.add(item)
                val startPair = item to -1
                callback.invoke(startPair, -1)
            }
            else -> {
                // For example, deselecting the item at index 2 of five selected items returns
                // items 2 to 4 and passes 2 as stop. An item that is not in the selection yields
                // an empty list and no callback.
                val index = selection.indexOf(item)
                if (index >= 0) {
                    changedItems.addAll(selectedItems().subList(index, selectedItems().size))
                    callback.invoke(null, index)
                }
            }
        }
        return changedItems
    }


    override fun getItemsInRange(from: Int, to: Int): List<LocalMedia> {
        return ArrayList<LocalMedia>().apply {
            val start = min(from, to)
            val stop = max(from, to)
            // The bounds are inclusive and may come in either order, so (3, 1) returns selected
            // items 1, 2 and 3. Both bounds must lie within selectedItems, or subList throws.
            addAll(selectedItems().subList(start, stop + 1))
        }
    }
}
