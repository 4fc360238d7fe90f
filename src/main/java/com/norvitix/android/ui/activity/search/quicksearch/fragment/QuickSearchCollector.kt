/*
 * Turns each settled choice list from the fragment's view model into one navigation step, reading
 * the fragment's arguments afresh for every list, so the guest check follows the current bundle.
 */
package com.norvitix.android.ui.activity.search.quicksearch.fragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import unnamed.QuickSearchRouter

/**
 * Collects the view model's choices with a 300 ms debounce. For each non-null list it clears the
 * refreshing flag, then either redirects a guest or shows the results.
 */
class QuickSearchCollector(private val fragment: QuickSearchFragment) {

    /**
     * The collector lives as long as the given scope, and each call launches another collector
     * that acts on every list.
     */
    fun start(scope: CoroutineScope) {
        scope.launch {
            fragment.viewModel.getChoices()
                .debounce(DEBOUNCE_MS)
                .collectLatest { choices ->
                    if (choices == null) return@collectLatest
                    QuickSearchFragment.setRefreshing(fragment, false)
                    val args = fragment.arguments
                    // A missing bundle or absent flag counts as non-guest, so results are shown.
                    if (args != null && args.getBoolean("EXTRA_IS_GUEST")) {
                        QuickSearchRouter.navigateAsGuest(fragment, QuickSearchFragment.guestTarget(fragment))
                    } else {
                        QuickSearchRouter.showResults(
                            fragment = fragment,
                            requestSource = QuickSearchFragment.requestSource(fragment),
                            choices = choices,
                        )
                    }
                }
        }
    }

    private companion object {
        /**
         * Lists arriving 100 ms apart keep restarting the wait, so only the last one, followed by
         * 300 ms of quiet, is handled.
         */
        const val DEBOUNCE_MS = 300L
    }
}
