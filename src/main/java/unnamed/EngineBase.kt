/*
 * Gives an Engine a coroutine scope that is built lazily from a new job, the shared dispatcher and
 * a name made from engineName. close() completes that job at most once.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job

abstract class EngineBase(private val engineName: String) : Engine {

    override val coroutineContext: CoroutineContext by lazy {
        EngineJobs.newJob() +
                dispatcher + CoroutineName("$engineName-context")
    }

    private val closed = AtomicInteger(0)

    override val dispatcher: CoroutineDispatcher = EngineDispatchers.dispatcher()

    override val capabilities: Set<EngineCapability<*>>
        get() = super.capabilities

    @InternalEngineApi
    override fun attach(owner: EngineOwner) {
        super.attach(owner)
    }

    override fun close() {
        // Only the first call moves the flag from 0 to 1, so repeated or concurrent calls return
        // here.
        if (!closed.compareAndSet(0, 1)) return

        // If the context was never used before, reading it here first builds it.
        val coroutineInstance = coroutineContext[Job]
        if (coroutineInstance is CompletableJob) {
            coroutineInstance.complete()
        }
    }
}
