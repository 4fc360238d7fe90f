/*
 * Handles a tap by storing the tapped item as the view model's selected time, then
 * smooth-scrolling the fragment's date list to that position.
 */
package com.norvitix.android.ui.activity.emenu.timePicker

import unnamed.DateAdapter
import unnamed.TimePickerModel

class S2OTimePickerPositionListener(
    private val fragment: S2OTimePickerBottomSheetFragment,
    private val items: List<TimePickerModel.Item>
) : DateAdapter.OnItemClickListener {

    override fun onItemClick(position: Int) {
        // The selection is skipped when viewModel is null, but the scroll still runs.
        fragment.viewModel?.selectedTime?.value = items[position]
        with(fragment) {
            binding.dateList.smoothScrollToPosition(position)
        }
    }
}
