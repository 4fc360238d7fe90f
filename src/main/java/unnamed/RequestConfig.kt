/*
 * Mutable holder of a request root, names and enabled flag, all optional.
 */
package unnamed

class RequestConfig(
    @JvmField var root: RequestRoot? = null,
    @JvmField var names: List<String>? = null,
    @JvmField var enabled: RequestOptions.Flag? = null
)
