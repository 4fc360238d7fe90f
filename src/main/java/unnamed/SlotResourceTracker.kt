/*
 * Keeps, for each video or image slot of a multi-track layout, the set of frame thumbnails it
 * needs, and reports how those sets changed since the previous call. computeResourceDiff derives a
 * time window from the layout and screen width, asks resourcesFor for each slot's frames, diffs
 * them against slotResources and then replaces it. Callers set slots, offset, focusIndex and
 * focusDirection before computing, because resourcesFor reads them. onResourceLoadFailed finds
 * which tracked slot owns a failed frame and passes that slot's index to the layout.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLENode
import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.track.widget.MultiTrackLayout

class SlotResourceTracker(private val multiTrack: MultiTrackLayout) : ResourceTracker {
    companion object {
        const val NO_SELECTION = -1
        const val NO_FOCUS = -1
    }

    /**
     * Pixel offset, divided by pixels per second and added to the start of slots on the focus
     * direction's side of focusIndex.
     */
    var offset: Float = 0f

    var slots: List<NLETrackSlot> = ArrayList()

    /**
     * Frames handed out per slot by the last computeResourceDiff call; it is the baseline for the
     * next diff.
     */
    private var slotResources: Map<NLETrackSlot, Set<FrameResource>> = mutableMapOf()

    /**
     * 0 shifts slots before focusIndex and extends the focused slot leftward; 1 shifts slots after
     * it and extends the focused slot rightward.
     */
    var focusDirection: Int = NO_SELECTION
    var focusIndex: Int = NO_FOCUS

    override fun computeResourceDiff(): ResourceDiff {
        // Each slot still listed is removed from this copy, so whatever remains afterward belongs
        // to slots that are gone.
        val lastResources = slotResources.toMutableMap()
        if (slots.isEmpty()) {
            slotResources = mutableMapOf()
            // With no slots, every previously tracked frame is old and nothing is new or current.
            return ResourceDiff(lastResources.values.flatten(), emptyList(), emptyList())
        }
        val newResourcesIndices = mutableSetOf<FrameResource>()
        val oldResources = mutableSetOf<FrameResource>()
        val allResources = mutableSetOf<FrameResource>()
        val newResources = mutableMapOf<NLETrackSlot, Set<FrameResource>>()

        val multiTrackWidth =
            multiTrack.isCompatVectorFromResourcesEnabled()
        val halfScreenWidthTime =
            ScreenUtils.getScreenWidth(AppContextProvider.getContext()) / 2
        // The window starts half a screen before multiTrackWidth; screenRightMs spans a full
        // screen, so later bounds can reach one extra screen on each side.
        val screenLeftPx = multiTrackWidth - halfScreenWidthTime

        val screenLeftMs = screenLeftPx / TrackConfig.getPxPerSecond()
        val screenRightMs = halfScreenWidthTime * 2 / TrackConfig.getPxPerSecond()
        // Time covered by one thumbnail, used as the step between sampled frames.
        val resourceDelta = TrackConfig.getThumbWidth() / TrackConfig.getPxPerSecond()

        slots.forEachIndexed { index, slot ->
            if (slot.mainSegment.type != NLEResType.VIDEO && slot.mainSegment.type != NLEResType.IMAGE) {
                return@forEachIndexed
            }

            val currentResources = resourcesFor(slot, index, screenLeftMs, screenRightMs, resourceDelta)
            val preResources = lastResources.remove(slot)
            if (preResources == null) {
                newResourcesIndices.addAll(currentResources)
            } else {
                // Example: previous {a,b} and current {b,c} give old a and new c, while b stays
                // untouched.
                oldResources.addAll(preResources - currentResources)
                newResourcesIndices.addAll(currentResources - preResources)
            }

            allResources.addAll(currentResources)
            newResources[slot] = currentResources
        }

        // Frames of slots that disappeared are all released.
        lastResources.forEach {
            (_, resources) -> oldResources.addAll(resources)
        }

        slotResources = newResources
        return ResourceDiff(
            oldResources.toMutableList(),
            newResourcesIndices.toMutableList(),
            allResources.toMutableList()
        )
    }

    private fun resourcesFor(
        slot: NLETrackSlot,
        index: Int,
        screenLeftMs: Float,
        screenRightMs: Float,
        resourceDelta: Float
    ): Set<FrameResource> {
        // 判断Slot是否位于focus Slot的偏移方向一侧
        fun isFocus() = (focusDirection == 0 && index < focusIndex) || (focusDirection == 1 && index > focusIndex)
        // Slot开始时间
        var slotStart = (slot.startTime / 1000).toFloat()
        if (focusIndex != NO_FOCUS) {
            // 根据Slot是否focus操作，调整Slot开始时间
            slotStart += if (isFocus()) {
                // Shifted slots move by offset converted from pixels to the same time scale as the
                // window.
                offset / TrackConfig.getPxPerSecond()
            } else {
                0f
            }
        }
        // Slot结束时间
        var slotEnd = slotStart + slot.duration / 1000
        // The cast is applied to image slots too, and its fields feed the default frame time
        // below.
        val segment = NLESegmentVideo.dynamicCast(slot.mainSegment as NLENode)
        var slotClipStart = slotStart

        // 如果Slot被Focus操作了，调整Slot开始时间和结束时间
        if (focusIndex == index) {
            if (focusDirection == 0) { // 向左Focus
                // Left focus moves the clip start back by the trimmed timeClipStart divided by
                // playSpeed, exposing frames cut from the front.
                slotClipStart = slotStart - (segment.timeClipStart / 1000).toFloat() / segment.playSpeed()
            } else { // 向右Focus
                // Right focus ends at the segment's own duration instead of the slot duration.
                slotEnd = slotStart + segment.duration / 1000
            }
        }

        // Slot显示在屏幕上的起始时间
        val slotVisibleStart = slotClipStart.coerceAtLeast(screenLeftMs - screenRightMs)
        // Slot显示在屏幕上的结束时间
        val slotVisibleEnd = slotEnd.coerceAtMost(screenLeftMs + screenRightMs * 2)

        val slotId = FrameCacheHelper.getSlotPath(slot)
        val ownerUuid = FrameCacheHelper.getPathKey(slotId)

        val isImageSlot = slot.mainSegment.type == NLEResType.IMAGE
        // Default frame at the clip start, aligned and capped at the resource duration; image
        // slots use 0.
        val preciseTimeinMillis = if (isImageSlot) 0 else FrameCacheHelper.alignFrameTime((segment.timeClipStart / 1000).toInt()).let { frameInMillis ->
            val duration = segment.resource.duration / 1000
            if (frameInMillis > duration)
                duration.toInt()
            else
                frameInMillis
        }

        if (slotVisibleEnd <= slotVisibleStart) { // 屏幕里看不到该Slot了
            // An off-screen slot still keeps its default frame, with value 2.
            return mutableSetOf(
                FrameResource(
                    slotId,
                    preciseTimeinMillis,
                    2,
                    isImageSlot,
                    ownerUuid
                )
            )
        }

        // 因为计算资源分辨率区间时需要统一计算偏移，所以把多出去一屏幕的要清除的资源也带进来计算了，得到后面截取
        var visibleResourcesStart: Float
        val originPxInSlot: Float
        val visibleResourcesEnd = screenRightMs + screenLeftMs

        if (isImageSlot) {
            // 如果是图片，只对应一个资源，根据是否在屏幕内决定优先级
            visibleResourcesStart = slotVisibleStart
            val px = slotVisibleEnd

            // True when the image's visible span covers the window start, covers the window end,
            // or starts inside the window.
            val isNow =
                (visibleResourcesStart <= screenLeftMs && screenLeftMs <= px) ||
                        (visibleResourcesStart <= visibleResourcesEnd && visibleResourcesEnd <= px) ||
                        (screenLeftMs <= visibleResourcesStart && visibleResourcesStart <= visibleResourcesEnd)

            return mutableSetOf(
                    FrameResource(
                        segment.resource.resourceFile,
                        preciseTimeinMillis,
                        if (isNow) 3 else 2,
                        true,
                        FrameCacheHelper.getPathKey(segment.resource.resourceFile)
                    )
                )
        } else {
            // Time at which frame 0 of the resource would sit; e.g. slotStart 10,
            // timeClipStart/1000 of 4 and playSpeed 2 give 8.
            originPxInSlot = slotStart - (segment.timeClipStart / 1000).toFloat() / segment.playSpeed()
            visibleResourcesStart = originPxInSlot
            // Stepping from the origin keeps frames on a grid anchored to the resource; e.g.
            // origin 8, delta 1.5, visible start 12 stops at 11.
            while (visibleResourcesStart + resourceDelta < slotVisibleStart) {
                visibleResourcesStart += resourceDelta
            }
        }

        var frame = mutableListOf(visibleResourcesStart)
        // The list always holds at least the start, then grows while the next step stays within
        // slotVisibleEnd.
        while (frame.last() + resourceDelta <= slotVisibleEnd)
            frame.add(frame.last() + resourceDelta)

        var isDefaultExist = false
        return frame.map {
            frameInSeconds ->
            val isNotInScreen = frameInSeconds + resourceDelta < screenLeftMs || frameInSeconds - resourceDelta > visibleResourcesEnd
            // Maps back to resource time; e.g. frame 11, origin 8, playSpeed 2 gives 6 before
            // alignment and capping.
            var frameInMillis = ((frameInSeconds - originPxInSlot) * segment.playSpeed()).toInt()
            frameInMillis = FrameCacheHelper.alignFrameTime(frameInMillis).let { frameInMillis ->
                val duration = segment.resource.duration / 1000
                if (frameInMillis > duration)
                    duration.toInt()
                else
                    frameInMillis
            }
            if (frameInMillis == preciseTimeinMillis) {
                isDefaultExist = true
            }

            FrameResource(
                slotId,
                frameInMillis,
                if (isNotInScreen) 2 else 3,
                false,
                ownerUuid
            )
        }.toMutableSet().apply {
            // Guarantees the default frame is always in the set, with value 2 when sampling missed
            // it.
            if (!isDefaultExist) {
                add(
                    FrameResource(
                        slotId,
                        preciseTimeinMillis,
                        2,
                        false,
                        ownerUuid
                    )
                )
            }
        }
    }

    override fun onResourceLoadFailed(failed: ResourceLoadFailure) {
        // Matching is by path and frameTime, so every tracked slot holding such a frame is
        // handled.
        slotResources.forEach { (slot, resources) ->
            resources.firstOrNull {
                it.path == failed.path
                        && it.frameTime == failed.frameTime
            }?.let {
                // indexOf yields -1 when the slot is no longer in slots.
                val index = slots.indexOf(slot)
                multiTrack.getJSHierarchy(index)
            }
        }
    }
}
