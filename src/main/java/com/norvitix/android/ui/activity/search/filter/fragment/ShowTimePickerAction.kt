/*
 * Creates a TimePicker for the given strategy, passing the host activity when it is a
 * NorviTixSuperActivity and null otherwise because of the safe cast.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.LocalTimePickerStrategy
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker

internal fun showTimePickerAction(fragment: FilterFragment, localTimePickerStrategy: LocalTimePickerStrategy) {
    TimePicker.newInstance(fragment.activity as? NorviTixSuperActivity, localTimePickerStrategy)
}
