// Stand-in for the album SDK's missing SelectInterceptor: a check run before an item is selected (primary ones decide
// canSelect, secondary ones gate each selection; abortsBatch stops a select-all at a rejection).
package unnamed

interface SelectInterceptor<DATA> {
    fun isPrimary(): Boolean
    fun isSecondary(): Boolean
    suspend fun accept(item: DATA, selected: List<DATA>, selectedOnly: List<DATA>, all: List<DATA>, notify: Boolean): Boolean
    fun abortsBatch(): Boolean
}
