/*
 * Selection model with the same affected-item and range rules as ExtractAudioViewModel. It does
 * not override canSelect, so the base class decides which items are selectable.
 */
package com.volcengine.ck.album.viewmodel

import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.view.internal.viewmodel.MaterialSelectorViewModel
import unnamed.MaterialItem

class RepeatMediaSelectViewModel(lifecycleOwner: LifecycleOwner) :
    MaterialSelectorViewModel(lifecycleOwner, true) {

    override fun collectAffectedItems(
        allowNameTruncation: Boolean,
        item: MaterialItem,
        onIndexChangeReason: (Pair<MaterialItem, Int>?, Int) -> Unit
    ): List<MaterialItem> {
        val arr = ArrayList<MaterialItem>()
        if (allowNameTruncation) {
            arr.add(item)
            onIndexChangeReason(Pair(item, -1), -1)
        } else {
            // If the item is not in the selection, indexOf gives -1, which becomes null. The
            // result is then empty and the callback is never called.
            val index = selection.indexOf(item).takeIf { it >= 0 }
            if (index != null) {
                arr.addAll(selectedItems().subList(index, selectedItems().size))
                onIndexChangeReason(null, index)
            }
        }
        return arr
    }

    override fun getItemsInRange(
        start: Int,
        endInclusive: Int
    ): List<MaterialItem> {
        val arr = ArrayList<MaterialItem>()
        // Sorting the ends makes (2,0) and (0,2) both return the items at indices 0, 1 and 2.
        val iStart = Math.min(start, endInclusive)
        val iEnd = Math.max(start, endInclusive)
        arr.addAll(selectedItems().subList(iStart, iEnd + 1))
        return arr
    }

}
