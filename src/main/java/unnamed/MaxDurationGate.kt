/*
 * Gates media data by timestamp. check rejects valid items whose timestamp exceeds the limit and
 * calls the callback only when gating is applied. The accessor supplies isValid and timestamp;
 * ScalarValueGate uses the default one.
 */
package unnamed

abstract class MaxDurationGate<DATA : Any>(
    private val maxDuration: Long,
    private val onMaxDurationNotSatisfied: (Long) -> Unit
) : Gate<DATA>, MediaDataAccessor<DATA> {

    class ScalarValueGate(maxDuration: Long, onMaxDurationNotSatisfied: (Long) -> Unit) :
        MaxDurationGate<ScalarValue>(maxDuration, onMaxDurationNotSatisfied),
        MediaDataAccessor<ScalarValue> by MediaDataAccessor._DEFAULT_ACCESSOR_

    init {
        // A zero or negative limit throws IllegalArgumentException at construction.
        require(maxDuration > 0L)
    }

    override suspend fun check(
        data: DATA,
        previous: List<DATA>,
        queued: List<DATA>,
        optional: List<DATA?>,
        applyGating: Boolean
    ): Boolean {
        if (!data.isValid) return true
        val duration = data.timestamp
        // The comparison is strict, so a timestamp equal to the limit passes; for example, 5000
        // passes against a limit of 5000.
        if (duration > maxDuration) {
            if (applyGating) {
                onMaxDurationNotSatisfied(duration)
            }
            return false
        }
        return true
    }
}
