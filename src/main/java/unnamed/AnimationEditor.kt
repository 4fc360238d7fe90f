/*
 * Declares animation operations on timeline track slots: looking up string, float and animation
 * values by key, playing an animation, changing an animation's duration and applying an animation.
 * The duration and apply calls return the affected slot, or null.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLEVideoAnimation
import com.ss.ugc.android.editor.core.api.CommitLevel
import com.ss.ugc.android.editor.core.api.params.ApplyAnimParam
import com.ss.ugc.android.editor.core.api.params.PlayAnimParam
import com.ss.ugc.android.editor.core.api.params.UpdateDurationParam

interface AnimationEditor {
    fun getStringValue(key: String): String?
    fun getFloatValue(key: String): Float?
    fun getAnimation(key: String?): NLEVideoAnimation?
    fun playAnimation(
        playAnimParam: PlayAnimParam
    )

    /**
     * Both mutating calls use CommitLevel.COMMIT unless the caller passes another level.
     */
    fun updateAnimDuration(
        updateDurationParam: UpdateDurationParam, level: CommitLevel = CommitLevel.COMMIT
    ): NLETrackSlot?

    fun applyAnimation(
        applyAnimParam: ApplyAnimParam, level: CommitLevel = CommitLevel.COMMIT
    ): NLETrackSlot?
}
