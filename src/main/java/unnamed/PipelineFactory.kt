package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * Creates a pipeline for the given context, interceptors and subject.
 * The implementation that also takes the coroutine context is used when
 * debugging is enabled or [debug] is set.
 */
fun <TSubject : Any, TContext : Any> createPipeline(
	context: TContext,
	interceptors: List<suspend Pipeline<TSubject, TContext>.(TSubject) -> Unit>,
	subject: TSubject,
	coroutineContext: CoroutineContext,
	debug: Boolean = false
): Pipeline<TSubject, TContext> =
	if (DebugFlags.isDebug() || debug) StandardPipeline(context, interceptors, subject, coroutineContext)
	else DebugPipeline(subject, context, interceptors)
