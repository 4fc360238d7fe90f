/*
 * Copies the timing, speed, resource and transition values of one video segment in a track slot
 * into an immutable record. create reads the slot and segment once at build time. Later edits to
 * the slot do not change the copied numbers.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * The internal constructor means code outside the module must build instances through create.
 */
data class VideoSegmentData internal constructor(
    val videoSegment: NLESegmentVideo,
    val timeClipStart: Long,
    val duration: Long,
    val videoPath: String,
    val speed: Float,
    val lastModifiedTime: Long,
    val myEndTransitionDuration: Long,
    val slotStart:Long,
    val slotEnd:Long,
    val isImageTrack:Boolean
) {


    companion object {
        fun create(slot: NLETrackSlot, videoSegment: NLESegmentVideo): VideoSegmentData {
            val timeClipStart = videoSegment.timeClipStart
            val duration = videoSegment.duration
            val speed = VideoSpeedUtils.speedOf(videoSegment)
            val endTransition = slot.endTransition
            // Only an overlapping end transition is kept. For example, an overlapping transition
            // of 500 gives 500, while a missing or non-overlapping one gives 0L.
            val endTransitionDuration =  if (endTransition!=null && endTransition.overlap) endTransition.transitionDuration else 0L
            val videoPath = SlotResourceUtils.resourcePath(slot)
            // The modification time is looked up from the resolved resource path, not from the
            // segment.
            val lastModifiedTime = SlotResourceUtils.lastModifiedTime(videoPath)

            val startTime = slot.startTime
            val endTime = slot.endTime
            // A segment with no resource gives false here through the safe call.
            val isImageTrack = videoSegment.resource?.resourceType == NLEResType.IMAGE
            return VideoSegmentData(videoSegment,timeClipStart,duration,videoPath,speed,lastModifiedTime,endTransitionDuration,startTime,endTime,isImageTrack)
        }
    }

    /**
     * Lists all ten constructor values in declaration order.
     */
    override fun toString(): String {
        return "VideoSegmentData(videoSegment=$videoSegment, timeClipStart=$timeClipStart, duration=$duration, videoPath=$videoPath, speed=$speed, lastModifiedTime=$lastModifiedTime, myEndTransitionDuration=$myEndTransitionDuration, slotStart=$slotStart, slotEnd=$slotEnd, isImageTrack=$isImageTrack)"
    }

}
