/*
 * Caps a flexbox list at a number of flex lines and reports how many items remain to the view
 * model, using the feature or favorites count depending on which fragment list this manager lays
 * out.
 */
package com.norvitix.android.ui.activity.search.filter.fragment

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * Drops the flex lines beyond [limit] and reports the number of items still shown.
 */
internal class FilterFlexboxLayoutManager constructor(
    private val limit: (() -> Int)?,
    private val recyclerView: RecyclerView,
    private val fragment: FilterFragment,
    context: Context)
    : FlexboxLayoutManager(context) {

    override fun getFlexLinesInternal(): List<FlexLine> {
        val lines = super.getFlexLinesInternal()
        val total = lines.size
        // limit is re-read on every layout pass; a null lambda or a result of 0 means no cap.
        if (limit != null && limit() != 0 && total > limit()) {
            lines.subList(limit(), total).clear()
            if (recyclerView == fragment.binding.featureList) {
                fragment.viewModel.reduceFeatureCount(lines.sumOf { it.itemCount })
            } else if (recyclerView == fragment.binding.favoritesList) {
                fragment.viewModel.reduceFavoritesCount(lines.sumOf { it.itemCount })
            }
        }
        return lines
    }
}
