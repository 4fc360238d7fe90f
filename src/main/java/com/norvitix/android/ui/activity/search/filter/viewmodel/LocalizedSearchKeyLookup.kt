package com.norvitix.android.ui.activity.search.filter.viewmodel

/**
 * Looks up localized metadata names for a search key.
 * Returns a pair of searchKey and its localized name map.
 */
internal class LocalizedSearchKeyLookup(
    private val searchKey: String,
    private val viewModel: FilterViewModel
) {
    suspend operator fun invoke(): Pair<String, Map<String, String>?> {
        // The names depend on regionId and the current resources. A null map is returned unchanged
        // for MetaNamePresenceFilter.
        val localizedNames = viewModel.getMetaNameUseCase.getLocalizedFilterNames(
            searchKey,
            viewModel.regionId,
            viewModel.context.resources
        )
        return searchKey to localizedNames
    }
}
