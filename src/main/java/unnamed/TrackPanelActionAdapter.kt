/*
 * Implements the track panel listener with empty bodies for every overridden callback, so a
 * subclass overrides only the events it cares about and the rest are ignored. No state is kept,
 * and the one query method answers null.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.track.SeekInfo
import com.ss.ugc.android.editor.track.TrackPanelActionListener
import com.ss.ugc.android.editor.track.widget.HorizontallyState
import com.ss.ugc.android.editor.track.widget.TrackStyle

open class TrackPanelActionAdapter : TrackPanelActionListener {

    override fun onDragBegin() {
    }

    override fun onClickBlankArea() {
    }

    override fun sendFindNextSlotEvent() {
    }

    override fun onAddResourceClick() {
    }

    override fun onVideoPositionChanged(seekInfo: SeekInfo) {
    }

    override fun onMainTrackDragBegin() {
    }

    override fun onKeyframeSelected(slot: NLETrackSlot?) {
    }

    override fun onMainTrackMoveSlot(slot: NLETrackSlot, fromPosition: Int, toPosition: Int) {
    }

    /**
     * A subclass that records the slot passed to onKeyframeSelected has to override this as well,
     * or callers keep getting null.
     */
    override fun getSelectedKeyframe(): NLETrackSlot? {
        return null
    }

    override fun onClipEnd(toSlot: NLETrackSlot, currentPosition: Long, duration: Long) {
    }

    override fun onClip(slotDuration: Long, seekPosition: Long) {
    }

    /**
     * Selection changes, including whether the user clicked, are dropped here; none of the
     * arguments is read.
     */
    override fun updateSelectSlot(
        track: NLETrack?,
        slot: NLETrackSlot?,
        style: TrackStyle,
        isUserClick: Boolean
    ) {
    }

    override fun onClipStart(toSlot: NLETrackSlot) {
    }

    override fun onStartAndDuration(segment: NLETrackSlot, offset: Int, durationDelta: Int, direction: Int) {
    }

    /**
     * Moves between tracks are ignored whatever the move flag says, and onMoveFail is likewise a
     * no-op.
     */
    override fun onMove(
        fromTrackId: Int,
        toTrackId: Int,
        slot: NLETrackSlot,
        originPosition: Long,
        operatePosition: Long,
        duration: Long,
        move: Boolean
    ) {
    }

    override fun onScaleBegin() {
    }

    override fun onScale(trackPosition: Float) {
    }

    override fun onScaleEnd() {
    }

    /**
     * Main-track reorder results are discarded, as are the matching onMainTrackDragBegin and
     * onMainTrackMoveSlot calls.
     */
    override fun onMainTrackDragEnd(old: Int, new: Int) {
    }

    override fun onUpdateVideoCover() {
    }

    override fun onMoveFail() {
    }

    override fun onAudioMuteClick(mute: Boolean, isOriginSound: Boolean) {
    }

    override fun switchPreviewEditType(open: Boolean, targetTrack: NLETrack?) {
    }

    override fun onTransitionClick(fromSlot: NLETrackSlot, toSlot: NLETrackSlot) {
    }

    override fun mobSubTrackClipEvent(style: HorizontallyState, slot: NLETrackSlot, adjustDirection: Int) {
    }

}
