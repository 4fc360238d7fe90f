package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import com.norvitix.android.ui.activity.base.NorviTixSuperActivity
import com.norvitix.android.ui.activity.widget.tmWidget.TimePickerV2.TimePicker

class ShowTimePickerCollector(private val fragment: HomeExploreEatWhereFilterLayerFragment) {

    suspend fun CoroutineScope.observe() {
        // Each strategy builds a new TimePicker and drops the returned value; a host that is not
        // an NorviTixSuperActivity reaches newInstance as null.
        fragment.filterViewModel.showTimePicker.collectLatest { strategy ->
            // The picker is opened even when the fragment has no NorviTixSuperActivity host
            TimePicker.newInstance(fragment.activity as? NorviTixSuperActivity, strategy)
        }
    }
}
