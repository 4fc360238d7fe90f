/*
 * Immutable carrier for one adjustment request, whose equality compares all four fields.
 */
package com.ss.ugc.android.editor.core.api.params

data class AdjustParam(
    val filterPath: String,
    val intensity: Float,
    val adjustType: String,
    val filterId: String
)
