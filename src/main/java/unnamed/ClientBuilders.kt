package unnamed

import kotlinx.coroutines.Job

@ClientDsl
fun <T : BackendConfig> BackendFactory<out T>.createClient(
    patchFun: ClientConfig<T>.() -> Unit = {},
): Client {
    // The backend is built from the same patched config the Client receives, and the Client needs
    // a Job or !! throws.
    return ClientConfig<T>().apply(patchFun).let { patch ->
        create(patch.backendSetup())
            .let { listener ->
                Client(listener, patch, true).apply {
                    // The client owns the backend it created, so close it once the client's job completes
                    coroutineContext[Job]!!.invokeOnCompletion {
                        listener.close()
                    }
                }
            }
    }
}

/**
 * Unlike createClient, no close is registered on completion, so the backend stays open after the
 * client finishes.
 */
@ClientDsl
fun Backend.createClientFor(
    patchFun: ClientConfig<*>.() -> Unit,
): Client = Client(this, ClientConfig<BackendConfig>().apply(patchFun), false)
