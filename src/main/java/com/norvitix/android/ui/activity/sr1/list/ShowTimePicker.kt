/*
 * Shows a time picker for the fragment and, when it is dismissed, saves the filter state unless
 * the view model is still loading, then clears that loading flag.
 */
package com.norvitix.android.ui.activity.sr1.list

import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.LocalTimePickerStrategy
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker

fun Sr1FilterBarBaseFragment.showTimePicker(
    dayTimePickerStrategy: LocalTimePickerStrategy?
) {
    // With no strategy, or a host that is not NorviTixSuperActivity, no picker is shown.
    dayTimePickerStrategy?.let { strategy ->

        (activity as? NorviTixSuperActivity)?.let { hostActivity ->
            TimePicker.newInstance(
                hostActivity,
                strategy,
                pickerStyle
            )?.apply {
                setTapeShadowAreaDismissShouldCallback(true)
                addOnDismissListener {
                    onPickerDismissed()
                }
            }
        } ?: return
    } ?: return
}

private fun Sr1FilterBarBaseFragment.onPickerDismissed() {
    // The loading check runs before the reset below, so a dismissal during loading skips store()
    // and only clears the flag.
    if (isActive()
        && !filterViewModel.isLoading
    ) {
        // When stateStore is null, nothing is stored.
        stateStore?.store()
    }

    // reset loading state
    if (filterViewModel.isLoading) {
        filterViewModel.isLoading = false
    }
}
