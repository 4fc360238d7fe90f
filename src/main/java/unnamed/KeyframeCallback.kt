package unnamed

import com.bytedance.ies.talnenor.veadapter.KeyframeType

/**
 * Keyframes are addressed by track index, segment index and time.
 */
interface KeyframeCallback {
	fun setKeyframe(requestKey: String, resultBundle: Long, resultValue: String, type: KeyframeType)

	fun keyframeAt(trackIndex: Int, segmentIndex: Int, time: Float, speed: String)

	fun addKeyframeAt(trackIndex: Int, segmentIndex: Int, time: Float, speed: String)

	/** A keyframe reached during playback (isDisplay: shown, not only processed), from VEEditorAdapter. */
	fun onKeyframe(isDisplay: Boolean, type: KeyframeType, setup: KeyframeSetup)
}
