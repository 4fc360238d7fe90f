package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

// Runs every block immediately on the calling thread.
private object DirectDispatcher : CoroutineDispatcher() {
    /**
     * Returning true sends every resume through dispatch, which runs it inline.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean = true
    override fun dispatch(context: CoroutineContext, block: Runnable) {
        block.run()
    }
}
