/*
 * Rejects a list change when the old list holds fewer than minCount items, reporting that size to
 * the callback before failing.
 */
package unnamed

open class MinCountValidator<DATA>(
    private val minCount: Int,
    private val onMinCountNotSatisfied: (Int) -> Unit
) : ListValidator<DATA> {

    init {
        require(minCount > 0)
    }

    override suspend fun validate(
        oldItems: List<DATA>,
        newItems: List<DATA>,
        changedItems: List<DATA>,
    ): ListValidator.Outcome {
        // With minCount 3 and two old items, the callback receives 2 and the outcome is false.
        if (oldItems.size < minCount) {
            onMinCountNotSatisfied(oldItems.size)
            return ListValidator.Outcome(false)
        }

        return ListValidator.Outcome.passed()
    }
}
