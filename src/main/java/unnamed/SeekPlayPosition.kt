/*
 * Moves playback to a track slot's start or end. The track panel's play state gets the raw slot
 * time, while the owner's player and play position get that time divided by 1000.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.track.PlayPositionState
import com.ss.ugc.android.editor.track.TrackPanel

internal class SeekPlayPosition(
    private val startFlag: Int,
    private val slot: NLETrackSlot,
    private val panel: TrackPanel,
    private val owner: TrackEditorPanel
) : Function0<Unit> {
    override fun invoke() {
        // 0 moves to the slot's start, any other value to its end
        val startTime = when (startFlag) {
            0 -> slot.startTime
            else -> slot.endTime
        }
        panel.updatePlayState(PlayPositionState(startTime, false, false), false)
        val playerController = TrackEditorPanel.getPlayerProvider(owner).getPlayerController()
        // For example, a slot time of 5000 becomes 5 here.
        val seconds = startTime / 1000
        val playSeconds = seconds
        playerController.seekTo(seconds)
        (owner as BaseEditorPanel).updatePlayPosition(playSeconds)
    }
}
