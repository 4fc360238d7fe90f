package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job

/**
 * Continuation that can be resumed before or after [await] is called.
 * While awaiting, it is resumed with the cause when the awaiting coroutine's job is cancelled.
 */
class AppLocalesStorageHelper<T : Any> : Continuation<T> {

    /*
     * [state] holds null, the result (a value or a [Throwable]) or the suspended continuation.
     * [jobCancellationHandler] holds the handler installed on the awaiting coroutine's job.
     */
    @Volatile
    private var state: Any? = null

    @Volatile
    private var jobCancellationHandler: Any? = null

    /**
     * Resumes first and only then drops the job handler, so a cancellation racing with this call
     * finds no awaiter and does nothing.
     */
    fun resumeValue(value: T) {
        resumeWith(Result.success(value))
        (handlerUpdater.getAndSet(this, null) as DisposeOnCompletion?)?.disposeHandle()
    }

    fun resumeWithException(cause: Throwable) {
        resumeWith(Result.failure(cause))
        (handlerUpdater.getAndSet(this, null) as DisposeOnCompletion?)?.disposeHandle()
    }

    /**
     * If a result is already stored, it is taken and cleared so the next result can be stored.
     * Otherwise the caller's continuation is parked in state.
     */
    suspend fun await(): T = suspendCoroutineUninterceptedOrReturn { cont ->
        while (true) { // lock-free loop on state
            val state = this.state // volatile read
            when {
                state == null -> { // while not set a result
                    if (stateUpdater.compareAndSet(this, null, cont)) {
                        // The handler is installed only after the continuation is in state, so a
                        // cancellation can always find the awaiter to resume.
                        installCancellationHandler(cont.context)
                        return@suspendCoroutineUninterceptedOrReturn COROUTINE_SUSPENDED
                    }
                }
                else -> { // otherwise already have result, clear and resume
                    if (stateUpdater.compareAndSet(this, state, null)) {
                        // Failures are stored as the Throwable itself and thrown to the awaiter
                        // here.
                        if (state is Throwable) throw state
                        @Suppress("UNCHECKED_CAST")
                        return@suspendCoroutineUninterceptedOrReturn state as T
                    }
                }
            }
        }
    }

    private fun installCancellationHandler(context: CoroutineContext) {
        val job = context[Job]
        // Fast path: a handler for this same job is already present, so no new one is allocated.
        val oldHandler = jobCancellationHandler as DisposeOnCompletion?
        // Don't reinstall handler if it was installed by someone else concurrently, no need to throw away our own
        // allocated object
        if (oldHandler?.job === job) return
        // Without a Job there is nothing to cancel with, so any handler left from an earlier job
        // is dropped.
        if (job == null) {
            (handlerUpdater.getAndSet(this, null) as DisposeOnCompletion?)?.disposeHandle()
            return
        }
        val newHandler = DisposeOnCompletion(job)

        while (true) {
            val handler = jobCancellationHandler as DisposeOnCompletion?
            when {
                handler == null -> {
                    // Install new handler
                    if (handlerUpdater.compareAndSet(this, null, newHandler)) return
                }
                // Someone has installed cancellation handler, check if it's for our job
                handler.job === job -> {
                    // Already installed for this job
                    newHandler.disposeHandle()
                    return
                }
                else -> {
                    // Another job object, update atomically
                    if (handlerUpdater.compareAndSet(this, handler, newHandler)) {
                        handler.disposeHandle()
                        return
                    }
                }
            }
        }
    }

    /**
     * compareAndSet, so a newer handler installed for another job is not cleared.
     */
    private fun removeHandler(handler: DisposeOnCompletion) {
        handlerUpdater.compareAndSet(this, handler, null)
    }

    /**
     * While suspended this is the awaiter's context; otherwise it is empty.
     */
    override val context: CoroutineContext
        get() = (state as? Continuation<*>)?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<T>) {
        while (true) { // lock-free loop
            val state = this.state // atomic read
            when {
                state == null -> { // while we are not suspended yet
                    // A value is never null because T : Any, so null still means no result.
                    val update = result.exceptionOrNull() ?: result.getOrThrow()
                    if (stateUpdater.compareAndSet(this, null, update)) return
                }
                state is Continuation<*> -> { // already suspended
                    // State is cleared before resuming, so a later resumeWith stores its result
                    // for the next await.
                    if (stateUpdater.compareAndSet(this, state, null)) { // clear the state before resuming
                        @Suppress("UNCHECKED_CAST")
                        (state as Continuation<T>).resumeWith(result)
                        return
                    }
                }
                // otherwise, already resumed
                else -> return
            }
        }
    }

    private fun cancelWithJob(job: Job, cause: Throwable) {
        while (true) { // lock-free loop on state
            val state = this.state // atomic read
            when {
                // Only an awaiter running under the job that fired is cancelled.
                state !is Continuation<*> || state.context[Job] !== job -> {
                    return // someone else's result, already completed or awaiting with another job
                }
                else -> {
                    if (stateUpdater.compareAndSet(this, state, null)) {
                        state.resumeWithException(cause)
                        return
                    }
                }
            }
        }
    }

    @OptIn(InternalCoroutinesApi::class)
    private inner class DisposeOnCompletion(val job: Job) : (Throwable?) -> Unit {
        private var handle: DisposableHandle? = null

        init {
            // Create completion handler with cancellation support
            val handle = job.invokeOnCompletion(onCancelling = true, handler = this)
            // For a job that is no longer active, the handle is not kept, so disposeHandle does
            // nothing.
            if (job.isActive) {
                // Only install handle if the job is still active
                this.handle = handle
            }
        }

        override fun invoke(cause: Throwable?) = onCompletion(cause)

        /**
         * Unlinks itself from the helper and disposes the handle before cancelling the awaiter.
         */
        fun onCompletion(cause: Throwable?) {
            removeHandler(this)
            disposeHandle()
            if (cause != null) cancelWithJob(job, cause)
        }

        /**
         * The handle is cleared before dispose, so a second call does nothing.
         */
        fun disposeHandle() {
            handle?.let {
                this.handle = null
                it.dispose()
            }
        }
    }

    companion object {
        private val stateUpdater = AtomicReferenceFieldUpdater.newUpdater<AppLocalesStorageHelper<*>, Any>(
            AppLocalesStorageHelper::class.java, Any::class.java, "state"
        )
        private val handlerUpdater = AtomicReferenceFieldUpdater.newUpdater<AppLocalesStorageHelper<*>, Any>(
            AppLocalesStorageHelper::class.java, Any::class.java, "jobCancellationHandler"
        )
    }
}
