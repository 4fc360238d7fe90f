package com.norvitix.android.ui.activity.home.chart.eatwhere.fragment

import android.util.TypedValue
import kotlinx.coroutines.flow.collectLatest

/**
 * Shows an error view with a retry action for each throwable from the view model's error flow.
 * The error type is the message of an [IllegalStateException] read as an int, else -1.
 */
internal class ErrorFlowCollector(private val fragment: HomeExploreEatWhereFragment) {

    suspend fun collect() {
        fragment.eatWhereViewModel
            .errorFlow
            .collectLatest { throwable ->
                val errorType = (throwable as? IllegalStateException)?.message?.toIntOrNull() ?: -1
                // With no binding the error is dropped, and no error view or retry is shown.
                val container = fragment.eatWhereBinding?.errorContainer ?: return@collectLatest
                // 50 dp in pixels for this screen, e.g. 100 px at density 2.0; toInt truncates any
                // fraction.
                val bottomMargin = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    50f,
                    fragment.resources.displayMetrics
                ).toInt()
                fragment.showConnectionErrorAt(container, bottomMargin, errorType) {
                    fragment.pagingAdapter.retry()
                }
            }
    }

}
