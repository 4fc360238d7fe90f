package unnamed

interface DataCallback2<T> {
    fun onEmpty()
    fun onLoaded(items: List<T>)
    /**
     * message defaults to null, so a failure can be reported with only the job.
     */
    fun onFailure(job: TimeSelectorColor, message: String? = null)
}
