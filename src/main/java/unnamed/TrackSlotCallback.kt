/*
 * The host of a track view implements this to hear about range changes and about slots being
 * selected, moved, dragged or tapped.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.track.widget.HorizontallyState
import com.ss.ugc.android.editor.track.widget.TrackStyle

interface TrackSlotCallback  {

    fun onRangeChanged(start: Long, end: Long)
    /**
     * With the defaults, callers can pass only the slot, which gives LINE style and not selected.
     */
    fun onSlotSelect(slot: NLETrackSlot, style: TrackStyle = TrackStyle.LINE, selected: Boolean = false)


    /**
     * 需要移动 slot ，在这里就可以拿到移动的 slot
     */
    fun onSlotMoved(slot: NLETrackSlot, from:Long,to:Long,duration:Long)

    fun onSlotDrag(state: HorizontallyState,slot:NLETrackSlot,offset:Int)

    /**
     * 点击 slot
     */
     fun onSlotTap(slot:NLETrackSlot)


}
