package com.ss.ugc.android.editor.base.data

/**
 * One piece of music (missing in the tree, written from its callers, the music lists): its id, title
 * and author, its length in milliseconds, where it plays from (uri) and its download addresses.
 */
data class MusicItem(
    val id: Long,
    val title: String,
    val author: String? = null,
    val duration: Long = 0,
    val uri: String = "",
    val musicUrs: List<String>? = null
)
