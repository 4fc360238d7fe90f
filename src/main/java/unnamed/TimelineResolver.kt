/*
 * Works out the frame requests that a timeline's video and image slots need at the current scroll
 * position, and reports how they changed since the last call. collectRequests derives a time
 * window from loadType, asks resourcesFor for each slot's requests, and diffs them against
 * slotResources, which holds the previous result for each slot. A failed request resets the scroll
 * offset to zero.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import kotlin.math.max
import kotlin.math.min

internal class TimelineResolver(val loadType: LoadType) : FrameRequestSource {
    private var slotResources = mutableMapOf<NLETrackSlot, Set<FrameRequest>>()
    var slots: List<NLETrackSlot> = mutableListOf()
    override fun collectRequests(): CardNewFragment {
        val add = mutableSetOf<FrameRequest>()
        val all = mutableSetOf<FrameRequest>()
        val delete = mutableSetOf<FrameRequest>()
        val value = slots
        val slotSourceRelation = mutableMapOf<NLETrackSlot, Set<FrameRequest>>()
        val config = loadType.config
        val windowDuration = loadType.scrollOffset
        // This is half the screen width in pixels. spaceDuration converts the full width to time,
        // so 1080 px at 100 px per second gives 10.8.
        val duration = ScreenUtils.getScreenWidth(OkHttpClientProvider.getAppContext()) / 2
        val spaceDuration = (2 * duration) / config.pixelsPerSecond()
        // This is the scroll offset minus half the screen width, converted to time. An offset of
        // 1540 with a half width of 540 at 100 px per second gives 10.
        val viewDuration = (windowDuration - duration) / config.pixelsPerSecond()
        val sliceDistance = config.sliceWidth() / config.pixelsPerSecond()
        value.forEachIndexed { i, slot ->
            if (slot.mainSegment.type == NLEResType.VIDEO || slot.mainSegment.type == NLEResType.IMAGE) {
                val needed =
                    resourcesFor(slot, i, viewDuration, spaceDuration, sliceDistance)
                // Removing each seen slot leaves in slotResources only the slots that did not
                // appear in this pass.
                val current = slotResources.remove(slot)
                if (current == null) {
                    add.addAll(needed)
                } else {
                    delete.addAll(current.minus(needed))
                    add.addAll(needed.minus(current))
                }
                all.addAll(needed)
                slotSourceRelation[slot] = needed
            }
        }
        // The remaining entries belong to slots that are gone or are no longer video or image, so
        // all of their requests are deleted.
        slotResources.forEach { (_, current) ->
            delete.addAll(current)
        }
        slotResources = slotSourceRelation
        return CardNewFragment(delete.toMutableList(), add.toMutableList(), all.toMutableList())
    }

    private fun resourcesFor(
        slot: NLETrackSlot,
        slotIndex: Int,
        viewDuration: Float,
        spaceDuration: Float,
        sliceDistance: Float,
    ): Set<FrameRequest> {
        val clipTimeInTimelineStart = slot.startTime / 1000F
        val clipTimeInTimelineEnd = clipTimeInTimelineStart + (slot.duration / 1000).toFloat()
        val tecVideoSegment = NLESegmentVideo.dynamicCast(slot.mainSegment)
        // The window runs from one screen before viewDuration to two screens after it, clamped to
        // the clip. With the numbers above, that is -0.8 to 31.6.
        val renderStart = max(clipTimeInTimelineStart, viewDuration - spaceDuration)
        val renderEnd = min(clipTimeInTimelineEnd, viewDuration + 2 * spaceDuration)
        val slice = ReadOnlyComposable.getResourcePath(slot)
        val layoutHashCode = ReadOnlyComposable.getPathHash(slice)
        val isImage = slot.mainSegment.type == NLEResType.IMAGE
        val startFrame = if (isImage) {
            0
        } else {
            // A video's start frame is the trimmed source start divided by 1000, aligned, and
            // capped at the resource duration divided by 1000.
            val numberOfFrames = (tecVideoSegment.timeClipStart / 1000).toInt()
            ReadOnlyComposable.alignFrameTime(numberOfFrames)
                .toLong()
                .coerceAtMost(tecVideoSegment.resource.duration / 1000)
                .toInt()
        }
        // A clip outside the window still gets its start frame, at priority 2.
        if (renderStart >= renderEnd) {
            return mutableSetOf(
                FrameRequest(
                    slice,
                    startFrame,
                    2,
                    isImage,
                    layoutHashCode
                )
            )
        }
        // This is one screen after viewDuration, the end of the range that earns priority 3.
        val visibleEnd = viewDuration + spaceDuration
        // An image gets a single request; priority 3 when it overlaps the visible range
        if (isImage) {
            val priority = if (renderStart <= viewDuration && viewDuration <= renderEnd ||
                renderStart <= visibleEnd && visibleEnd <= renderEnd ||
                viewDuration <= renderStart && renderStart <= visibleEnd
            ) 3 else 2
            val resourceFile = tecVideoSegment.resource.resourceFile
            return mutableSetOf(
                FrameRequest(
                    resourceFile,
                    startFrame,
                    priority,
                    true,
                    ReadOnlyComposable.getPathHash(tecVideoSegment.resource.resourceFile)
                )
            )
        }
        val startTrimOffset = (tecVideoSegment.timeClipStart / 1000).toFloat()
        // This is the timeline position where source time zero would fall. A clip starting at 5
        // with a trim of 2 at speed 2 gives 5 - 2/2 = 4.
        val startRatioOffset = clipTimeInTimelineStart - startTrimOffset / TECPUUtils.getSpeed(tecVideoSegment)

        var offsetRatio = 0f + startRatioOffset
        // The loop steps along a grid anchored at startRatioOffset to the last point whose slice
        // still reaches renderStart. This keeps the sample points on the same grid as the window
        // moves.
        while (offsetRatio + sliceDistance < renderStart) {
            offsetRatio += sliceDistance
        }

        var containsInitialFrame = false
        val offsets = mutableListOf<Float>()
        offsets.add(offsetRatio)
        // The loop adds grid points up to renderEnd. With sliceDistance 0.5, a start of 4 and a
        // window from 4.2 to 5.1, it yields 4, 4.5 and 5.
        while (offsetRatio + sliceDistance <= renderEnd) {
            offsetRatio += sliceDistance
            offsets.add(offsetRatio)
        }

        val resultValues = mutableSetOf<FrameRequest>()
        offsets.forEach { absolutePosition ->
            var frame = ((absolutePosition - startRatioOffset) * TECPUUtils.getSpeed(tecVideoSegment)).toInt()
            frame.let {
                frame = ReadOnlyComposable.alignFrameTime(it)
                    .toLong()
                    .coerceAtMost(tecVideoSegment.resource.duration / 1000)
                    .toInt()
            }

            if (frame == startFrame) {
                containsInitialFrame = true
            }
            // The request gets priority 3 when the point lies within one slice of the range from
            // viewDuration to visibleEnd, and 2 otherwise.
            resultValues.add(
                FrameRequest(
                    slice,
                    frame,
                    if (absolutePosition + sliceDistance < viewDuration || absolutePosition - sliceDistance > visibleEnd) 2 else 3,
                    false,
                    layoutHashCode
                )
            )
        }
        // The start frame is added at priority 2 whenever no grid point mapped to it.
        if (!containsInitialFrame) {
            resultValues.add(
                FrameRequest(
                    slice,
                    startFrame,
                    2,
                    false,
                    layoutHashCode
                )
            )
        }
        return resultValues
    }

    override fun onRequestFailed(failed: RequestFailure) {
        loadType.scrollOffset = 0
    }
}
