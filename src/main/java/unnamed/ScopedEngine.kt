package unnamed

import kotlin.DeprecationLevel
import kotlin.ReplaceWith
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.job

/**
 * Basic scoped engine. It has its own job that is combined with the dispatcher into the engine's
 * coroutine context. Closing the engine completes that job without affecting the dispatcher.
 */
@Deprecated("Use HttpClientEngineBase instead.", ReplaceWith("HttpClientEngineBase"), DeprecationLevel.ERROR)
abstract class ScopedEngine(name: String) : Engine {
    private val engineJob: CoroutineContext = createCompletableJob()

    override val coroutineContext: CoroutineContext by lazy {
        dispatcher + engineJob + CoroutineName("$name-context")
    }

    /**
     * Creates a child context of the engine whose job is cancelled when the calling coroutine's job
     * is cancelled with a cause.
     */
    @OptIn(InternalCoroutinesApi::class)
    protected suspend fun createChildContext(): CoroutineContext {
        // Parented to the engine job, so close() does not finish while this child is still active.
        val childJob = Job(engineJob[Job])
        val childContext = coroutineContext + childJob

        val callJob = currentCoroutineContext()[Job]
        // onCancelling fires once the caller starts cancelling. A null cause (normal completion)
        // leaves the child running.
        val parentHandle = callJob?.invokeOnCompletion(
            onCancelling = true
        ) { cause ->
            cause?.let { childContext.cancel() }
        }

        // Drops the caller's handler once the child ends, so the caller's job no longer holds this
        // context.
        childJob.invokeOnCompletion {
            parentHandle?.dispose()
        }

        return childContext
    }

    /**
     * complete() cancels nothing; running children are allowed to finish.
     */
    override fun close() {
        (engineJob.job as CompletableJob).complete()
    }
}
