package unnamed

object RequestInterceptHook : ClientInstallHook {
    override fun install(
        code: HookClient,
        o: Any?
    ) {
        // The cast is unchecked, so a handler of another shape fails only when the phase first
        // runs it.
        @Suppress("UNCHECKED_CAST")
        installHandler(code, o as suspend (HookContext, RequestBuilder, Any) -> Unit)
    }

    // Calls the handler with a fresh context, the request and the subject of every pass through the phase.
    fun installHandler(code: HookClient, function: suspend (HookContext, RequestBuilder, Any) -> Unit) {
        code.requestPipeline().intercept(
            RequestPhases.Shared.statePhase()
        ) { store, _ -> function(HookContext(), store.context, store.subject) }
    }
}
