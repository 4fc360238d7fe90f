package unnamed

import com.bytedance.ies.nle.editor_jni.NLEModel

/**
 * One step of a chain that turns an editing model into the model to compile or show (collect the
 * tracks of a slot, mix the background audio, normalise the timeline, pick the cover).
 */
interface NLEModelChain {
    fun process(model: NLEModel?): NLEModel?
}
