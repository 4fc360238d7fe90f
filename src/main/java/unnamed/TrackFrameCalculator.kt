/*
 * Works out which thumbnail frame requests each video or image slot of a track needs around the
 * visible area, and diffs them against the previous run. Callers set slots, scale, scrollDirection
 * and scrollIndex before calling calculate. For each slot, calculate asks calculateSlotFrames for
 * a set of FrameRequests and compares it with that slot's entry in slotsMap. This yields the
 * requests to delete, to add, and all current ones, after which slotsMap is replaced with the new
 * sets. release calls delete_NLEAIMatting on the track layout once per slotsMap entry.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import kotlin.math.min

class TrackFrameCalculator(
    private val multiTrack: com.ss.ugc.android.editor.track.widget.MultiCustomTrackLayout
) : FrameCalculator {

    companion object {
        /**
         * Both sentinels are -1, so checking scrollIndex against NONE_A works even though the
         * field starts at NONE_B.
         */
        const val NONE_A = -1
        const val NONE_B = -1
    }

    /**
     * Holds the requests from the last calculate, per slot; it is the baseline for the next diff.
     */
    private var slotsMap: Map<NLETrackSlot, Set<FrameRequest>> = mutableMapOf()
    private var slots: List<NLETrackSlot> = emptyList()
    private var scale: Float = 0F

    /**
     * -1：默认值，无需特殊处理。
     */
    private var scrollDirection = NONE_A
    /**
     * While scrollIndex is -1, no slot is shifted and no slot gets the widened bounds used for the
     * scrolled item.
     */
    private var scrollIndex = NONE_B
    fun getSlots() = slots
    fun setSlots(slots: List<NLETrackSlot>) {
        this.slots = slots
    }

    fun getScale() = scale
    fun setScale(scale: Float) {
        this.scale = scale
    }

    fun setScrollDirection(scrollDirection: Int) {
        this.scrollDirection = scrollDirection
    }

    /**
     * 0：向前
     * 1：向后
     */
    fun getScrollDirection() = scrollDirection

    /**
     * 当前滑动到的item index
     */
    fun getScrollIndex() = scrollIndex

    fun setScrollIndex(value: Int) {
        scrollIndex = value
    }

    /**
     * 维护slotsMap，并与当前获取到的slots比较，得出需要删除、新增的资源以及全部资源。
     */
    override fun calculate(): FrameDiffResult {
        // This copy loses each matched slot during the loop, so whatever is left at the end
        // belongs to slots that are gone.
        val map = slotsMap.toMutableMap()
        // cache ref
        val slots = slots
        // With no slots, every previously held request is returned as a deletion and the baseline
        // is cleared.
        if (slots.isEmpty()) {
            slotsMap = mutableMapOf()
            return FrameDiffResult(map.values.flatten(), emptyList(), emptyList())
        }

        val addVideos = mutableSetOf<FrameRequest>()
        val deleteVideos = mutableSetOf<FrameRequest>()
        val allVideos = mutableSetOf<FrameRequest>()

        val slotsVideosMap = mutableMapOf<NLETrackSlot, Set<FrameRequest>>()
        val timelineDuration = multiTrack.getAuthRequestContext()
        val screenHalfDuration = ScreenUtils.getScreenWidth(AppContextProvider.getContext()) / 2
        val timePerPixel = TrackConfig.getPxPerMs()
        // Example: timeline value 1500, screen 1080 px (half 540), getPxPerMs 0.1, thumbnail 50 px
        // gives leftEdge 9600, rightEdge 10800 (a full screen width, not an edge) and itemSpace
        // 500.
        val leftEdge = (timelineDuration - screenHalfDuration) / timePerPixel
        val rightEdge = screenHalfDuration * 2 / timePerPixel
        val itemSpace = TrackConfig.getThumbnailWidth() / timePerPixel

        slots.forEachIndexed { index, curSlot ->
            if (curSlot.getMainSegment().getType() != NLEResType.VIDEO
                && curSlot.getMainSegment().getType() != NLEResType.IMAGE
            ) return@forEachIndexed
            val curSlotVideos = calculateSlotFrames(curSlot, index, leftEdge, rightEdge, itemSpace)
            // The diff depends on NLETrackSlot working as a map key and on FrameRequest equality:
            // old minus new is deleted, new minus old is added.
            map.remove(curSlot)?.also { cacheVideos ->
                deleteVideos += cacheVideos.minus(curSlotVideos)
                addVideos += curSlotVideos.minus(cacheVideos)
            } ?: run {
                addVideos += curSlotVideos
            }
            allVideos += curSlotVideos
            slotsVideosMap[curSlot] = curSlotVideos
        }
        map.forEach { (_, videos) ->
            deleteVideos += videos
        }
        slotsMap = slotsVideosMap
        return FrameDiffResult(deleteVideos.toMutableList(), addVideos.toMutableList(), allVideos.toMutableList())
    }

    private fun calculateSlotFrames(
        slot: NLETrackSlot,
        index: Int,
        leftEdge: Float,
        rightEdge: Float,
        itemSpace: Float
    ): MutableSet<FrameRequest> {
        // Slots before the scrolled index (direction 0) or after it (direction 1) are shifted by
        // scale / getPxPerMs. Example: start 2000000 becomes 2000; scale 100 at 0.1 adds 1000,
        // giving 3000.
        val slotStartTime = if (scrollIndex != NONE_A) {
            // scrollDirection: 0：向前，1：向后
            if ((scrollDirection == 0 && index < scrollIndex)
                || (scrollDirection == 1 && index > scrollIndex)
            ) slot.getStartTime() / 1000 + scale / TrackConfig.getPxPerMs() else (slot.getStartTime() / 1000).toFloat()
        } else (slot.getStartTime() / 1000).toFloat()
        val slotEndTime = slotStartTime + slot.getDuration() / 1000
        val videoSegment = NLESegmentVideo.dynamicCast(slot.getMainSegment())
        val leftTime: Float
        val rightTime: Float
        when {
            // For the scrolled slot going forward, the left bound moves back by clip start /
            // speed. Example: clip start 4000000 is 4000, and speed 2 moves the bound 2000 before
            // the slot start.
            scrollIndex == index && scrollDirection == 0 -> {
                // index 左边界
                leftTime = slotStartTime - (videoSegment.getTimeClipStart() / 1000) / SegmentSpeedUtils.getSpeed(videoSegment)
                // index 右边界
                rightTime = slotEndTime
            }
            // In any other direction, the scrolled slot's right bound extends by the segment
            // duration from the slot start.
            scrollIndex == index -> {
                // index 左边界
                leftTime = slotStartTime
                // index 右边界
                rightTime = slotStartTime + videoSegment.getDuration() / 1000
            }
            else -> {
                leftTime = slotStartTime
                rightTime = slotEndTime
            }
        }
        // Clamps to the visible window widened by one screen width on each side: [leftEdge -
        // rightEdge, leftEdge + 2 * rightEdge].
        val leftDuration = Math.max(leftTime, leftEdge - rightEdge)
        val rightDuration = Math.min(rightTime, leftEdge + 2 * rightEdge)
        val type = FrameUtils.getSlotPath(slot)
        val md5 = FrameUtils.getPathHash(type)
        val isImage = slot.getMainSegment().getType() == NLEResType.IMAGE
        // The default frame is 0 for images; for video it is the aligned clip start, capped at the
        // resource duration / 1000.
        val defTime = if (isImage) 0
        else {
            min(FrameUtils.alignFrameTime((videoSegment.getTimeClipStart() / 1000).toInt()).toLong(), videoSegment.getResource().getDuration() / 1000).toInt() // 处理超出 video 总长度的问题
        }
        // A slot fully outside the widened window gets a single size-2 request at its default
        // time.
        if (rightDuration <= leftDuration) {
            return mutableSetOf(
                FrameRequest(
                    type,
                    defTime,
                    2,
                    isImage,
                    md5
                )
            )
        }
        val leftIndex = leftEdge
        val rightIndex = leftEdge + rightEdge
        // An image gets one request keyed on its resource file: size 3 if it overlaps the visible
        // window [leftIndex, rightIndex], else size 2.
        if (isImage) {
            // image 类型不处理此 libPt
            return mutableSetOf(
                FrameRequest(
                    videoSegment.getResource().getResourceFile(),
                    defTime,
                    if (leftDuration <= leftIndex && leftIndex <= rightDuration
                        || leftDuration <= rightIndex && rightIndex <= rightDuration
                        || (leftIndex <= leftDuration && leftDuration <= rightIndex)
                    ) 3 else 2,
                    true,
                    FrameUtils.getPathHash(videoSegment.getResource().getResourceFile())
                )
            )
        }
        // 达到第一个临界值的时间
        val clipStartTime = slotStartTime - (videoSegment.getTimeClipStart() / 1000) / SegmentSpeedUtils.getSpeed(videoSegment)
        var criticalDuration = clipStartTime
        // The grid is anchored at clipStartTime, so frame times stay stable across runs. Example:
        // anchor 0, step 500, range 1200 to 2600 gives start 1000, then points 1000, 1500, 2000,
        // 2500.
        while (criticalDuration + itemSpace < leftDuration) {
            criticalDuration += itemSpace
        }
        val criticals = mutableListOf<Float>()
            .apply { add(criticalDuration) }
        while (criticalDuration + itemSpace <= rightDuration) {
            criticalDuration += itemSpace
            criticals += criticalDuration
        }
        val videos = mutableSetOf<FrameRequest>()
        var hasCompatible = false
        criticals.forEach {
            // 可视范围附近的帧为 3，其余为 2
            val size = if (
                it + itemSpace < leftIndex
                || it - itemSpace > rightIndex
            ) 2
            else 3
            // Maps grid time back to resource time: with the point at 1500, anchor 0 and speed 2,
            // the frame is 3000 before alignment and capping.
            val timeSeconds = it - clipStartTime
            // 取整
            val libPt = (timeSeconds * SegmentSpeedUtils.getSpeed(videoSegment)).toInt()
            // 校验资源总长度
            val compatibleLibPt = min(FrameUtils.alignFrameTime(libPt).toLong(), videoSegment.getResource().getDuration() / 1000).toInt() // 处理超出 video 总长度的问题
            // If a grid frame already equals the default time, no separate default request is
            // added.
            if (compatibleLibPt == defTime) hasCompatible = true
            videos.add(
                FrameRequest(
                    type,
                    compatibleLibPt,
                    size,
                    false,
                    md5
                )
            )
        }
        // add slot default
        if (!hasCompatible) videos.add(
            FrameRequest(
                type,
                defTime,
                2,
                false,
                md5
            )
        )
        return videos
    }

    /**
     * The event and the map entries are ignored, and slotsMap is left as it is.
     */
    override fun release(failed: FrameReleaseEvent) {
        slotsMap
            .forEach { (_, _) ->
                multiTrack.delete_NLEAIMatting()
            }
    }

}
