package com.norvitix.android.ui.activity.emenu.timePicker

import unnamed.CuisinesModel
import unnamed.ViewTransitionAnimate

class S2OTimePickerPositionListener(
    private val fragment: S2OTimePickerBottomSheetFragment,
    private val items: List<CuisinesModel.TimeItem>
) : ViewTransitionAnimate.OnPositionChangedListener {

    override fun onPositionChanged(position: Int) {
        // items[position] throws if position falls outside items; with no viewModel, only the
        // scroll runs.
        fragment.viewModel?.selectedItem?.value = items[position]
        with(fragment) {
            binding.primaryList.smoothScrollToPosition(position)
        }
    }
}
