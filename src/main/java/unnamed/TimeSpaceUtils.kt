/*
 * Tests whether a node's measured time span and a given span overlap. It checks each span's
 * endpoints and midpoint against the other span, using exclusive bounds.
 */
package unnamed

import com.bytedance.ies.nle.editor_jni.NLETimeSpaceNode

/**
 * 判断时间范围是否相互覆盖
 */
fun NLETimeSpaceNode.isOverlapping(
    startTime: Long,
    endTime: Long
): Boolean {
    // Because the bounds are exclusive, endpoint checks alone miss identical spans; for example,
    // with both spans at 0 to 10 every endpoint test fails, but midpoint 5 passes.
    return (isInRange(
        measuredStartTime,
        startTime,
        endTime
    ) || isInRange(measuredEndTime, startTime, endTime) || (isInRange(
        startTime,
        measuredStartTime,
        measuredEndTime
    ) || isInRange(
        endTime,
        measuredStartTime,
        measuredEndTime
    ))) || isInRange(
        (startTime + endTime) / 2,
        measuredStartTime,
        measuredEndTime
    ) || isInRange((measuredStartTime + measuredEndTime) / 2, startTime, endTime)
}

// Both bounds are exclusive.
fun isInRange(
    value: Long,
    rangeStart: Long,
    rangeEnd: Long
): Boolean {
    // rangeStart + 1 <= value is the same as value > rangeStart.
    return rangeStart + 1 <= value && value < rangeEnd
}
