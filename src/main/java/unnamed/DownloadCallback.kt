package unnamed

/** A resource download's outcome: its progress (0..1), the finished item, or a failure code and text. */
interface DownloadCallback<T> {
    fun onSuccess(t: T)

    fun onProgress(t: T, progress: Float)

    fun onError(code: Int, desc: String)
}
