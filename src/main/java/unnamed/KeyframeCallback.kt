package unnamed

import com.bytedance.ies.nle.editor_jni.KeyframeType

/**
 * Keyframes are addressed by track index, segment index and time.
 */
interface KeyframeCallback {
	fun setKeyframe(requestKey: String, resultBundle: Long, resultValue: String, type: KeyframeType)

	fun keyframeAt(trackIndex: Int, segmentIndex: Int, time: Float, speed: String)

	fun addKeyframeAt(trackIndex: Int, segmentIndex: Int, time: Float, speed: String)
}
