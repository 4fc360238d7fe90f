/*
 * Picks where a footer goes between adjacent paged items and stores the matching prompt sentence
 * on the view model as a side effect.
 */
package com.norvitix.android.ui.activity.sr1.news.viewmodel

import com.norvitix.android.R
import unnamed.NewsSr1ListItem

class NewsSr1SubtitleSeparator(
    private val model: NewsSr1ViewModel,
) {

    fun separatorFor(
        before: NewsSr1ListItem?,
        after: NewsSr1ListItem?,
    ): NewsSr1ListItem? {
        val hasMoreBefore = before is NewsSr1ListItem.NewsItem && !before.isLastPage

        val startOfAllPagedItems = after is NewsSr1ListItem.NewsItem && after.isLastPage

        // Example: a null before with a last-page news item after gives a footer, and so does a
        // non-last-page news item before; a last-page news item before gives none.
        if ((before == null || hasMoreBefore) && startOfAllPagedItems) {
            val itemIsForDst = NewsSr1ViewModel.isNewsSr1DstVersionEnabled(model)
            val headerMessage = model.appContext.getString(
                if (itemIsForDst) {
                    // A null before means no earlier items, so the no-results text is used.
                    if (before == null) {
                        R.string.sr1_no_results_popular
                    } else {
                        R.string.sr1_less_results_popular
                    }
                } else {
                    R.string.news_sr1_suggested_result
                },
            )

            // Keep the chosen message on the view model
            model.setEmptySrpPromptSentence(headerMessage)

            return NewsSr1ListItem.FooterItem(model.separatorState)
        } else {
            return null
        }
    }
}
