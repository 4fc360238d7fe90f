package com.norvitix.android.ui.activity.sr1.list

import android.view.View
import com.norvitix.android.ui.activity.coachmark.CoachMarkEnum
import com.norvitix.android.ui.activity.customviews.NestedScrollableHost
import unnamed.CoachMarkTarget

/**
 * Coach mark target bound to the fragment's nested scrollable host, with no offset.
 */
class HostVisibilityProcessor(
    private val fragment: Sr1FilterBarBaseFragment,
    cme: CoachMarkEnum,
    host: NestedScrollableHost?
) : CoachMarkTarget(cme, host) {
    // The coach mark target counts as visible only while the scrollable host is shown
    override fun isEnabled(): Boolean {
        // A missing binding or host compares unequal to VISIBLE, so it reads as hidden.
        return fragment.filterBinding?.filterBarHost?.visibility == View.VISIBLE
    }

    override fun getPriority(): Int {
        return 0
    }
}
