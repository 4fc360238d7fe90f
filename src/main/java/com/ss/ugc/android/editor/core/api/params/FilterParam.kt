package com.ss.ugc.android.editor.core.api.params

/**
 * One filter to apply to a slot: the resource (path, id) under its filter name, at an intensity;
 * extra carries the effect tags as JSON text when the filter has any.
 */
data class FilterParam(
    val filterName: String,
    val filterPath: String,
    val intensity: Float,
    val filterId: String,
    val extra: String? = null
)
