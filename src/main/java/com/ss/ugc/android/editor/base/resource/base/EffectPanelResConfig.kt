/*
 * Pairs a category key and name with a list of ResourceCategory entries kept as fallback sub-panel
 * configs.
 */
package com.ss.ugc.android.editor.base.resource.base

import com.ss.ugc.android.editor.base.model.ResourceCategory

data class EffectPanelResConfig(
    val categoryKey: String,
    val categoryName: String,
    val fallbackSubPanelConfigs: List<ResourceCategory>
)
