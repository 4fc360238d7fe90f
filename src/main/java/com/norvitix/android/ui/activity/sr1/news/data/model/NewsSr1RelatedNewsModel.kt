/*
 * Holds the list of news items returned as related results.
 */
package com.norvitix.android.ui.activity.sr1.news.data.model

data class NewsSr1RelatedNewsModel(
    val results: List<NewsSr1NewsModel>
)
