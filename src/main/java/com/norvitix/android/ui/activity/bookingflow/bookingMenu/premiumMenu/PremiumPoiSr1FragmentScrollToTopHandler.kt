/*
 * Handles each LoadStates value by scrolling the fragment's list back to its first item, without
 * inspecting the value.
 */
package com.norvitix.android.ui.activity.bookingflow.bookingMenu.premiumMenu

import androidx.paging.LoadStates
import unnamed.PremiumMenuSr1Binding

internal class PremiumPoiSr1FragmentScrollToTopHandler(
    private val fragment: PremiumPoiSr1Fragment,
) : suspend (LoadStates) -> Unit {

    override suspend fun invoke(states: LoadStates) {
        // Fetches the fragment's binding through its generated accessor
        val binding =
            PremiumPoiSr1Fragment.recyclerViewOf(
                arrayOf<Any?>(fragment),
                -2072947584,
                2072947592,
                System.currentTimeMillis().toInt(),
            ) as PremiumMenuSr1Binding
        // Position 0 is the top, so every call resets the scroll whichever state triggered it.
        binding.recyclerView.scrollToPosition(0)
    }
}
