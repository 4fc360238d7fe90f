/*
 * Mutable builder for one outgoing request. It collects URL, method, headers, body, job and
 * attributes, and build() gathers them into RequestData. Body type and a capability map live
 * inside the attribute store rather than in fields, so copyFrom carries them along with the other
 * attributes.
 */
package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class RequestBuilder : MessageBuilder {
    private val url =
        UrlBuilder()

    private var method: RequestMethod = RequestMethod.Companion.getDefault()

    override val headers: HeadersBuilder = HeadersBuilder()

    private var body: Any = EmptyBody.INSTANCE

    /**
     * Each builder starts with its own SupervisorJob. copyFrom leaves it alone, while
     * copyFromWithJob replaces it with the source's job.
     */
    private var job: Job = SupervisorJob()

    private val attributes: AttributeStore = AttributeStoreFactory.create(true)

    public fun build(): RequestData {
        // The body must be an OutgoingBody by this point; otherwise error() throws
        // IllegalStateException naming the body.
        return RequestData(
            url.build(),
            method,
            headers.build(),
            body as? OutgoingBody
                ?: error("No request transformation found: $body"),
            job,
            attributes
        )
    }

    @InternalApi
    fun copyFromWithJob(node: RequestBuilder) = apply {
        // The source's Job object itself is taken, so afterwards both builders hold the same job.
        job = node.job
        copyFrom(node)
    }

    fun copyFrom(node: RequestBuilder) = apply {
        // Method and body are overwritten, but headers and attributes go through appendAll and
        // putAll on this builder's existing stores rather than being replaced.
        method = node.method
        body = node.body
        // Because the type lives in attributes, a null source type removes any body type already
        // set here.
        setBodyType(node.bodyType)
        UrlBuilderUtils.copyFrom(
            url,
            node.url
        )
        // 用自身当前的值重新设置分段
        url.setSegments(url.getSegments())
        ValuesBuilderUtils.appendAll(headers, node.headers)
        AttributeStoreUtils.putAll(attributes, node.attributes)
    }

    // 能力表按需创建并存放在 attributes 中
    public fun <T : Any> setCapability(key : Capability<T>, capability: T) {
        // The map is created on first use and reused afterwards; setting the same key twice keeps
        // the later capability.
        val capabilities = attributes.computeIfAbsent(CapabilityKeys.capabilitiesKey()) {
            mutableMapOf<Capability<*>, Any>()
        }
        capabilities[key] = capability
    }

    @Suppress("UNCHECKED_CAST")
    public fun <T : Any> getCapabilityOrNull(key: Capability<T>): T? {
        val capabilities = attributes.getOrNull(CapabilityKeys.capabilitiesKey())
        // Yields null when no capability map exists or the key is absent. The cast to T is
        // unchecked.
        return capabilities?.get(key) as T?
    }

    public fun getUrl(): UrlBuilder = url

    public fun getMethod(): RequestMethod = method

    fun setMethod(method: RequestMethod) {
        this.method = method
    }

    fun getBody(): Any {
        return body
    }

    @InternalApi
    fun setBody(body: Any) {
        this.body = body
    }

    val bodyType: BodyType?
        get() = attributes.getOrNull(BodyTypeKeys.bodyTypeKey())

    @InternalApi
    fun setBodyType(type: BodyType?) {
        if (type != null) {
            // Attributes are the only storage for the body type; the bodyType getter reads it back
            // from here.
            attributes.put(BodyTypeKeys.bodyTypeKey(), type)
        } else {
            attributes.remove(BodyTypeKeys.bodyTypeKey())
        }
    }

    fun getJob(): Job = job

    public fun setJob(job: Job) {
        this.job = job
    }

    fun getAttributes(): AttributeStore = attributes

    public fun configureUrl(
        block : (
            UrlBuilder,
            UrlBuilder
        ) -> Unit
    ) {
        // The same url builder is passed as both arguments.
        block(url, url)
    }

    fun configureAttributes(block: AttributeStore.() -> Unit) {
        attributes.block()
    }

    companion object
}
