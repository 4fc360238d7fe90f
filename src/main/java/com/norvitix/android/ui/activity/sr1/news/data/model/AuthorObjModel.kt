/*
 * Describes an author: the id and article count default to 0 when omitted, while the name, intro,
 * link and both photos may be null.
 */
package com.norvitix.android.ui.activity.sr1.news.data.model

import com.norvitix.android.network.models.PhotoModel

data class AuthorObjModel(
    val authorId: Int = 0,
    val authorName: String?,
    val intro: String?,
    val url: String?,
    val avatarAuthorPhoto: PhotoModel?,
    val authorPhoto: PhotoModel?,
    val articleCount: Int = 0
)
