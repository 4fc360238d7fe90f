package com.norvitix.android.ui.activity.emenu.timePicker

import kotlin.jvm.internal.Ref
import unnamed.CuisinesModel
import unnamed.ViewTransitionAnimate

class S2OTimePickerSlotListener(
    private val selectedIndex: Ref.IntRef,
    private val fragment: S2OTimePickerBottomSheetFragment,
    private val items: ArrayList<CuisinesModel.TimeItem>,
    private val slotsByItem: LinkedHashMap<CuisinesModel.TimeItem, List<CuisinesModel.TimeItem>>
) : ViewTransitionAnimate.OnPositionChangedListener {

    override fun onPositionChanged(element: Int) {
        // Writes through the shared Ref.IntRef so the code holding it sees the latest index.
        selectedIndex.element = element
        fragment.viewModel?.currentItem?.value = items[selectedIndex.element]
        // An item missing from slotsByItem sets groupedSlots to null, which skips the first-slot
        // selection below.
        fragment.viewModel?.groupedSlots?.value = slotsByItem[items[selectedIndex.element]]
        // Select the first slot of the newly chosen group
        fragment.viewModel?.groupedSlots?.value?.let {
            // An empty slot list makes it[0] throw.
            it[0].isAvailable.let { _ ->
                fragment.viewModel?.selectedItem?.value = it[0]
            }
        }
        fragment.viewModel?.adapter?.value?.selectByLabel(items[selectedIndex.element].label)
        fragment.viewModel?.adapter?.value?.notifyDataSetChanged()
        with(fragment) {
            binding.secondaryList.smoothScrollToPosition(element)
        }
    }
}
