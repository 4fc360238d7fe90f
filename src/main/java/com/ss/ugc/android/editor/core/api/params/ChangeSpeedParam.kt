package com.ss.ugc.android.editor.core.api.params

import unnamed.SpeedChangeListener

/**
 * A speed change of the selected clip (missing in the tree, written from its caller
 * NormalSpeedViewModel): a null speed or keep-tone leaves that value as it is; the listener is told
 * the result.
 */
data class ChangeSpeedParam(
    val speed: Float?,
    val keepTone: Boolean?,
    val keepPlay: Boolean,
    val listener: SpeedChangeListener?
)
