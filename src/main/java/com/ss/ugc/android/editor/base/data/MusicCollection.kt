package com.ss.ugc.android.editor.base.data

/**
 * A music library collection (missing in the tree, written from its callers): its id and its name in
 * Chinese (name) and English (nameEn).
 */
data class MusicCollection(
    val id: String,
    val name: String? = null,
    val nameEn: String? = null
)
