/*
 * Extension functions on Loader that run its four setup steps in order, rebuild a filter tree from
 * one flat option list, and send filters back to the loader.
 */
package unnamed

import com.norvitix.android.ui.activity.search.data.model.SearchFilterMetaDataHolderModel

suspend fun Loader.runSteps(i: Int) {
    stepOne(i)
    stepTwo(i)
    stepThree(i)
    stepFour(i)
}

suspend fun Loader.fetchFilterMetaData(i: Int): SearchFilterMetaDataHolderModel {
    val allOptions = loadOptions(i)

    // Each top-level filter is copied with the options that name it as their parent
    val filters = allOptions.filter { it.parentType.isEmpty() }.map { f ->
        f.copy(options = allOptions.filter { it.parentType == f.filterId && it.parentName == f.name }.toMutableList())
    }

    return SearchFilterMetaDataHolderModel(
        searchFilter = filters
    )
}

suspend fun Loader.applySearchFilters(model: SearchFilterMetaDataHolderModel, i: Int) {
    prepareFilters(i)
    // Top-level filters are applied first, then all their child options in one flattened list. A
    // null searchFilter skips both calls.
    model.searchFilter?.let { applyFilter(it) }
    model.searchFilter?.let { filters ->
        val all = filters.mapNotNull { it.options }.flatten()
        applyFilter(all)
    }
}
