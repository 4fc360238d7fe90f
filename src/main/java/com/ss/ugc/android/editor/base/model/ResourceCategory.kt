/*
 * Immutable category name, key and icon, each nullable and null by default.
 */
package com.ss.ugc.android.editor.base.model

data class ResourceCategory(
    val categoryName: String? = null,
    val categoryKey: String? = null,
    val categoryIcon: String? = null
)
