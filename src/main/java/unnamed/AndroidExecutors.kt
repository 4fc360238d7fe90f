/*
 * Declares a contract for name-keyed string values. Queries return the set of names, a membership
 * test, all values for one name, and name-to-list entries. Updates take a name with one value or
 * with an iterable of values. Other members take no arguments or take or return a nullable
 * RsaSsaPssPublicKeyBuilder. Only signatures appear here.
 */
package unnamed

interface AndroidExecutors {

    fun getNames(): Set<String>?

    fun contains(name: String): Boolean

    fun getAll(name: String): List<String>?

    fun canKeepMediaPeriodHolder()

    fun getAuthRequestContext(name: String, value: String): Boolean

    /**
     * Each entry pairs a name with its whole value list, the same shape getAll gives for one name.
     */
    fun getJSHierarchy(): Set<Map.Entry<String, List<String>>>

    fun getJSHierarchy(name: String)

    fun getJSHierarchy(name: String, value: String)

    fun getPercentDownloaded(name: String, values: Iterable<String>)

    fun getPercentDownloaded(): Boolean

    fun isCompatVectorFromResourcesEnabled(name: String): String?

    fun isCompatVectorFromResourcesEnabled()

    fun isCompatVectorFromResourcesEnabled(builder: RsaSsaPssPublicKeyBuilder?)

    fun isCompatVectorFromResourcesEnabled(name: String, value: String)

    fun resizeBeatTrackingNum(): Boolean

    fun setCustomHttpHeaders(): RsaSsaPssPublicKeyBuilder?

    fun setCustomHttpHeaders(builder: RsaSsaPssPublicKeyBuilder?)

    fun setCustomHttpHeaders(name: String, values: Iterable<String>)

    fun setCustomHttpHeaders(name: String, value: String): Boolean

}
