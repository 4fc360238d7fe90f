/*
 * Receives download events. Only onFinished and onProgress are given the DownloadItem; the other
 * callbacks get no arguments.
 */
package unnamed

/**
 * NoOp is open, so an implementer can extend it and override only the callbacks it needs.
 */
interface UrlCallbacks {

    fun onStart()

    fun onFailure()

    fun onCancel()

    fun onResume()

    fun onFinished(bean: DownloadItem)

    fun onProgress(bean: DownloadItem, downloadProgress: Int, downloadProgressSize: Int)

    fun onPause()

    /**
     * Null Object: every callback does nothing.
     */
    open class NoOp : UrlCallbacks {
        override fun onStart() {}

        override fun onFailure() {}

        override fun onCancel() {}

        override fun onResume() {}

        override fun onFinished(bean: DownloadItem) {}

        override fun onProgress(bean: DownloadItem, downloadProgress: Int, downloadProgressSize: Int) {}

        override fun onPause() {}
    }
}
