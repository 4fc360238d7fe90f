/*
 * Works out which thumbnail frames the video slots of a TrackGroup need at the current horizontal
 * and vertical scroll, and diffs them against the previous pass. setSlots replaces the slot map.
 * collectRequests locks on this, builds each slot's request set with computeSlotRequests, then
 * splits the results into dropped requests, added requests and all current ones. It stores the
 * current sets in lastResults. onFrameLoaded reads lastResults to find the item views that use a
 * loaded frame and redraws them. Each request carries a rank from 0 to 3, based on horizontal
 * overlap and row visibility.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.track.fuctiontrack.TrackGroup
import com.ss.ugc.android.editor.track.fuctiontrack.video.VideoItemView
import java.util.concurrent.ConcurrentHashMap

class ThumbnailTrackHelper(
    private val trackGroup: TrackGroup,
    private val itemHeight: Int,
    private val itemMargin: Int
) : ThumbnailRequestSource {

    /**
     * setSlots clears the map before refilling it, so a reader between the two calls sees an empty
     * or partial map.
     */
    private val slotContents = ConcurrentHashMap<NLETrackSlot, TrackSlotItem>()

    /**
     * Replaced as a whole at the end of each collectRequests; onFrameLoaded reads it without
     * taking the lock.
     */
    private var lastResults = mutableMapOf<NLETrackSlot, Set<ThumbnailRequest>>()

    fun setSlots(child: Map<NLETrackSlot, TrackSlotItem>) {
        slotContents.clear()
        slotContents.putAll(child)
    }

    override fun collectRequests(): ThumbnailRequestDiff {
        synchronized(this) {
            // Entries are removed as slots are matched, so whatever is left belongs to slots that
            // produced no set this pass.
            val allLastResource = lastResults.toMutableMap()

            val virtualResults = mutableSetOf<ThumbnailRequest>()

            val realResults = mutableSetOf<ThumbnailRequest>()

            val newResults = mutableSetOf<ThumbnailRequest>()

            val lastNewResults = mutableMapOf<NLETrackSlot, Set<ThumbnailRequest>>()

            val ratio = trackGroup.E()
            // Dividing pixels by ratio gives milliseconds. Example: ratio 0.1 and frame width 60
            // give 600 ms per thumbnail, and a 400 px wide group covers 4000 ms.
            val startTimeMills = (trackGroup.scrollX - TrackGroup.getPercentDownloaded.getAuthRequestContext()) / ratio
            val visibleDurationMills = trackGroup.width / ratio
            val durationMills = VideoTrackItem.getFrameWidth().toFloat() / ratio

            slotContents.forEach {
                val span = it.value.getTrackItem() as? VideoTrackItem ?: return@forEach

                val trackView = span.getTrackView()
                when {
                    // Frozen items keep the requests of the previous pass
                    span.isFrozen() -> {
                        // A frozen slot reuses last pass's set unchanged, so it counts as neither
                        // dropped nor added.
                        val lastResources = allLastResource.remove(it.key)
                        if (lastResources != null) {
                            newResults.addAll(lastResources)
                            lastNewResults[it.key] = lastResources
                        }
                    }
                    trackView is VideoItemView -> {
                        val newResource = computeSlotRequests(it.key, it.value.getTrackIndex(), trackView.accessgetDefaultAlphaAndScaleSpringp(), startTimeMills, visibleDurationMills, durationMills)

                        val existResult = allLastResource.remove(it.key)

                        if (existResult == null) {
                            realResults += newResource
                        } else {

                            // Example: last {A,B} and now {B,C} put A in the dropped list, C in
                            // the added list and B,C in the current list.
                            virtualResults += existResult - newResource

                            realResults += newResource - existResult
                        }

                        newResults.addAll(newResource)

                        lastNewResults[it.key] = newResource
                    }
                    else -> {

                    }
                }
            }

            // Sets of slots that were removed, or not handled this pass, count entirely as
            // dropped.
            allLastResource.values.forEach {
                virtualResults += it
            }

            lastResults = lastNewResults

            return ThumbnailRequestDiff(virtualResults.toMutableList(), realResults.toMutableList(), newResults.toMutableList())
        }
    }

    private fun computeSlotRequests(
        slot: NLETrackSlot,
        number: Int,
        isLoop:Boolean,
        startTimeMills: Float,
        duration: Float,
        durationMills: Float
    ): Set<ThumbnailRequest> {
        val segmentVideo = NLESegmentVideo.dynamicCast(slot.getMainSegment())

        // Example: a scaled clip start of 4000 at speed 2 gives loopTime -2000, which shifts the
        // range start earlier.
        val loopTime = if (isLoop) -((segmentVideo.getTimeClipStart() / 1000).toFloat() / segmentVideo.getPlaySpeed()).toLong() else 0L

        // The window is padded by half a visible width on each side. With a left edge of 10000 and
        // width 4000, it spans 8000 to 16000, cut to the slot's own span.
        val start =
            maxOf(
                slot.getStartTime() / 1000 + loopTime,
                (startTimeMills - duration * 0.5).toLong()
            )

        val end = minOf(
            (if (isLoop) segmentVideo.getDuration() / 1000 else slot.getDuration() / 1000) + (slot.getStartTime() / 1000),
            (startTimeMills + duration * 1.5).toLong()
        )

        // A slot wholly outside the padded window requests nothing.
        if (end - start <= 0) {
            return emptySet()
        }

        // Whether the slot's track row lies inside the vertically scrolled viewport
        val scrollY = trackGroup.scrollY
        // The row top is (margin + height) × index. Example: margin 4, height 60, index 2 gives
        // 128, which is visible when 128 − group height < scrollY < 188.
        val visible =
            ((itemMargin + itemHeight) * number).let { it - trackGroup.height < scrollY && itemHeight + it > scrollY }

        // An image slot makes a single request at time 0; its overlap test uses the unpadded
        // window.
        if (segmentVideo.getType() == NLEResType.IMAGE) {
            val overlapping = slot.getMeasuredEndTime() / 1000 > startTimeMills && slot.getStartTime() / 1000 < startTimeMills + duration
            val isSwift = when {
                overlapping && visible -> 3
                overlapping -> 1
                visible -> 2
                else -> 0
            }
            return mutableSetOf(
                ThumbnailRequest(
                    segmentVideo.getResource().getResourceFile(),
                    0,
                    isSwift,
                    true,
                    RealThumbnailGenerator.createCacheKey(segmentVideo.getResource().getResourceFile())
                )
            )
        } else {
            // The timeline time at which source time 0 would sit, so the frames stay on one grid
            // however far the view is scrolled.
            val firstTime = (slot.getStartTime() / 1000).toFloat() - (segmentVideo.getTimeClipStart() / 1000).toFloat() / segmentVideo.getPlaySpeed()
            var frameTime = firstTime

            // Step forward until the next frame would reach the start of the range
            while (true) {
                val last = frameTime + durationMills

                if (last < start) {
                    frameTime = last
                } else {
                    break
                }
            }

            val helper = mutableListOf(frameTime)

            // A row outside the viewport gets only that first frame.
            while (visible) {
                val last = helper.last() + durationMills

                if (last > end) {
                    break
                }
                helper.add(last)
            }

            val location = RealThumbnailGenerator.getVideoPath(slot)

            return helper.mapTo(mutableSetOf()) {
                // Overlap allows one frame width of slack on each side of the unpadded window.
                val overlapping = it + durationMills >= startTimeMills && it - durationMills <= startTimeMills + duration
                val isSwift = when {
                    overlapping && visible -> 3
                    visible -> 2
                    overlapping -> 1
                    else -> 0
                }

                // Converts the offset from firstTime back to source time at play speed, then caps
                // it at the resource duration.
                val currentTimeMillis = RealThumbnailGenerator.alignFrameTime(((it - firstTime) * segmentVideo.getPlaySpeed()).toInt())

                val vh = if (currentTimeMillis > segmentVideo.getResource().getDuration() / 1000) {
                    (segmentVideo.getResource().getDuration() / 1000).toInt()
                } else {
                    currentTimeMillis.toInt()
                }

                ThumbnailRequest(
                    location,
                    vh,
                    isSwift,
                    false,
                    RealThumbnailGenerator.createCacheKey(location)
                )
            }
        }
    }

    /**
     * Redraws the whole group or just the item view, depending on dstDuration(), for each video
     * item whose last requests include the loaded key.
     */
    override fun onFrameLoaded(frameKey: ThumbnailKey) {
        slotContents.forEach { child ->
            val trackView = child.value.getTrackItem().getTrackView()
            (trackView as? VideoItemView)?.let { view ->
                lastResults[child.key]?.find { it.getFrameKey() == frameKey }?.let { frame ->
                    if (view.dstDuration()) {
                        trackGroup.postInvalidate()
                    } else {
                        view.postInvalidate()
                    }
                }
            }
        }
    }
}
