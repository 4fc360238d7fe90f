/*
 * Moves the play position to the start or end of one slot. The track panel's play state is updated
 * first, and then the player and the playground's shown play time both get the same scaled value.
 */
package com.ss.ugc.android.editor.main

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.track.PlayPositionState
import com.ss.ugc.android.editor.track.TrackPanel
import kotlin.jvm.functions.Function0

internal class SlotSeekAction(
    private val edge: Int,
    private val slot: NLETrackSlot,
    private val panel: TrackPanel,
    private val playground: CKEditorPlayground
) : Function0<Unit> {
    override fun invoke() {
        seekToSlotEdge()
    }

    fun seekToSlotEdge() {
        // edge 0 is the slot's start, any other value its end
        val time = if (edge == 0) {
            slot.getStartTime()
        } else {
            slot.getEndTime()
        }
        panel.updatePlayState(PlayPositionState(time, false, false), false)
        // The slot time is divided by 1000 before it reaches the player, so 4000000 becomes 4000.
        val position = time / 1000
        playground.editorViewModel().player().seek(position)
        playground.refreshPlayTime(position)
    }


}
