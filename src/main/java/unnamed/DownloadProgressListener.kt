package unnamed

/**
 * Callbacks for a download: progress updates, a failure carrying its exception, and completion.
 */
interface DownloadProgressListener {
    fun onProgress(progress: Int, downloadProgressSize: Long)

    fun onError(ex: Exception)

    fun onComplete()
}
