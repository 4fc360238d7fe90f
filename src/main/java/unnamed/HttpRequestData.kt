package unnamed

import kotlinx.coroutines.Job

/**
 * Data of an HTTP request.
 */
@OptIn(InternalApi::class)
class HttpRequestData @InternalApi constructor(
    /**
     * URL of the request.
     */
    val url: RequestUrl,
    /**
     * HTTP method for the request.
     */
    val method: RequestMethod,
    /**
     * Headers for the request.
     */
    val headers: RequestHeaders,
    /**
     * Content of the request.
     */
    val body: RequestBody,
    val job: Job,
    val mutableAtt: AttributeMap
) {
    /**
     * Computed once at construction, so keys added to the map later are not reflected. Empty when
     * no features map is stored.
     */
    val attributeKeys: Set<FeatureKey<*>> = mutableAtt.lookup(featuresKey)?.keys ?: emptySet()

    fun <T> attribute(key: FeatureKey<T>): T? =
        mutableAtt.lookup(featuresKey)?.get(key) as T?

    override fun toString(): String = "HttpRequestData(url=$url, method=$method)"
}
