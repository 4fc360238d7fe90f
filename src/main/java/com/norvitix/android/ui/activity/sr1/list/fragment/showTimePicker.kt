/*
 * Creates a TimePicker for the fragment's activity with the given strategy.
 */
package com.norvitix.android.ui.activity.sr1.list.fragment

import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.LocalTimePickerStrategy
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker

fun showTimePicker(fragment: Sr1FilterLayerFragment, strategy: LocalTimePickerStrategy) {
    // The safe cast gives null when the fragment has no activity or its activity is not a
    // NorviTixSuperActivity.
    TimePicker.newInstance(fragment.activity as? NorviTixSuperActivity, strategy)
}
