/*
 * Runs each fetch as a coroutine on the IO dispatcher and hands it to a RequestService built
 * lazily from the config on first use. All requests share one SupervisorJob, so a failing request
 * does not cancel the others.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

internal class RequestScope(
    config: ClientConfig
) : CoroutineScope, RequestOwner {
    private val service = lazy { RequestService(config) }
    private val requestService get() = service.value

    // One context with a single SupervisorJob is shared by all requests
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    /**
     * Cancels only the running children, not the job itself, so later fetches can still launch.
     */
    override fun cancelAll() = coroutineContext.cancelChildren()

    override fun fetch(url: String, headers: Map<String, Any?>?, callback: DataCallback) {
        launch { requestService.fetch(url, headers, callback) }
    }

    override fun fetchWithContext(
        url: String,
        context: RequestContext,
        headers: Map<String, Any?>?,
        callback: ResponseCallback
    ) {
        launch { requestService.fetchWithContext(url, context, headers, callback) }
    }
}
