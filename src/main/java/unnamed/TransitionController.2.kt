/*
 * Declares operations on a track slot's transition: selecting a segment, applying a transition to
 * one slot or to all, and changing its duration. applyTransition defaults to DONE, while
 * applyToAll and updateTransitionDuration default to COMMIT.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.core.api.CommitLevel
import com.ss.ugc.android.editor.core.api.params.TransitionParam

interface TransitionController {

    fun getCurrentTrackSlot(): NLETrackSlot

    fun selectTrack(segmentId: Long)

    fun applyToAll(transitionParam: TransitionParam, commitLevel: CommitLevel = CommitLevel.COMMIT)

    fun applyTransition(transitionParam: TransitionParam, commitLevel: CommitLevel = CommitLevel.DONE)

    /**
     * Unlike getCurrentTrackSlot, this may return null.
     */
    fun getTrackSlot(): NLETrackSlot?

    fun updateTransitionDuration(newDuration: Long, commitLevel: CommitLevel = CommitLevel.COMMIT)
}
