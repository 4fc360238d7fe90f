/*
 * Helpers for HTTP client calls that reject requests setting headers from the unsafe list, wrap a
 * handler chain so an extra action sees each payload first, and build a call coroutine context
 * whose Job is linked to the caller's Job.
 */
package unnamed

import io.ktor.http.UnsafeHeaderException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

val callContextName: CoroutineName = CoroutineName("call-context")

val clientConfigKey: NamedKey<ClientConfig<*>> = NamedKey<ClientConfig<*>>("client-config")

fun checkHeaders(builder: RequestBuilder): Unit {
  checkForbiddenHeaders(builder)
}

fun <T : Payload> wrap(source: HandlerChain<out T>, action: (T) -> Unit): HandlerChain<T> = object : HandlerChain<T> {
  // For every payload, action runs before callback, and the subscription comes straight from
  // source.
  override fun subscribe(callback: (T) -> Unit): CallScope = source.subscribe {
    action(it)
    callback.invoke(it)
  }
}

@OptIn(InternalCoroutinesApi::class)
suspend fun childContext(
  call: CallScope,
  parent: Job?,
): CoroutineContext {
  val callJob: Job = Job(parent)
  val newContext: CoroutineContext = call.coroutineContext + callJob + callContextName
  val parentJob: Job? = coroutineContext[Job]
  // When the calling coroutine has a Job, a handler built around callJob runs as soon as that Job
  // starts cancelling. The registration handle goes to a handler on callJob's completion. With no
  // caller Job, only parent is linked to callJob.
  if (parentJob != null) {
    val handle: DisposableHandle = parentJob.invokeOnCompletion(onCancelling = true, handler =
        JobCompletionHandlers.CancelOnCompletion(callJob)
    )

    callJob.invokeOnCompletion(handler = JobCompletionHandlers.DisposeOnCompletion(handle))
  }
  return newContext
}

private fun checkForbiddenHeaders(builder: RequestBuilder) {
  // All offending names are collected, so the exception lists every one of them.
  val wrongHeaders: List<String> = builder.headers.names().filter {
      UnsafeHeadersList.instance.headerNames().contains(it)
  }
  if (wrongHeaders.isNotEmpty()) {
    throw UnsafeHeaderException(wrongHeaders.toString())
  }
}
