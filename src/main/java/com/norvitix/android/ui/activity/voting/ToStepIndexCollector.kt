/*
 * Writes each Boolean into the view model's refreshTrigger, doing nothing when either one is null.
 */
package com.norvitix.android.ui.activity.voting

class ToStepIndexCollector(
    private val fragment: VotingSr1ListingFragment
) {
    operator fun invoke(value: Boolean) {
        val vm = fragment.viewModel
        val ref = vm?.refreshTrigger
        ref?.value = value
    }
}
