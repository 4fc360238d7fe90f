/*
 * Runs a list of suspend interceptors in order over a mutable subject. All calls share one index,
 * so an interceptor that calls proceed continues the chain, and finish stops it. startWith resets
 * the index and replaces the subject.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

@PipelineDsl
internal class Pipeline<TSubject : Any, TContext : Any>(
    context: TContext,
    private val interceptors: List<suspend PipelineContext<TSubject, TContext>.(TSubject) -> Unit>,
    override var subject: TSubject,
    override val coroutineContext: CoroutineContext,
) : PipelineContext<TSubject, TContext>(context) {

    private var index = 0

    override fun finish() {
        index = -1
    }

    override suspend fun proceed(): TSubject = runInterceptors()

    override suspend fun proceedWith(subject: TSubject): TSubject {
        this.subject = subject
        return proceed()
    }

    override suspend fun startWith(subject: TSubject): TSubject {
        index = 0
        return proceedWith(subject)
    }

    private suspend fun runInterceptors(): TSubject {
        while (index != -1 && index < interceptors.size) {
            val interceptor = interceptors[index]
            // The index advances before the call, so a nested proceed starts at the next
            // interceptor instead of rerunning this one.
            index++
            interceptor(subject)
        }
        if (index != -1) {
            finish()
        }
        return subject
    }
}
