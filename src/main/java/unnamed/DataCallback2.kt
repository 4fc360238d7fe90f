package unnamed

interface DataCallback2<T> {
    fun onEmpty()
    fun onLoaded(items: List<T>)
    /**
     * message defaults to null, so a failure can be reported with only the error.
     */
    fun onFailure(error: ResourceError, message: String? = null)
}
