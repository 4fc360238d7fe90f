/*
 * Suspending handler that receives three DATA lists and returns a Boolean.
 */
package unnamed

interface ListChangeHandler<DATA> {
    suspend fun handleChanges(first: List<out DATA>, second: List<out DATA>, third: List<out DATA>): Boolean
}
