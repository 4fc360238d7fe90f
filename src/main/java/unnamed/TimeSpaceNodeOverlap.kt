/*
 * Tests whether a node's measured span overlaps a given span by checking endpoints and midpoints
 * strictly inside the other span.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode

/**
 * Spans 0–10 and 10–20 only touch, so the result is false. Two identical 0–10 spans match through
 * midpoint 5.
 */
fun NLETimeSpaceNode.isOverlapping(startTime: Long, endTime: Long) =
    isInside(this.measuredStartTime, startTime, endTime)
        || isInside(this.measuredEndTime, startTime, endTime)
        || isInside(startTime, this.measuredStartTime, this.measuredEndTime)
        || isInside(endTime, this.measuredStartTime, this.measuredEndTime)
        || isInside((startTime + endTime) / 2, this.measuredStartTime, this.measuredEndTime)
        || isInside((this.measuredStartTime + this.measuredEndTime) / 2, startTime, endTime)

// Both bounds are exclusive.
fun isInside(value: Long, lower: Long, upper: Long) = value in (lower + 1) until upper
