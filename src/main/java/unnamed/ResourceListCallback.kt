package unnamed

/**
 * The resources of a fetch (IResourceProvider.fetchTextList: colours, text styles).
 */
fun interface ResourceListCallback<T> {
    fun onResult(resources: List<T>)
}
