/*
 * Snaps a dragged timeline element to nearby clip edges. collectMarks must run first and builds a
 * sorted list of marks. The marks are the start and end times, divided by 1000, of other slots on
 * video tracks and on tracks sharing the dragged slot's type, plus the total duration. findOffset
 * and nearestOffset then look for marks within tolerance of a time. Marks live in this singleton,
 * so every caller shares them until clearMarks or the next collectMarks.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLEModel
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.bytedance.ies.nle.editor_jni.NLETrackType
import com.ss.ugc.android.editor.track.widget.HorizontallyState
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * for time line magnetic effects
 */
object TimelineSnapHelper {
    var scale = 1.0

    private val tolerance: Double
        get() {
            // A larger scale narrows the snap window: scale 1.0 gives 100 and scale 2.0 gives 50.
            return 100 / scale
        }
    /**
     * collectMarks replaces this list wholesale, while clearMarks empties it in place.
     */
    private var marks = mutableListOf<Long>()

    fun collectMarks(duration: Long, slot: NLETrackSlot, model: NLEModel) {
        marks = computeMarks(duration, slot, model)
    }

    fun clearMarks() {
        marks.clear()
    }

    /**
     * Returns the offset from anchor to the first mark, in ascending order, lying strictly within
     * tolerance of time. For example, marks [0, 500], time 460, anchor 450 and tolerance 100 give
     * 50. It returns null when no mark is close enough.
     */
    fun findOffset(time: Long, anchor: Long): Long? {
        marks.forEach { mark ->
            if (abs(mark - time) < tolerance) {
                return mark - anchor
            }
        }
        return null
    }

    /**
     * LEFT keeps only marks at or before each anchor; any other state keeps only marks at or
     * after. For each edge the last qualifying mark wins. Long.MIN_VALUE means no snap. For
     * example, marks [100, 300], LEFT, leftAnchor 350 and intrinsicLeftTime 320 give a leftMin of
     * -50. If the right edge finds nothing, max returns -50.
     */
    fun nearestOffset(localPersistState: HorizontallyState, intrinsicLeftTime: Long, intrinsicRightTime: Long, leftAnchor: Long, rightAnchor: Long): Long {
        var leftMin = Long.MIN_VALUE
        var rightMin = Long.MIN_VALUE
        marks.filter {
            if (localPersistState == HorizontallyState.LEFT) {
                it <= leftAnchor
            } else {
                it >= leftAnchor
            }
        }.forEach { mark ->
            if (abs(mark - intrinsicLeftTime) < tolerance) {
                leftMin = mark - leftAnchor
            }
        }
        marks.filter {
            if (localPersistState == HorizontallyState.LEFT) {
                it <= rightAnchor
            } else {
                it >= rightAnchor
            }
        }.forEach { mark ->
            if (abs(mark - intrinsicRightTime) < tolerance) {
                rightMin = mark - rightAnchor
            }
        }
        return when {
            leftMin != Long.MIN_VALUE && rightMin != Long.MIN_VALUE -> {
                min(leftMin, rightMin)
            }
            else -> {
                max(leftMin, rightMin)
            }
        }
    }

    /**
     * The result is empty when the slot's track is not found, because duration is only added
     * inside the branch.
     */
    private fun computeMarks(duration: Long, slot: NLETrackSlot, model: NLEModel): MutableList<Long> {
        val curTrack = model.getTrackBySlot(slot)
        val series = mutableListOf<Long>()
        if (curTrack != null) {
            val trackType = TrackTypeResolver.resolveType(curTrack)
            model.tracks?.forEach { track ->
                if (TrackTypeResolver.resolveType(track) == NLETrackType.VIDEO) {
                    val slots = track.slots.filter {
                        it != slot
                    }
                    slots.forEach {
                        series.add(it.startTime / 1000L)
                        series.add(it.measuredEndTime / 1000L)
                    }
                } else if (TrackTypeResolver.resolveType(track) == trackType) {
                    val slots = track.slots.filter {
                        it != slot
                    }
                    slots.forEach {
                        series.add(it.startTime / 1000L)
                        series.add(it.measuredEndTime / 1000L)
                    }
                }
            }
            // Duration is added as given, without the division by 1000.
            series.add(duration)
            var last = -1L
            // The backward walk drops a point equal to the one after it. This removes only
            // adjacent duplicates before sorting, so equal values that are not neighbours survive.
            for (i in series.size - 1 downTo -1 + 1) {
                val point = series[i]
                if (point == last) {
                    series.removeAt(i)
                }
                last = point
            }
        }
        // Ascending order makes findOffset return the smallest mark within tolerance.
        series.sort()
        return series
    }
}
