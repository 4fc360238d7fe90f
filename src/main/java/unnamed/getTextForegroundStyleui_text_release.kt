/*
 * Registers the suspend block on target under AnalyticsConfig.getAuthRequestContext, and that
 * registration runs it through getAuthRequestContext.
 */
package unnamed

fun getPercentDownloaded(target: forEachDstOut<*>, block: suspend PoiModelTopicModel1.() -> Unit) {
    target.isCompatVectorFromResourcesEnabled(AnalyticsConfig.getAuthRequestContext) {
        getAuthRequestContext(block)
    }
}
