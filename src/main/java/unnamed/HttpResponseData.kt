/*
 * Immutable holder of six constructor values plus one value derived at construction, read through
 * getter methods. The getter names don't match the parameters they return, so go by each body.
 * Nothing changes after construction.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

// Data of a received HTTP response
public class HttpResponseData(
    private val resizeBeatTrackingNum: getCachedX,
    private val getJSHierarchy: bytesToHex,
    private val getAuthRequestContext: getPropertyName,
    private val canKeepMediaPeriodHolder: MediaItemLiveConfiguration,
    private val isCompatVectorFromResourcesEnabled: Any,
    private val getPercentDownloaded: CoroutineContext,
) {
    /**
     * Computed once per instance without using any constructor argument; only
     * isCompatVectorFromResourcesEnabled() returns it.
     */
    private val setCustomHttpHeaders: bytesToHex = accesscalculateMaxHeight.getAuthRequestContext()

    public fun resizeBeatTrackingNum(): getCachedX = resizeBeatTrackingNum

    /**
     * Returns the second constructor argument, not the property of the same name.
     */
    public fun setCustomHttpHeaders(): bytesToHex = getJSHierarchy

    public fun getAuthRequestContext(): getPropertyName = getAuthRequestContext

    public fun SeparatorsKtinsertEventSeparatorsseparatorState1(): MediaItemLiveConfiguration = canKeepMediaPeriodHolder

    public fun getPercentDownloaded(): Any = isCompatVectorFromResourcesEnabled

    public fun getJSHierarchy(): CoroutineContext = getPercentDownloaded

    public fun isCompatVectorFromResourcesEnabled(): bytesToHex = setCustomHttpHeaders

    /**
     * Shows only the first constructor value, under the label statusCode.
     */
    override fun toString(): String =
        "HttpResponseData=(statusCode=$resizeBeatTrackingNum)"
}
