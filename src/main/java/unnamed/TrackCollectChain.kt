/*
 * Builds a new model that holds only what overlaps the target slot's time window, with every time
 * shifted so the target slot starts at zero. process takes two deep clones of the source. One is
 * read track by track, and its slots, filters and effects are retimed in place. The other keeps
 * the model's non-track data but is emptied of tracks to collect the result. For each track, the
 * target slot and any overlapping slots go into a cleared clone of that track; the track's filters
 * and video effects are retimed and attached to it. The clone is kept only if it received slots.
 * cleanUpTracks then prunes the result, and the target's original start time is saved as the
 * "offset" extra.
 */
package unnamed

import android.util.Log
import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLESegmentAudio
import com.bytedance.ies.nle.editor_jni.NLESegmentVideo
import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.bytedance.ugc.nlerecorder.VideoSourceType

/**
 * 按目标 slot 的时间区间由原始时间线收集所需轨道
 */
class TrackCollectChain(
    private val targetSlot: NLETrackSlot,
) : NLEModelChain {

    /**
     * This flag gates only the first target log below; the other logs in process always run.
     */
    private val debugEnabled = true
    override fun process(source: NLEModel?): NLEModel? {
        // A null model is returned as is.
        source ?: return source
        // Slots taken from rawSource are rewritten in place and then handed to the result's
        // tracks.
        val rawSource = NLEModel.dynamicCast(source.deepClone())
        val result = NLEModel.dynamicCast(source.deepClone())
        result.clearTrack()
        // Only the start time, end time and uuid of this copy are read.
        val slot = NLETrackSlot.dynamicCast(targetSlot.deepClone())
        val targetStartTime = slot.measuredStartTime
        val targetEndTime = slot.measuredEndTime
        if (debugEnabled) Log.d(TAG, "target Slot onNext = ${slot.measuredStartTime}  endTime =  ${slot.measuredEndTime}")
        // For example, a target at 2000–5000 gives a duration of 3000, and every retimed item is
        // confined to 0–3000.
        val targetDuration = targetEndTime - targetStartTime    // 目标 slot 持续时间
        val sourceTrack = rawSource.getSortedTracks()
        // This ends up holding the main-track flag of the track that contains the target slot, and
        // stays false if no slot has the target's uuid.
        var mainTrack = false
        // Tracks without slots are skipped entirely, so their filters and effects are not carried
        // over.
        sourceTrack.filter { it.slots.size > 0 }.forEach { track ->
            var targetTrack: NLETrack? = null
            track.sortedSlots?.forEach { subSlot ->
                if (subSlot.uuid == slot.uuid) {
                    if (targetTrack == null) {
                        // The track clone is made only once, for the first slot that qualifies,
                        // and is stripped so that it receives only retimed items.
                        targetTrack = NLETrack.dynamicCast(track.deepClone()).also { resetTrack(it) }
                    }
                    targetTrack?.addSlot(subSlot)
                    val videoSegment = NLESegmentVideo.dynamicCast(subSlot.mainSegment)
                    if (videoSegment != null) {
                        // Marking the target's video as CAMERA keeps it from being removed as a
                        // MEDIA slot in cleanUpTracks.
                        videoSegment.setVideoSourceType(VideoSourceType.CAMERA)
                    }
                    mainTrack = track.mainTrack
                    // The target slot now spans exactly 0 to targetDuration.
                    subSlot.startTime = 0L
                    subSlot.endTime = targetDuration
                    subSlot.measuredStartTime = 0L
                    subSlot.measuredEndTime = targetDuration
                    // 保存目标 slot 的偏移值
                    result.setExtra("offset", targetStartTime.toString())

                } else {
                    if (subSlot.isOverlapping(targetStartTime, targetEndTime)) {
                        Log.d(TAG, "----- slot -- start  -- ${subSlot.mainSegment.classType}")
                        Log.d(TAG, "target Slot startTime = $targetStartTime  endTime =  $targetEndTime")
                        Log.d(TAG, "current startTime = ${subSlot.measuredStartTime}  endTime =  ${subSlot.measuredEndTime}")
                        val segment = subSlot.mainSegment
                        val start = subSlot.measuredStartTime
                        val end = subSlot.measuredEndTime
                        // For a target at 2000–5000, a slot at 1000–3000 becomes 0–1000, and a
                        // slot at 4000–7000 becomes 2000–3000.
                        val itemStartTime = TimeRangeUtils.clamp(start - targetStartTime, 0L, targetDuration)
                        val itemEndTime = TimeRangeUtils.clamp(end - targetStartTime, 0L, targetDuration)
                        if (NLESegmentAudio.dynamicCast(segment) != null) {
                            val segmentAudio = NLESegmentAudio.dynamicCast(segment)
                            segmentAudio?.apply {
                                // The audio clip window is trimmed by the part outside the target.
                                // For a slot at 1000–3000 and a target starting at 2000,
                                // timeClipStart grows by 1000. For a slot at 4000–7000 and a
                                // target ending at 5000, timeClipEnd drops by 2000.
                                if (subSlot.getMeasuredStartTime() < targetStartTime) {
                                    timeClipStart += (targetStartTime - subSlot.getMeasuredStartTime())
                                }
                                if (subSlot.measuredEndTime > targetEndTime) {
                                    timeClipEnd += (targetEndTime - subSlot.measuredEndTime)
                                }
                            }
                        }
                        // The measured times are overwritten only after the audio branch has read
                        // the original values.
                        subSlot.measuredStartTime = itemStartTime
                        subSlot.measuredEndTime = itemEndTime
                        subSlot.startTime = itemStartTime
                        subSlot.endTime = itemEndTime
                        if (targetTrack == null) {
                            targetTrack = NLETrack.dynamicCast(track.deepClone()).also { t ->
                                resetTrack(t)
                            }
                        }
                        // This runs after the slot's start time was rewritten, so slot filter
                        // times are measured from the new start.
                        adjustSlotFilters(track, subSlot, targetDuration)
                        targetTrack?.addSlot(subSlot)
                        Log.d(TAG, "")
                    }
                }
            }
            // This runs for every non-empty track; when no slot qualified, the overlapping filters
            // and effects are still retimed but attached nowhere.
            adjustFilters(track, targetStartTime, targetEndTime, targetDuration, targetTrack)
            adjustVideoEffects(track, targetStartTime, targetEndTime, targetDuration, targetTrack)
            if (targetTrack != null && targetTrack?.getSortedSlots()?.size ?: 0 > 0) {
                result.addTrack(targetTrack)
            }
        }
        // Runs once, after all tracks have been collected.
        cleanUpTracks(mainTrack, result)
        return result
    }

    /**
     * 移除主轨道中来源为 MEDIA 的 slot，并移除首个 slot 不从 0 开始的 audio 轨道
     */
    private fun cleanUpTracks(mainTrack: Boolean, result: NLEModel) {
        //移除主轨道中来源为 MEDIA 的 slot
        if (mainTrack) {
            // Only the first main track in the result is pruned.
            val firstOrNull = result.tracks.firstOrNull {
                it.mainTrack
            }
            firstOrNull?.apply {
                slots?.forEach {
                    val videoSegment = NLESegmentVideo.dynamicCast(it.mainSegment)
                    videoSegment?.also { segment ->
                        val videoSourceType = segment.getVideoSourceType()
                        // Only MEDIA slots are removed; the target, set to CAMERA above, stays.
                        when (videoSourceType) {
                            VideoSourceType.MEDIA -> {
                                removeSlot(it)
                            }

                            else -> {

                            }
                        }
                    }
                }
            }
        }

        //移除首个 slot 不从 0 开始的 audio 轨道
        val firstOrNull = result.tracks.filter {
            // Among audio tracks, any track whose earliest slot does not start at zero is dropped
            // whole. A slot clamped up to start at 1000 causes removal, while one that began
            // before the window is clamped to 0 and is kept.
            it.getTrackType() == NLETrackType.AUDIO
        }
        firstOrNull.forEach {
            it.sortedSlots.first()?.takeIf {
                it.startTime != 0L || it.measuredStartTime != 0L
            }?.also { slot ->
                result.removeTrack(it)
            }
        }


    }

    /**
     * Track properties that are not cleared here, such as the type and main-track flag, stay as
     * they were on the cloned track.
     */
    private fun resetTrack(targetTrack: NLETrack) {
        targetTrack.clearSlot()
        targetTrack.clearVideoEffect()
        targetTrack.clearFilter()
        targetTrack.clearKeyframeSlot()
        targetTrack.clearExtra()
    }


    /**
     * 将与目标区间重叠的视频特效调整到目标时间线并加入目标轨道
     */
    private fun adjustVideoEffects(
        track: NLETrack,
        targetStartTime: Long,
        targetEndTime: Long,
        targetDuration: Long,
        targetTrack: NLETrack?,
    ) {
        // Effects outside the window are neither retimed nor added.
        track.videoEffects?.forEach {
            if (!it.isOverlapping(targetStartTime, targetEndTime)) {
                return@forEach
            }
            val start = it.measuredStartTime
            val end = it.measuredEndTime
            // Effects use the same clamping as slots, so an effect at 1000–6000 with a target at
            // 2000–5000 becomes 0–3000.
            val newStart = TimeRangeUtils.clamp(start - targetStartTime, 0L, targetDuration)
            val newEnd = TimeRangeUtils.clamp(end - targetStartTime, 0L, targetDuration)
            it.measuredStartTime = newStart
            it.measuredEndTime = newEnd
            it.startTime = newStart
            it.endTime = newEnd
            targetTrack?.addVideoEffect(it)
        }
    }


    /**
     * 将与目标区间重叠的轨道滤镜调整到目标时间线，所有滤镜都加入目标轨道
     */
    private fun adjustFilters(
        track: NLETrack,
        targetStartTime: Long,
        targetEndTime: Long,
        targetDuration: Long,
        targetTrack: NLETrack?,
    ) {
        // Filters that overlap the window are retimed; non-overlapping filters are still added,
        // with their original times.
        track.filters?.forEach {
            if (it.isOverlapping(targetStartTime, targetEndTime)) {
                val start = it.measuredStartTime
                val end = it.measuredEndTime
                // The start is only kept from going below zero and the end only from going above
                // targetDuration; for a target at 2000–5000, a filter at 3000–6000 becomes
                // 1000–3000.
                it.measuredStartTime = (start - targetStartTime).coerceAtLeast(0L)
                it.measuredEndTime = (end - targetStartTime).coerceAtMost(targetDuration)
                it.startTime = it.measuredStartTime
                it.endTime = it.measuredEndTime
            }
            targetTrack?.addFilter(it)
        }
    }

    /**
     * Only slots on VIDEO tracks have their filters adjusted.
     */
    private fun adjustSlotFilters(track: NLETrack, slot: NLETrackSlot, targetDuration: Long) {
        //只处理视频轨道内 slot filter 的偏移
        if (track.getTrackType() == NLETrackType.VIDEO) {
            slot.filters?.forEach {
                val start = it.measuredStartTime - slot.startTime
                val end = it.measuredEndTime - slot.startTime
                val intraSlotStart = start
                val intraSlotEnd = end
                // Filter times become relative to the slot and are clamped to the slot's length.
                // For a slot starting at 1000 with duration 2000, a filter measured at 500–3500
                // gets 0–2000.
                it.startTime = TimeRangeUtils.clamp(intraSlotStart, 0L, slot.duration)
                it.endTime = TimeRangeUtils.clamp(intraSlotEnd, 0L, slot.duration)
            }

            slot.masks?.forEach {
                val segment = it.segment
                if (segment?.maskType == "geometric_shape") {
                }
            }
        }
    }

    companion object {
        /**
         * Log tag shared by every message in this chain.
         */
        val TAG = "TrackCollectChain"
    }
}
