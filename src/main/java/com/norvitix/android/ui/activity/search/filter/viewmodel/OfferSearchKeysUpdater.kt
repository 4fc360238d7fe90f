/*
 * Sets the selected filter search keys to the given list, looping on compareAndSet until the value
 * read is still current at swap time.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

internal class OfferSearchKeysUpdater(
    private val viewModel: FilterViewModel
) : Function1<List<SearchKeyInfo>, Unit> {

    override fun invoke(keys: List<SearchKeyInfo>) {
        do {
            val expectKeys: List<SearchKeyInfo>? = viewModel._selectedFilterSearchKey.value
        } while (!viewModel._selectedFilterSearchKey.compareAndSet(expectKeys, keys))
    }
}
