/*
 * An abstract coroutine scope that pairs a fixed context object with subject state. Subclasses
 * define how that state is requested, validated, processed, read, set and cleared.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

@ScopeMarker
abstract class SubjectProcessingContext<TSubject : Any, TContext : Any>(
    val context: TContext
) : CoroutineScope {
    abstract suspend fun processSubject(subject: TSubject): TSubject

    abstract fun latestData(): TSubject

    abstract suspend fun validate(newState: TSubject): TSubject

    abstract suspend fun requestData(): TSubject

    abstract fun setData(stateToBeSet: TSubject)

    abstract fun clear()
}
