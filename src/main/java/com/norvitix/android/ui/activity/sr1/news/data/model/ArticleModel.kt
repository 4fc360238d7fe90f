/*
 * Holds an article's author and publish-time text, both nullable.
 */
package com.norvitix.android.ui.activity.sr1.news.data.model

data class ArticleModel(
    val authorObj: AuthorObjModel?,
    val publishTimeDesc: String?
)
