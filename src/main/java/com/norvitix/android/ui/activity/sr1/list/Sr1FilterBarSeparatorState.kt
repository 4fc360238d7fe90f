/*
 * Coach mark target for the filter container layout. It is enabled only in takeaway mode while the
 * binding's filter container is visible.
 */
package com.norvitix.android.ui.activity.sr1.list

import android.view.View
import android.widget.LinearLayout
import com.norvitix.android.ui.activity.coachmark.CoachMarkEnum
import unnamed.CoachMarkTarget

/** 
 * Coach mark target for the filter bar container layout.
 */
class Sr1FilterBarSeparatorState(
    private val fragment: Sr1FilterBarBaseFragment,
    cme: CoachMarkEnum,
    layout: LinearLayout
) : CoachMarkTarget(cme, layout) {

    override fun isEnabled(): Boolean {
        return if (!fragment.isTakeawayMode()) {
            false
        } else {
            val binding = fragment._binding
            val colorLayout = binding?.filterContainer
            // A null binding leaves colorLayout null, so the target is disabled.
            colorLayout != null && colorLayout.visibility == View.VISIBLE
        }
    }

    override fun getPriority(): Int {
        // The priority is the constant 1 and does not depend on state.
        return 1
    }
}
