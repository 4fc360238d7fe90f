// Stand-in for the album SDK's missing SelectionObserver: told after each selection change; answers whether more
// items, videos and images may still be selected.
package unnamed

interface SelectionObserver<DATA> {
    suspend fun onSelectionChanged(selected: List<DATA>, selectedOnly: List<DATA>, all: List<DATA>): Result

    class Result(val selectable: Boolean, val videoSelectable: Boolean, val imageSelectable: Boolean) {
        companion object {
            fun initial() = Result(true, true, true)
        }
    }
}
