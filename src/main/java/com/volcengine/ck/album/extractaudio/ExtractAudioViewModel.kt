/*
 * Selection model in which any item can be selected. collectAffectedItems reports either the item
 * alone or the item plus every selected item after it. getItemsInRange slices selectedItems() by
 * an inclusive range.
 */
package com.volcengine.ck.album.extractaudio

import androidx.lifecycle.LifecycleOwner
import com.bytedance.creativex.mediaimport.view.internal.viewmodel.MaterialSelectorViewModel
import unnamed.MaterialItem

class ExtractAudioViewModel(lifecycleOwner: LifecycleOwner) :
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
            // For example, if the selection is [A,B,C] and the item is B, the index is 1, so the
            // result is [B,C] and the callback gets (null, 1). An unselected item gives an empty
            // list and no callback.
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
        // The ends may come in either order. (3,1) becomes subList(1,4), which holds items 1 to 3.
        // Both must be valid indices of selectedItems().
        val iStart = Math.min(start, endInclusive)
        val iEnd = Math.max(start, endInclusive)
        arr.addAll(selectedItems().subList(iStart, iEnd + 1))
        return arr
    }

    override fun canSelect(item: MaterialItem): Boolean {
        return true
    }

}
