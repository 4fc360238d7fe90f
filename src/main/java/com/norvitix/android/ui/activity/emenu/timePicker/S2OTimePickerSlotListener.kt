/*
 * Handles a tap on a date. It records the index in a shared IntRef, publishes that date and its
 * slot list from slotsByItem to the view model, and preselects the first slot. It then refreshes
 * the time adapter and scrolls the time list.
 */
package com.norvitix.android.ui.activity.emenu.timePicker

import kotlin.jvm.internal.Ref
import unnamed.DateAdapter
import unnamed.TimePickerModel

class S2OTimePickerSlotListener(
    private val selectedIndex: Ref.IntRef,
    private val fragment: S2OTimePickerBottomSheetFragment,
    private val items: ArrayList<TimePickerModel.Item>,
    private val slotsByItem: LinkedHashMap<TimePickerModel.Item, List<TimePickerModel.Item>>
) : DateAdapter.OnItemClickListener {

    override fun onItemClick(element: Int) {
        // Any holder of the same IntRef sees this latest index.
        selectedIndex.element = element
        fragment.viewModel?.selectedDate?.value = items[selectedIndex.element]
        fragment.viewModel?.timeItems?.value = slotsByItem[items[selectedIndex.element]]
        // Select the first slot of the newly chosen group
        fragment.viewModel?.timeItems?.value?.let {
            // it[0] requires the chosen group to have at least one slot.
            it[0].isAsap.let { _ ->
                fragment.viewModel?.selectedTime?.value = it[0]
            }
        }
        // The date text is set before notifyDataSetChanged, so rebound rows see the new date.
        fragment.viewModel?.timeAdapter?.value?.selectedDate = items[selectedIndex.element].text
        fragment.viewModel?.timeAdapter?.value?.notifyDataSetChanged()
        with(fragment) {
            binding.timeList.smoothScrollToPosition(element)
        }
    }
}
