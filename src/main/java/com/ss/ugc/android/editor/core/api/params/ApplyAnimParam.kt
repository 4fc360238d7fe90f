/*
 * Carries one animation request, where the path may be null and the id defaults to null.
 */
package com.ss.ugc.android.editor.core.api.params

data class ApplyAnimParam(
    val animType: String,
    val animPath: String?,
    val animId: String? = null
)
