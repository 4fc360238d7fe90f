/*
 * Immutable carrier describing one audio filter, where all three fields are non-null.
 */
package com.ss.ugc.android.editor.core.api.params

data class AudioFilterParam(
    val audioFilterPath: String,
    val name: String,
    val resourceId: String
)
