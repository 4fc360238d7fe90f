/*
 * Bundles a view, a bookmark category root and a POI into one Triple and emits it on the view
 * model's bookmark event flow.
 */
package com.norvitix.android.ui.activity.search.quicksearch.viewmodel

import android.view.View
import com.norvitix.android.network.models.PoiBookmarkCategoryRootModel
import com.norvitix.android.network.models.PoiModel

class EmitTripleAction(
    private val viewModel: QuickSearchViewModel,
    private val view: View,
    private val model: PoiBookmarkCategoryRootModel,
    private val model1: PoiModel
) {
    suspend fun run() {
        viewModel._isInitialFlag
        val tripleFlow = viewModel.getBookmarkEvents()
        // The Triple holds view, model and model1 in that order, so collectors must read them by
        // that position.
        tripleFlow.emit(Triple(view, model, model1))
    }
}
