/*
 * Holds an audio keyframe's volume and curve. Building from an AudioKeyframe takes only its
 * volume, so curve keeps its default.
 */
package com.bytedance.ies.talnenor.veadapter

import com.bytedance.ies.cutsameconsumer.templatemodel.AudioKeyframe
import unnamed.BaseProperty

class AudioProperty(
    val volume: Double = 1.0,
    val curve: String = ""
): BaseProperty() {
    constructor(property: AudioKeyframe) : this(volume = property.volume)
}
