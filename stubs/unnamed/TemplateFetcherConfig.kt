package unnamed

/**
 * Stand-in for the video template SDK's missing TemplateFetcherConfig (outside code, not served by
 * any registry): where TemplateFetcher asks for templates, and the parameters sent with every call.
 */
class TemplateFetcherConfig(val baseUrl: String, val extraParams: Map<String, Any>? = null) {
    override fun toString() = "TemplateFetcherConfig(baseUrl=$baseUrl)"
}
