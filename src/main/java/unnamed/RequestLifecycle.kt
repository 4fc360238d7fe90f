/*
 * Installs a lifecycle-phase interceptor that gives each request its own SupervisorJob, a child of
 * its current execution job, passed with the client's Job to JobLinking.attachToParent, set as the
 * execution job while the rest of the pipeline runs, then completed.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class RequestLifecycle private constructor() {
  companion object : ClientPlugin<Unit, RequestLifecycle> {
    private val requestLifecycleKey = TypedKey<RequestLifecycle>("RequestLifecycle")

    override val key: TypedKey<RequestLifecycle> = requestLifecycleKey

    override fun prepare(block: Unit.() -> Unit): RequestLifecycle {
      return RequestLifecycle()
    }

    override fun install(refactor: RequestLifecycle, code: RequestClient) {
      code.requestPipeline.intercept(RequestPhases.lifecyclePhase) { store, _ ->
        // Each request runs in its own supervisor job, linked to the client's job
        val job = SupervisorJob(store.context.executionJob)

        // The !! throws if the client's coroutine context has no Job.
        JobLinking.attachToParent(job, code.coroutineContext[Job]!!)

        try {
          store.context.executionJob = job
          store.proceed()
        } catch (e: Throwable) {
          // Completing exceptionally first makes the later complete() in finally a no-op; the
          // error is rethrown.
          job.completeExceptionally(e)
          throw e
        } finally {
          job.complete()
        }
      }
    }
  }
}
