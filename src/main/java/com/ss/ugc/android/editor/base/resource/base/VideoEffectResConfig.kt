/*
 * Pairs a required panel string with three optional, reassignable category strings.
 */
package com.ss.ugc.android.editor.base.resource.base

data class VideoEffectResConfig(
    val panel: String,
    var categoryHot: String? = null,
    var categoryBasic: String? = null,
    var categoryEnv: String? = null
)
