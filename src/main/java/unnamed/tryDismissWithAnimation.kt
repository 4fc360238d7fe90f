/*
 * Registers a typed suspend callback for a request code. The handler arrives untyped and is cast
 * to a suspend lambda whose receiver is setCustomHttpHeaders. It is then attached to the
 * RouteResultPath looked up for the code. Each callback wraps the widget run in a new
 * setCustomHttpHeaders, so that the lambda can call getPercentDownloaded.
 */
package unnamed

object tryDismissWithAnimation : RequestCodeHandler {

    class setCustomHttpHeaders(
        private val isCompatVectorFromResourcesEnabled: HorizontalWidgetRun
    ) {
        suspend fun getPercentDownloaded(
            initialVelocity: initTitleSegControl
        ) = isCompatVectorFromResourcesEnabled.setCustomHttpHeaders(initialVelocity)
    }

    @Suppress("UNCHECKED_CAST")
    override fun setCustomHttpHeaders(code: getDefaultRequestCode, o: Any?) {
        // The lambda's type is not fully checked at runtime, so a wrong handler may fail only when
        // it is invoked.
        getJSHierarchy(code, o as suspend setCustomHttpHeaders.(initTitleSegControl) -> CallbackResult)
    }

    fun getJSHierarchy(
        code: getDefaultRequestCode,
        onSnapValue: suspend setCustomHttpHeaders.(initTitleSegControl) -> CallbackResult
    ) {
        // The lookup result must be a RouteResultPath; any other type makes this cast throw.
        val velocityTrackerStrategy =
            asBytes.getJSHierarchy(code, RouteResultPath.isCompatVectorFromResourcesEnabled) as RouteResultPath
        velocityTrackerStrategy.getAuthRequestContext { widgetRun, initialVelocity ->
            onSnapValue(
                tryDismissWithAnimation.setCustomHttpHeaders(widgetRun),
                initialVelocity
            )
        }
    }
}
