/*
 * Works out which cached frame resources must be dropped and which downloaded when the slots of a
 * time-adjust video track change. Callers first set the slot list, anchor index, drag direction
 * and step offset, then call fromJson() to diff. That call compares each slot's newly computed
 * resource set with the set stored from the previous call and replaces the stored map. Resource
 * sets come from a time window around the playhead, and a drag shifts the slots on one side of the
 * anchor.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEResType
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.track.lite.AdjustTimeVideoTrack
import kotlin.math.max
import kotlin.math.min

/**
 * 加速剪辑的资源管理工具：
 * 当加速剪辑的对象发生变化时提供资源删除与资源下载的Request
 */
class TrackResourceSync(private val multiTrack: AdjustTimeVideoTrack) : ResourceRequestSource {
    /**
     * Holds the per-slot resource sets from the last diff, and each diff replaces the whole map.
     */
    private var resourcesBySlot: Map<NLETrackSlot, Set<CacheResource>> = mutableMapOf()

    var slots: List<NLETrackSlot> = ArrayList()
        private set
    fun fromJson(slots: List<NLETrackSlot>) {
        this.slots = slots
    }

    var anchorIndex = NO_ANCHOR
        private set
    fun equalsValue(anchorIndex: Int) {
        this.anchorIndex = anchorIndex
    }

    /**
     * Pixel offset, divided by pixelsPerSecond wherever it is applied to slots.
     */
    var stepOffset = 0f
    var direction = NO_DIRECTION
        private set
    /**
     * Direction 0 shifts the slots before the anchor, and 1 shifts those after it.
     */
    fun emptyArrayOfNulls(direction: Int) {
        this.direction = direction
    }

    override fun fromJson(): ResourceDiff {
        // The copy loses each slot as it is matched, so the entries left over belong to slots that
        // are gone.
        val originSlots = resourcesBySlot.toMutableMap()

        // With no slots, everything previously held is removed and nothing is downloaded.
        if(slots.isEmpty()){
            resourcesBySlot = mutableMapOf()
            return ResourceDiff(originSlots.values.flatten(), emptyList(), emptyList())
        }

        val newResources = mutableSetOf<CacheResource>()
        val needRemove = mutableSetOf<CacheResource>()

        val needDownload = mutableSetOf<CacheResource>()

        val newResourcesBySlot = mutableMapOf<NLETrackSlot, Set<CacheResource>>()

        // Builds the window. For example, with a 1000 px screen, pixelsPerSecond 100, frame width
        // 50 and percentDownloaded 2500, playAheadTimeDuration is 20, aheadTimeSeconds is 10 and
        // keyFrameRate is 0.5.
        val originalClipDuration = multiTrack.percentDownloaded
        val playAheadTime: Int = CommonUtils.getScreenWidth(AppContextHolder.getContext()) / 2
        val playAheadTimeDuration = (originalClipDuration - playAheadTime) / TrackDimensions.pixelsPerSecond()
        val aheadTimeSeconds = (playAheadTime * 2) / TrackDimensions.pixelsPerSecond()
        val keyFrameRate = TrackDimensions.frameWidth() / TrackDimensions.pixelsPerSecond()

        // Only video and image slots get resources, so other slots' old sets end up in needRemove.
        slots.forEachIndexed { index, slot ->
            if (slot.mainSegment.type == NLEResType.VIDEO
                || slot.mainSegment.type == NLEResType.IMAGE
            ) {
                val tempResources = resourcesForSlot(
                    slot,
                    index,
                    playAheadTimeDuration,
                    aheadTimeSeconds,
                    keyFrameRate
                )
                // A new slot downloads its whole set, while a known slot downloads and removes
                // only the set differences, which rely on CacheResource equality.
                val originResources = originSlots.remove(slot)
                if (originResources == null) {
                    needDownload.addAll(tempResources)
                } else {
                    needRemove.addAll(originResources - tempResources)
                    needDownload.addAll(tempResources - originResources)
                }

                newResources.addAll(tempResources)

                newResourcesBySlot[slot] = tempResources
            }
        }
        originSlots.entries.forEach { (_, resources) ->
            needRemove.addAll(resources)
        }

        resourcesBySlot = newResourcesBySlot

        return ResourceDiff(needRemove.toMutableList(), needDownload.toMutableList(), newResources.toMutableList())
    }

    override fun onResourceEvent(event: ResourceEvent) {
        resourcesBySlot.entries.forEach { (slot, resources) ->
            multiTrack.SeparatorsKtinsertEventSeparatorsseparatorState1()
        }
    }

    private fun resourcesForSlot(
        vSlot: NLETrackSlot,
        index: Int,
        playAheadTimeDuration: Float,
        aheadTimeSeconds: Float,
        keyFrameRate: Float
    ): Set<CacheResource> {
        val startTime = vSlot.startTime / 1000

        // During a drag, slots on one side of the anchor move by stepOffset/pixelsPerSecond. For
        // example, anchor 3, direction 0 and stepOffset 200 at 100 px/s shift slots 0 to 2 by 2.
        val offsetStartTime = if (anchorIndex != NO_ANCHOR) {
            when (direction) {
                0 -> {
                    if (index < anchorIndex) startTime + stepOffset / TrackDimensions.pixelsPerSecond() else startTime.toFloat()
                }
                1 -> {
                    if (index > anchorIndex) startTime + stepOffset / TrackDimensions.pixelsPerSecond() else startTime.toFloat()
                }
                else -> {
                    startTime.toFloat()
                }
            }
        } else {
            startTime.toFloat()
        }

        val endTime = offsetStartTime + vSlot.duration / 1000

        val videoSeg = NLESegmentVideo.dynamicCast(vSlot.mainSegment)

        var alignStart = offsetStartTime
        var alignEnd = endTime

        //锚点片段按方向调整对齐区间
        if (anchorIndex == index) {
            if (direction == 0) {
                alignStart =
                    offsetStartTime - (videoSeg.timeClipStart / 1000) / videoSeg.getRealSpeed()
            } else {
                alignEnd = offsetStartTime + videoSeg.duration / 1000
            }
        }

        // Clamps to the window from playAheadTimeDuration - aheadTimeSeconds to
        // playAheadTimeDuration + 2 * aheadTimeSeconds, which is 10 to 40 in the example.
        alignStart = max(alignStart, playAheadTimeDuration - aheadTimeSeconds)

        alignEnd = min(alignEnd, playAheadTimeDuration + 2 * aheadTimeSeconds)

        val media = FrameResourceHelper.mediaPath(vSlot)
        val keyFromMedia = FrameResourceHelper.mediaKey(media)

        val needCacheStart = vSlot.mainSegment.type == NLEResType.IMAGE
        // Images use media time 0, and video clip starts are aligned and capped at the resource
        // duration.
        val mediaStart = if (needCacheStart) {
            0
        } else {
            val alignedStart = FrameResourceHelper.alignSecond(
                (videoSeg.timeClipStart / 1000).toInt()
            )
            val resourceDuration = videoSeg.resource.duration / 1000
            if (alignedStart > resourceDuration) resourceDuration.toInt() else alignedStart
        }

        //片段与可见区间没有交集
        if (alignEnd <= alignStart) {
            // A slot outside the window keeps only its start entry, at level 2.
            return mutableSetOf(CacheResource(media, mediaStart, 2, needCacheStart, keyFromMedia))
        }

        // The range counts as visible when it touches the span from playAheadTimeDuration to
        // visibleEnd, which is 20 to 30 in the example.
        val visibleEnd = playAheadTimeDuration + aheadTimeSeconds
        val startToDragPlaying =
            alignStart <= playAheadTimeDuration && playAheadTimeDuration <= alignEnd
        val endToDragPlaying = alignStart <= visibleEnd && visibleEnd <= alignEnd
        val startBeforeDrag =
            playAheadTimeDuration <= alignStart && alignStart <= visibleEnd
        val isCornerEnough =
            startToDragPlaying || endToDragPlaying || startBeforeDrag

        // An image keeps one entry, keyed by its resource file, at level 3 when visible and 2
        // otherwise.
        if (needCacheStart) {
            val needCache = if (isCornerEnough) 3 else 2

            val cacheFrom = videoSeg.resource.resourceFile
            return mutableSetOf(
                CacheResource(
                    cacheFrom,
                    mediaStart,
                    needCache,
                    true,
                    FrameResourceHelper.mediaKey(
                        videoSeg.resource.resourceFile
                    )
                )
            )
        } else {
            // The timeline position where source time zero would sit, so frame times line up with
            // the source.
            val videoStartAbsoluteTime =
                offsetStartTime - (videoSeg.timeClipStart / 1000) / videoSeg.getRealSpeed()
            var currentTime = videoStartAbsoluteTime

            // Steps along the keyFrameRate grid to the last point whose next point reaches
            // alignStart. For example, starting at 0 with step 0.5 and alignStart 1.2, it stops at
            // 1.0.
            while (currentTime + keyFrameRate < alignStart) {
                currentTime += keyFrameRate
            }

            var moment = currentTime.toFloat()

            var needCache = true
            val answer = mutableListOf<Float>()
            answer.add(moment)

            // Collects grid times up to alignEnd. Continuing the example with alignEnd 2.2, that
            // gives 1.0, 1.5 and 2.0.
            while (true) {
                moment += keyFrameRate
                if (moment > alignEnd) {
                    break
                }
                answer.add(moment)
            }

            val answer2 = answer.map {
                val cornerToDragPlaying = it + keyFrameRate
                val cornerAfterDrag = it - keyFrameRate

                // A frame whose one-step neighbourhood lies wholly before the playhead or after
                // visibleEnd gets level 2, and all other frames get level 3.
                val needCacheEarly = if ((cornerToDragPlaying < playAheadTimeDuration) ||
                    (cornerAfterDrag > visibleEnd)
                ) {
                    2
                } else {
                    3
                }

                // Converts the timeline offset to source time through the speed, then aligns it
                // and caps it at the resource duration.
                val time = (it - videoStartAbsoluteTime) * videoSeg.getRealSpeed()
                var mediaTime = FrameResourceHelper.alignSecond(time.toInt())
                val resourceDuration = videoSeg.resource.duration / 1000
                if (mediaTime > resourceDuration) {
                    mediaTime = resourceDuration.toInt()
                }
                val exist = mediaStart == mediaTime
                if (exist)
                    needCache = false

                CacheResource(
                    media,
                    mediaTime,
                    needCacheEarly,
                    false,
                    keyFromMedia
                )
            }.toMutableSet()
            // When no frame landed on the clip's start time, that start is added at level 2.
            // Duplicate times collapse in the set.
            if (needCache) {
                answer2.add(CacheResource(media, mediaStart, 2, false, keyFromMedia))
            }
            return answer2
        }
    }

    /**
     * Both values are -1 sentinels, so no anchor means no shifting and no direction falls to the
     * else branches.
     */
    companion object {
        const val NO_ANCHOR = -1
        const val NO_DIRECTION = -1
    }
}
