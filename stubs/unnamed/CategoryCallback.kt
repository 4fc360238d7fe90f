package unnamed

/**
 * Stand-in for the video template SDK's missing CategoryCallback (outside code, not served by any
 * registry): the answer of TemplateFetcher.fetchCategoryList.
 */
interface CategoryCallback {
    fun onSuccess(categories: List<TemplateCategory>)

    fun onError(code: String, message: String)
}
