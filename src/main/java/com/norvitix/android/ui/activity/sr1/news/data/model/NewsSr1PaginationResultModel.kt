/*
 * Carries one page of news items, two counts and a nullable page token.
 */
package com.norvitix.android.ui.activity.sr1.news.data.model

data class NewsSr1PaginationResultModel(
    val results: List<NewsSr1NewsModel>,
    val count: Int,
    val totalReturnCount: Int,
    val pageToken: String?
)
