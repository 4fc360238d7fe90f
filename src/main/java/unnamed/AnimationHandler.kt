/*
 * Edits the in, out and combined video animations attached to the selected track slot, and
 * previews them through the player. Each edit finds the slot's animation of the requested type
 * through VideoAnimationUtil, rewrites its time window and resource node, then commits at the
 * caller's level. Time windows are relative to the slot and measured in microseconds, with a 500
 * ms default length. getProgress maps an animation's length onto a 0 to 1 scale over the slot time
 * beyond that default.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLEResourceNode
import com.bytedance.ies.nle.editor_jni.NLESegmentVideoAnimation
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLEVideoAnimation
import com.ss.ugc.android.editor.core.api.CommitLevel
import com.ss.ugc.android.editor.core.api.params.ApplyAnimParam
import com.ss.ugc.android.editor.core.api.params.PlayAnimParam
import com.ss.ugc.android.editor.core.api.params.UpdateDurationParam

import java.util.concurrent.TimeUnit

class AnimationHandler(
    editorContext: EditorContext
) : BaseEditorHandler(editorContext), AnimationEditor {

    /**
     * Type keys accepted by every method that takes an animation type; any other string makes
     * startTimeFor, endTimeFor and playAnimation (when an animation is found) throw
     * IllegalArgumentException.
     */
    companion object {
        const val IN = "in"
        const val OUT = "out"
        const val COMBINE = "combine"

        /**
         * 500 ms in microseconds (500,000). It is the length of a newly created in or out
         * animation and the zero point of progress.
         */
        val defaultDuration = TimeUnit.MILLISECONDS.toMicros(500)
    }

    /**
     * Returns the edited slot, or null when nothing is selected or when the animation was removed.
     */
    override fun applyAnimation(
        param: ApplyAnimParam,
        commitLevel: CommitLevel
    ): NLETrackSlot? {
        EditorLogger.log(
            "AnimationHandler",
            "real::applyAnimation"
        )
        if (getSelectedTrack() != null) {
            getSelectedSlot()?.let { itTrackSlot ->
                val videoAnimation = VideoAnimationUtil.getVideoAnimation(param.animType, itTrackSlot)
                // A missing path or id in the parameter falls back to the existing animation's
                // resource, so a call that changes only the type or timing keeps the current
                // effect.
                val animPath =
                    param.animPath
                        ?: videoAnimation?.getSegment()?.getResource()?.getResourceFile() ?: ""
                val animId =
                    param.animId ?: videoAnimation?.getSegment()?.getResource()?.getResourceId()
                    ?: ""
                // An empty path with no existing resource means no animation. The matching
                // animation is removed and committed as DONE whatever commitLevel was passed, and
                // null is returned.
                if (animPath.isNullOrEmpty()) {
                    if (itTrackSlot.getVideoAnims().isNotEmpty()) {
                        itTrackSlot.removeVideoAnim(videoAnimation)
                        commit(CommitLevel.DONE)
                    }
                    return null
                }
                if (videoAnimation == null) {
                    // Every other animation on the slot is dropped before the new one is added, so
                    // a newly created animation is always the slot's only one.
                    itTrackSlot.clearVideoAnim()
                    NLEVideoAnimation().apply {
                        setExtra(
                            "videoAnimationType",
                            param.animType
                        )
                        // With no existing animation the helpers fall back to defaults. For a
                        // 3,000,000 µs slot, IN gives 0..500,000, OUT gives 2,500,000..3,000,000
                        // and COMBINE gives 0..3,000,000.
                        setStartTime(startTimeFor(param.animType, itTrackSlot, videoAnimation))
                        setEndTime(endTimeFor(param.animType, itTrackSlot, videoAnimation))
                        val animDuration = getEndTime() - getStartTime()
                        setSegment(NLESegmentVideoAnimation().apply {
                            setAnimationDuration(animDuration)
                            setEffectSDKVideoAnimation(NLEResourceNode().apply {
                                setResourceFile(animPath)
                                setResourceType(NLEResType.ANIMATION_VIDEO)
                                setResourceId(animId)
                                setDuration(animDuration)
                            })
                        })
                        itTrackSlot.addVideoAnim(this)
                    }
                } else {
                    videoAnimation.apply {
                        setExtra(
                            "videoAnimationType",
                            param.animType
                        )
                        // Passing the existing animation keeps its current bounds: IN keeps its
                        // measured end, OUT keeps its start, and COMBINE keeps its duration as the
                        // end.
                        setStartTime(startTimeFor(param.animType, itTrackSlot, this))
                        setEndTime(endTimeFor(param.animType, itTrackSlot, this))

                        val animDuration = getEndTime() - getStartTime()
                        getSegment().apply {
                            setAnimationDuration(animDuration)
                            getEffectSDKVideoAnimation().apply {
                                setResourceFile(animPath)
                                setResourceId(animId)
                                setResourceType(NLEResType.ANIMATION_VIDEO)
                                setDuration(animDuration)
                            }
                        }
                    }
                }
                commit(commitLevel)
                return itTrackSlot
            }
        }
        return null
    }

    /**
     * Sets the bounds from param directly, without the type-specific helpers, and returns null
     * when the slot has no animation of that type. It reads the editor context's current track and
     * slot rather than the selected ones.
     */
    override fun updateDuration(
        param: UpdateDurationParam,
        commitLevel: CommitLevel
    ): NLETrackSlot? {
        if (getEditorContext().getCurrentTrack() != null) {
            getEditorContext().getCurrentSlot()?.let { itTrackSlot ->
                val animation = VideoAnimationUtil.getVideoAnimation(param.animType, itTrackSlot) ?: return null
                animation.setStartTime(param.animStartTime)
                animation.setEndTime(param.animEndTime)
                // Both the segment and its effect resource get the new length, so they stay
                // consistent with the new window.
                val animDuration = param.animEndTime - param.animStartTime
                animation.getSegment()?.setAnimationDuration(animDuration)
                animation.getSegment()?.getEffectSDKVideoAnimation()?.setDuration(animDuration)

                EditorLogger.log(
                    "AnimationHandler",
                    "real::updateAnimDuration type:"
                )
                commit(commitLevel)
                return itTrackSlot
            }
        }
        return null
    }

    /**
     * Nothing plays if the slot has no animation of the requested type.
     */
    override fun playAnimation(playAnimParam: PlayAnimParam) {
        EditorLogger.log("AnimationHandler","real::playAnimation")

        val animation = VideoAnimationUtil.getVideoAnimation(playAnimParam.animType, playAnimParam.slot)
        val offset = LongArray(2)
        // fills offset with the start and end time of the current range
        getEditorContext().fillSelectedTimeRange(offset)

        val startTime = offset[0]
        animation?.let {
            val seekTime: Long
            val endTime: Long
            when (playAnimParam.animType) {
                // In and combined animations play from the range start to slot start plus
                // animation length. Out animations play the last animation-length of the slot, up
                // to the range end.
                IN, COMBINE -> {
                    seekTime = startTime
                    endTime =
                        playAnimParam.slot.getStartTime() + animation.getDuration()
                }
                OUT -> {
                    seekTime = playAnimParam.slot.getMeasuredEndTime() -
                            animation.getDuration()
                    endTime = offset[1]
                }
                else -> throw IllegalArgumentException("anim type not define")
            }
            // When the selected range does not begin at the slot start, the player seeks to that
            // start divided by 1000 and plays on, instead of playing a bounded range.
            if (startTime != playAnimParam.slot.getStartTime()) {
                getPlayer().seek(startTime / 1000)
                getPlayer().play()
            } else {
                getPlayer().playRange(seekTime, endTime)
            }
        }
    }

    /**
     * OUT without an existing animation starts the default length before the slot's end.
     */
    private fun startTimeFor(type: String, slot: NLETrackSlot, videoAnimation: NLEVideoAnimation?) =
        when (type) {
            IN, COMBINE -> 0L
            OUT -> videoAnimation?.getStartTime()
                ?: (slot.getDuration() - defaultDuration)
            else -> throw IllegalArgumentException("anim type not define")
        }

    /**
     * COMBINE without an existing animation spans the whole slot.
     */
    private fun endTimeFor(type: String, slot: NLETrackSlot, videoAnimation: NLEVideoAnimation?) =
        when (type) {
            IN -> videoAnimation?.getMeasuredEndTime() ?: defaultDuration
            OUT -> slot.getDuration()
            COMBINE -> videoAnimation?.getDuration() ?: slot.getDuration()
            else -> throw IllegalArgumentException("anim type not define")
        }

    /**
     * Returns null when no track or slot is selected, or when the slot has no animation of that
     * type.
     */
    override fun getAnimPath(type: String): String? {
        if (getSelectedTrack() != null) {
            getSelectedSlot()?.let { itTrackSlot ->
                return VideoAnimationUtil.getVideoAnimation(type, itTrackSlot)?.getSegment()?.getResource()?.getResourceFile()
            }
        }
        return null
    }

    override fun getProgress(type: String): Float? {
        if (getSelectedTrack() != null) {
            getSelectedSlot()?.let { itTrackSlot ->
                return progressOf(itTrackSlot, VideoAnimationUtil.getVideoAnimation(type, itTrackSlot))
            }
        }
        return null
    }

    /**
     * Progress is (animation length − default) / (slot length − default). For example, a 1,750,000
     * µs animation on a 3,000,000 µs slot gives 1,250,000 / 2,500,000 = 0.5, and no animation
     * gives 0.
     */
    private fun progressOf(
        slot: NLETrackSlot,
        videoAnimation: NLEVideoAnimation?
    ): Float {
        return (if (videoAnimation != null) videoAnimation.getDuration() - defaultDuration else 0L) * 1.0f /
            (slot.getDuration() - defaultDuration)
    }

    /**
     * Unlike the other getters, this checks only the selected slot, not the selected track.
     */
    override fun getAnimation(type: String): NLEVideoAnimation? =
        getSelectedSlot()?.let { itTrackSlot ->
            VideoAnimationUtil.getVideoAnimation(type, itTrackSlot)
        }
}
