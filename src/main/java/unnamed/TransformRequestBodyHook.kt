package unnamed

object TransformRequestBodyHook : ClientHook {
    override fun install(code: HttpClient, function: Any?) {
        // The cast is unchecked, so the handler's parameter and return types are never verified
        // here.
        installHandler(code, function as suspend (TransformRequestBodyContext, HttpRequestBuilder, Any?, TypeInfo?) -> OutgoingContent?)
    }

    fun installHandler(
        code: HttpClient,
        function: suspend (TransformRequestBodyContext, HttpRequestBuilder, Any?, TypeInfo?) -> OutgoingContent?
    ) {
        val events = code.requestPipeline
        // The handler may replace the request body; the pipeline only continues with a new body when one is returned
        events.intercept(HttpRequestPipeline.Phases.Transform) {
            val str = function(
                TransformRequestBodyContext(),
                context,
                subject,
                context.bodyType
            )
            // A null result skips proceedWith, so the unchanged body passes on to later Transform
            // interceptors.
            if (str != null) {
                proceedWith(str)
            }
        }
    }
}
