/*
 * Shared singleton StartupModel instances: two for TitleSegControl, two for PoiTopicModel and one
 * for RetryTimeout.
 */
package unnamed

object StartupModels {
    val titleSegControl = StartupModel<TitleSegControl>()

    val secondaryTitleSegControl = StartupModel<TitleSegControl>()

    val poiTopicModel = StartupModel<PoiTopicModel>()

    val retryTimeout = StartupModel<RetryTimeout>()

    val secondaryPoiTopicModel = StartupModel<PoiTopicModel>()
}
