/*
 * A suspending lookup that ignores its scope and pairs the name with getMetaNameUseCase's result
 * for the view model's regionId and resources, the pair shape HasSecondValue tests.
 */
package com.norvitix.android.ui.activity.search.filter.viewmodel

import kotlinx.coroutines.CoroutineScope

internal class MetaNameLookup(
    private val name: String,
    private val viewModel: FilterViewModel
) : suspend (CoroutineScope) -> Pair<String, Map<String, String>?> {

    override suspend fun invoke(scope: CoroutineScope): Pair<String, Map<String, String>?> {
        return name to viewModel.getMetaNameUseCase(name, viewModel.regionId, viewModel.context.resources)
    }
}
