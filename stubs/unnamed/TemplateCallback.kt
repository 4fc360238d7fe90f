package unnamed

/**
 * Stand-in for the video template SDK's missing TemplateCallback (outside code, not served by any
 * registry): the answer of TemplateFetcher.fetchTemplateList, one page of templates.
 */
interface TemplateCallback {
    fun onSuccess(templates: List<TemplateItem>, hasMore: Boolean, nextCursor: Int)

    fun onError(code: String, message: String)
}
